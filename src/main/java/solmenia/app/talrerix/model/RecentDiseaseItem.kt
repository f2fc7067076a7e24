/*
 * Pairs an id, names and an image path with a DiseaseItem list and a modifiedAt Date, and unlike
 * PlantItem it is not Serializable.
 */
package solmenia.app.talrerix.model

import java.util.Date

data class RecentDiseaseItem(
    val id: String,
    var name: String,
    var commonNames: ArrayList<String>?,
    var imagePath:String,
    var diseases: ArrayList<DiseaseItem>,
    var modifiedAt: Date
)
