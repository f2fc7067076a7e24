/*
 * Entry for a recent plant: only id is fixed, while the name, common names, image path, plant list
 * and modifiedAt can all be reassigned.
 */
package solmenia.app.talrerix.model

import java.util.ArrayList
import java.util.Date

data class RecentPlantItem(
    val id: String,
    var name: String,
    var commonNames: ArrayList<String>?,
    var imagePath: String,
    var plants: ArrayList<PlantItem>,
    var modifiedAt: Date
)
