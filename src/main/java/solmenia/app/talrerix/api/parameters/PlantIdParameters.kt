/*
 * Request body for plant identification; similarImages is written under the JSON key
 * similar_images, and health defaults to null.
 */
package solmenia.app.talrerix.api.parameters

import com.google.gson.annotations.SerializedName

data class PlantIdParameters(
    val images: ArrayList<String>,
    @SerializedName("similar_images") val similarImages: Boolean,
    val health: String? = null
)
