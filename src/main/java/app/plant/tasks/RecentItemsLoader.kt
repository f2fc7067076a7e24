/*
 * Reads the saved scan history from Realm and turns it into plain model objects for the UI. The
 * view model's canRetry flag chooses one of two tables, and rows come back newest first. Each
 * stored disease or plant is rebuilt with its nested lists copied out. All copying happens before
 * the Realm is closed, since managed Realm objects cannot be read once their instance is closed.
 */
package app.plant.tasks

import app.plant.entity.PlantSaveRequest
import app.plant.entity.RecentDiseaseEntity
import solmenia.app.talrerix.model.DiseaseItem
import solmenia.app.talrerix.model.PlantItem
import solmenia.app.talrerix.model.RecentDiseaseItem
import solmenia.app.talrerix.model.RecentPlantItem
import solmenia.app.talrerix.model.SimilarImage
import solmenia.app.talrerix.model.Taxonomy
import solmenia.app.talrerix.model.Treatment
import solmenia.app.talrerix.model.Watering
import io.realm.Realm
import io.realm.Sort

// Copies into a new ArrayList; a null or empty collection gives null
private fun <T> Collection<T>?.toArrayListOrNull(): ArrayList<T>? =
    if (this != null && !isEmpty()) ArrayList<T>().apply { addAll(this@toArrayListOrNull) } else null

class RecentItemsLoader(private val viewModel: ScanViewModel) {

    suspend operator fun invoke(): ArrayList<Any> {
        val items = ArrayList<Any>()
        // A null canRetry value throws here; false selects disease history and true selects plant
        // history.
        val isHealthy = viewModel.canRetry.value!! as Boolean

        if (!isHealthy) {
            // Load Disease history
            val realm = Realm.getDefaultInstance()
            // Descending lastUpdated puts the newest entry first: rows stamped 5 and 9 come back
            // as 9, then 5.
            val results = realm.where(RecentDiseaseEntity::class.java).findAll().sort("lastUpdated", Sort.DESCENDING)
            // Images never come out null here: a missing image list becomes an empty ArrayList.
            // The other lists instead become null when they are missing or empty.
            results.forEach { result ->
                val diseaseList = result.diseases.mapTo(ArrayList<DiseaseItem>()) { disease ->
                    DiseaseItem(
                        disease.name, disease.probability, disease.commonNames.toArrayListOrNull(), disease.description,
                        disease.cause, disease.classification.toArrayListOrNull(),
                        disease.images?.mapTo(ArrayList()) { SimilarImage(it.original, it.small) } ?: ArrayList(),
                        disease.treatment?.let {
                            // A missing treatment stays null, and present but empty sublists
                            // become null through toArrayListOrNull.
                            Treatment(
                                it.biological.toArrayListOrNull(),
                                it.chemical.toArrayListOrNull(),
                                it.prevention.toArrayListOrNull()
                            )
                        },
                        disease.url_wiki
                    )
                }
                items.add(
                    RecentDiseaseItem(
                        result.id, result.name, result.commonNames.toArrayListOrNull(), result.imagePath,
                        diseaseList, result.lastUpdated
                    )
                )
            }
            // Closing only after the loop matters: every field has been copied out, so nothing in
            // items still reads from the Realm.
            realm.close()
        } else {
            // Load Plant history
            val realm = Realm.getDefaultInstance()
            val results = realm.where(PlantSaveRequest::class.java).findAll().sort("lastUpdated", Sort.DESCENDING)
            results.forEach { result ->
                val plantList = result.plants.mapTo(ArrayList<PlantItem>()) { plant ->
                    PlantItem(
                        plant.name, plant.accuracy, plant.common_name.toArrayListOrNull(),
                        plant.taxonomy?.let {
                            // Taxonomy and watering are copied only when stored; otherwise the
                            // PlantItem gets null for them.
                            Taxonomy(
                                it.classField, it.family, it.genus, it.kingdom, it.order,
                                it.phylum
                            )
                        },
                        plant.wiki_description, plant.wiki_url, plant.synonyms.toArrayListOrNull(), plant.image_url,
                        plant.images?.mapTo(ArrayList()) { SimilarImage(it.original, it.small) } ?: ArrayList(),
                        plant.edible_parts.toArrayListOrNull(), plant.propagation_methods.toArrayListOrNull(),
                        plant.watering?.let { Watering(it.min, it.max) },
                        plant.gbif_id
                    )
                }
                items.add(
                    RecentPlantItem(
                        result.id, result.name, result.commonNames.toArrayListOrNull(),
                        result.imagePath, plantList, result.lastUpdated
                    )
                )
            }
            realm.close()
        }
        // An empty table gives an empty list, never null.
        return items
    }
}
