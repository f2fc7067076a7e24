/*
 * Holds one plant's name, a probability score and optional details as a serializable value; the
 * nine ExtraInfo sections default to null, so they can be left out of the constructor and set
 * later.
 */
package solmenia.app.talrerix.model

import java.io.Serializable

/**
 * Java serialization writes every non-null field, so any Taxonomy, Watering, SimilarImage or
 * ExtraInfo instance stored here must also be Serializable, or writing throws
 * NotSerializableException.
 */
data class PlantItem(
    val name: String,
    val probability: Float,
    val commonNames: ArrayList<String>?,
    var taxonomy: Taxonomy?,
    var description: String?,
    var urlWiki: String?,
    val synonyms: ArrayList<String>?,
    val image: String?,
    var images: ArrayList<SimilarImage>?,
    val edibleParts: ArrayList<String>?,
    val propagationMethods: ArrayList<String>?,
    val watering: Watering?,
    val gbifId: String?,
    var attributes: ExtraInfo? = null,
    var traits: ExtraInfo? = null,
    var conditions: ExtraInfo? = null,
    var fruit: ExtraInfo? = null,
    var flowers: ExtraInfo? = null,
    var leaves: ExtraInfo? = null,
    var bark: ExtraInfo? = null,
    var stem: ExtraInfo? = null,
    var landscape: ExtraInfo? = null,
    var poisonous: ExtraInfo? = null
) : Serializable
