package solmenia.app.talrerix.model

import java.io.Serializable

/**
 * Serializable, so every nested element must also serialize; String does.
 */
data class ExtraInfo(
    val keys: ArrayList<String>,
    val values: ArrayList<ArrayList<String>>,
) : Serializable
