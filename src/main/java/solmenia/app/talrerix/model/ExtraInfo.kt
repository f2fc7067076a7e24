/*
 * Serializable holder that keeps a list of titles alongside nested lists of description strings.
 */
package solmenia.app.talrerix.model

import java.io.Serializable

data class ExtraInfo(
    val titles: ArrayList<String>,
    val descriptions: ArrayList<ArrayList<String>>,
) : Serializable
