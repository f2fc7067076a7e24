/*
 * Holds a watering range as two Serializable integers, min and max, with no validation.
 */
package solmenia.app.talrerix.model

import java.io.Serializable

data class Watering(
    val min: Int, val max: Int
) : Serializable
