/*
 * Gson target for a plant identification reply, mapping its JSON onto nested classes. The root
 * holds one result, which pairs an is_plant verdict with a classification of ranked suggestions.
 * Each suggestion may carry similar images and a details block with taxonomy, description, names
 * and a watering range. SerializedName maps the snake_case JSON keys onto camelCase properties.
 */
package solmenia.app.talrerix.api.response

import com.google.gson.annotations.SerializedName

data class PlantIdIdentifyResponse(
    val result: Result
) {
    inner class Result(
        @SerializedName("is_plant")
        val isPlant: IsPlant,
        val classification: Classification
    )

    inner class IsPlant(
        val probability: Float,
        val binary: Boolean
    )

    inner class Classification(
        val suggestions: ArrayList<Suggestion>
    )

    /**
     * Each suggestion pairs a name with its probability; similarImages and details are nullable,
     * so readers must handle their absence.
     */
    inner class Suggestion(
        val name: String,
        val probability: Float,
        @SerializedName("similar_images")
        val similarImages: ArrayList<SimilarImage>?,
        val details: Details?
    )

    inner class SimilarImage(
        val url: String,
        @SerializedName("url_small")
        val urlSmall: String
    )

    /**
     * Every list field here is nullable, but watering is declared non-null and holds an integer
     * min and max.
     */
    inner class Details(
        @SerializedName("common_names")
        val commonNames: ArrayList<String>?,
        val taxonomy: Taxonomy?,
        val description: Description?,
        val synonyms: ArrayList<String>?,
        val image: Image?,
        @SerializedName("edible_parts")
        val edibleParts: ArrayList<String>?,
        @SerializedName("propagation_methods")
        val propagationMethods: ArrayList<String>?,
        val watering: Watering,
        @SerializedName("gbif_id")
        val gbifId: String?
    )

    inner class Watering(
        val min: Int,
        val max: Int
    )

    inner class Description(
        val value: String?,
        val citation: String?
    )

    inner class Image(
        val value: String
    )

    /**
     * The property class is backtick-quoted because class is a Kotlin keyword, and it still maps
     * to the JSON key class.
     */
    inner class Taxonomy(
        val `class`: String?,
        val genus: String?,
        val order: String?,
        val family: String?,
        val phylum: String?,
        val kingdom: String?
    )
}
