/*
 * Models a JSON disease reply as nested classes, with SerializedName mapping snake_case keys to
 * camelCase properties. Result carries the is_plant and is_healthy verdicts plus a Disease. That
 * Disease holds Suggestions, each with a name, a probability, optional similar images and optional
 * Details with treatment lists.
 */
package solmenia.app.talrerix.api.response

import com.google.gson.annotations.SerializedName

data class PlantIdDiseaseResponse(
    val result: Result
) {
    /**
     * Each image comes in two links, with urlSmall read from the url_small key.
     */
    inner class SimilarImage(
        val url: String,
        @SerializedName("url_small") val urlSmall: String
    )

    inner class Treatment(
        val biological: ArrayList<String>?,
        val chemical: ArrayList<String>?,
        val prevention: ArrayList<String>?
    )

    /**
     * Every field is nullable, so each one may be absent from the reply without failing the
     * mapping.
     */
    inner class Details(
        @SerializedName("local_name") val localName: String?,
        @SerializedName("common_names") val commonNames: ArrayList<String>?,
        val classification: ArrayList<String>?,
        val description: String?,
        val url: String?,
        val treatment: Treatment?,
        val cause: String?
    )

    /**
     * Only similarImages and details are nullable here, while name and probability are always
     * expected.
     */
    inner class Suggestion(
        val name: String,
        val probability: Float,
        @SerializedName("similar_images") val similarImages: ArrayList<SimilarImage>?,
        val details: Details?
    )

    inner class Disease(
        val suggestions: ArrayList<Suggestion>
    )

    /**
     * Each verdict pairs a probability with a boolean.
     */
    inner class IsPlant(
        val probability: Float,
        val binary: Boolean
    )

    inner class IsHealthy(
        val probability: Float,
        val binary: Boolean
    )

    inner class Result(
        @SerializedName("is_plant") val isPlant: IsPlant,
        @SerializedName("is_healthy") val isHealthy: IsHealthy,
        val disease: Disease
    )
}
