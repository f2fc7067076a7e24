/*
 * Saves one identification run: it copies the scanned image into app storage, converts every
 * PlantItem into a PlantEntity, and writes them all with a PlantSaveRequest in one Realm
 * transaction. The request takes its name and common names from the first item, which is the most
 * probable because IdentifyPlantTask sorts before calling. The copy runs first, and the database
 * work runs only when items is non-empty. The caller runs invoke on Dispatchers.IO, so the copy
 * and the transaction block that thread rather than the main one.
 */
package app.plant.tasks

import app.data.RealmTransaction
import app.plant.entity.ImageUrls
import app.plant.entity.PlantSaveRequest
import app.data.entity.PlantEntity
import app.data.entity.TaxonomyData
import app.data.entity.WateringEntity
import app.io.FileCopier
import solmenia.app.talrerix.PlantIdApplication
import solmenia.app.talrerix.model.PlantItem
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import java.util.UUID

class SavePlantResultsTask(
    private val imagePath: String,
    private val viewModel: MainViewModel,
    private val items: ArrayList<PlantItem>
) {
    suspend operator fun invoke() {
        val application = PlantIdApplication.getInstance()
        // A random UUID name gives each run a new target file in filesDir, so repeated scans of
        // the same imagePath do not share one copy.
        val file = File(
            application.filesDir, UUID.randomUUID().toString() + ".jpg"
        )

        try {
            // A failed copy is only printed; the save continues and the request still records this
            // file's path.
            FileCopier.copyFile(File(imagePath), file)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For an empty list nothing is written to Realm, though the image copy above has already
        // been made.
        if (items.isNotEmpty()) {
            val entities = RealmList<PlantEntity>()
            // Each nullable source field stays null through let; non-null lists are copied into
            // new RealmLists in the same order.
            items.forEach { item ->
                // Convert common names
                val commonNameList = item.commonNames?.let { names ->
                    RealmList<String>().apply {
                        addAll(names)
                    }
                }
                // Convert synonyms
                val synonymList = item.synonyms?.let { synonyms ->
                    RealmList<String>().apply {
                        addAll(synonyms)
                    }
                }
                // Convert images
                val imageList = item.images?.let { images ->
                    RealmList<ImageUrls>().apply {
                        // Only original and small are carried over for each image.
                        images.forEach { image ->
                            add(
                                ImageUrls(
                                    original = image.original,
                                    small = image.small
                                )
                            )
                        }
                    }
                }
                // Convert taxonomy
                val taxonomyData = item.taxonomy?.let { taxonomy ->
                    TaxonomyData(
                        classField = taxonomy.classField,
                        family = taxonomy.family,
                        genus = taxonomy.genus,
                        kingdom = taxonomy.kingdom,
                        order = taxonomy.order,
                        phylum = taxonomy.phylum
                    )
                }
                // Convert edible parts
                val ediblePartList = item.edibleParts?.let { names ->
                    RealmList<String>().apply {
                        addAll(names)
                    }
                }
                // Convert propagation methods
                val propagationMethodList = item.propagationMethods?.let { methods ->
                    RealmList<String>().apply {
                        addAll(methods)
                    }
                }
                // Convert watering schedule
                val wateringData = item.watering?.let { water ->
                    WateringEntity(
                        min = water.min,
                        max = water.max
                    )
                }

                // Now create PlantEntity
                entities.add(
                    PlantEntity(
                        name = item.name,
                        accuracy = item.probability,
                        common_name = commonNameList,
                        taxonomy = taxonomyData,
                        wiki_description = item.description,
                        wiki_url = item.urlWiki,
                        synonyms = synonymList,
                        image_url = item.image,
                        images = imageList,
                        edible_parts = ediblePartList,
                        propagation_methods = propagationMethodList,
                        watering = wateringData,
                        gbif_id = item.gbifId
                    )
                )
            }

            // items is non-empty here, so first() cannot throw.
            val selectedItem = items.first()

            val request = PlantSaveRequest(
                name = selectedItem.name,
                commonNames = selectedItem.commonNames?.let { names ->
                    RealmList<String>().apply {
                        // Common names are copied into a second RealmList here instead of reusing
                        // the one built for the entity.
                        addAll(names)
                    }
                },
                imagePath = file.absolutePath,
                plants = entities
            )

            // Save instance to Realm Database
            val realm = Realm.getDefaultInstance()
            try {
                // executeTransaction runs RealmTransaction on this thread, commits when it returns
                // normally and rolls back if it throws.
                realm.executeTransaction(
                    RealmTransaction(
                        realm, 1, request
                    )
                )
            } finally {
                // The instance from getDefaultInstance is closed here. If the call above throws,
                // the exception reaches the caller's catch after the close.
                realm.close()
            }
        }
    }
}
