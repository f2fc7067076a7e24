package config

import android.app.AlertDialog
import android.content.Context

/**
 * The app's configuration. A minimal form: only the members its callers use so far.
 */
class AppConfig {
    companion object {
        @JvmField
        var instance: AppConfig? = null

        @JvmStatic
        fun getInstance(): AppConfig? = instance

        /** Shows a dialog whose one button runs the action. */
        @JvmStatic
        fun showDialog(context: Context, title: String, message: String, action: String, cancelable: Boolean, onAction: () -> Unit) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(action) { _, _ -> onAction() }
                .show()
        }
    }
}
