/*
 * Serializable disease match that pairs a name and probability with optional descriptive fields,
 * images, treatment and a wiki URL.
 */
package solmenia.app.talrerix.model

import java.io.Serializable

data class DiseaseItem(
    val name: String,
    val probability: Float,

    val commonNames: ArrayList<String>?,
    val description: String?,
    val cause: String?,
    val classification: ArrayList<String>?,
    val images: ArrayList<SimilarImage>?,

    val treatment: Treatment?,
    val urlWiki: String?,
) : Serializable {
    /**
     * Yields null when images is null or empty.
     */
    fun getImage(): String? = images?.firstOrNull()?.original
}
