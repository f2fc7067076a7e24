package config

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.singleton.AppContextHolder
import prefs.AdRequestOptions
import remoteconfig.ConfigUpdateClient

/**
 * The app's settings: values from the remote config (read once a fetch completes) and the values
 * kept in the app's preferences.
 */
class AppConfig {
    var remoteConfig: ConfigUpdateClient? = null
    var isPremium = false

    /** The PlantNet API key as stored (encoded). */
    var encodedApiKey: String = ""
    @JvmField var freeUseLimit = 3
    var closeButtonDelay = 3L
    var trialProductId = "sub.yearly.trial1"
    var monthlyProductId = "sub.monthly"

    /** When set, the upgrade screens take an extra margin off their padding view (PaddingHeightAdjuster). */
    @JvmField var enabled = false

    fun setupRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = ConfigUpdateClient(
                AppContextHolder.getContext(), mapOf(
                    "free_use_limit" to freeUseLimit.toString(),
                    "close_button_delay" to closeButtonDelay.toString(),
                    "trial_product_id" to trialProductId,
                    "monthly_product_id" to monthlyProductId,
                    "api_client_feature" to AdManager.apiClientFeature.toString()
                )
            )
        }
    }

    /** A stored setting (see AdRequestOptions). */
    fun getValue(key: String, type: Class<*>): Any? = preferences().get(key, type)

    fun setValue(key: String, value: Any) = preferences().putValue(key, value)

    private fun preferences(): AdRequestOptions {
        if (AdRequestOptions.instance == null) {
            AdRequestOptions.instance = AdRequestOptions(13)
        }
        return AdRequestOptions.instance
    }

    /** Reads the remote config's active values again. */
    fun update() = readRemoteConfig()

    fun readRemoteConfig() {
        val config = remoteConfig ?: return
        freeUseLimit = config.getLong("free_use_limit").toInt()
        closeButtonDelay = config.getLong("close_button_delay")
        trialProductId = config.getString("trial_product_id")
        monthlyProductId = config.getString("monthly_product_id")
        AdManager.apiClientFeature = config.getBoolean("api_client_feature")
    }

    companion object {
        /** The settings the upgrade screens' layout reads. */
        @JvmStatic
        fun getSettings(): AppConfig? = getInstance()

        /** Shows an alert with an OK button: onOk runs when it is pressed, onDismiss whenever the alert closes. */
        @JvmStatic
        fun showAlertDialog(context: Context, icon: Int?, title: String, message: String, cancelable: Boolean,
                            onOk: DialogInterface.OnClickListener?, onDismiss: DialogInterface.OnDismissListener? = null) {
            val builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, onOk)
                .setOnDismissListener(onDismiss)
            if (icon != null) builder.setIcon(icon)
            builder.show()
        }

        @JvmField
        var instance: AppConfig? = null

        @JvmStatic
        fun getInstance(): AppConfig? {
            if (instance == null) {
                instance = AppConfig()
            }
            return instance
        }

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
