package utils

import android.widget.TextView

object KtUtils {
    /**
     * Shows a labelled list in one view: inline as "label: a, b", else the label on a line of its own and each
     * item on its own line, after a bullet when bulleted. An empty label is left out; a null or empty list
     * empties the view.
     */
    @JvmStatic
    fun showTextFromList(view: TextView, label: String, items: List<String>?, bulleted: Boolean, inline: Boolean) {
        if (items.isNullOrEmpty()) {
            view.text = ""
            return
        }
        val body = items.joinToString(if (inline) ", " else "\n") { if (bulleted) "• $it" else it }
        view.text = when {
            label.isEmpty() -> body
            inline -> "$label: $body"
            else -> "$label\n$body"
        }
    }
}
