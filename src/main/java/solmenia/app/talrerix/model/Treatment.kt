/*
 * Groups three nullable string lists, for biological, chemical and prevention measures, into one
 * Serializable value.
 */
package solmenia.app.talrerix.model

import java.io.Serializable
import java.util.ArrayList

data class Treatment(
    val biological: ArrayList<String>?,
    val chemical: ArrayList<String>?,
    val prevention: ArrayList<String>?
) : Serializable
