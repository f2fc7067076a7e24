/*
 * Holds two nullable image strings, original and small, as one Serializable value.
 */
package solmenia.app.talrerix.model

import java.io.Serializable

data class SimilarImage(
    val original: String?, val small: String?
) : Serializable
