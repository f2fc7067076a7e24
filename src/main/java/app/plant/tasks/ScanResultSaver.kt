/*
 * Keeps a copy of a scanned image and stores its disease results as a new history entry. The image
 * is copied into app storage under a random name. Each DiseaseItem is converted to a DiseaseEntity
 * with RealmList fields, and the whole set is wrapped in one RecentDiseaseEntity written through
 * RealmTransaction.
 */
package app.plant.tasks

import app.singleton.AppContextHolder
import app.plant.entity.DiseaseEntity
import app.plant.entity.ImageUrls
import app.plant.entity.RecentDiseaseEntity
import app.plant.entity.TreatmentEntity
import app.io.FileCopier
import app.data.RealmTransaction
import solmenia.app.talrerix.PlantIdApplication
import solmenia.app.talrerix.model.DiseaseItem
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import java.util.UUID

class ScanResultSaver(
    private val imagePath: String,
    private val repository: MainViewModel,
    private val diseaseItems: ArrayList<DiseaseItem>
) {

    suspend operator fun invoke() {
        val app = PlantIdApplication.instance
        // A random UUID name keeps repeated scans of the same picture from overwriting each
        // other's copies.
        val destFile = File(AppContextHolder.context().filesDir, "${UUID.randomUUID()}.jpg")
        // A failed copy is only printed, and saving goes on with the destination path.
        try {
            FileCopier.copyFile(File(imagePath), destFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val savedImagePath = destFile.absolutePath
        // With no disease items the image is still copied, but no entry is written.
        if (diseaseItems.isNotEmpty()) {
            val diseaseEntities = RealmList<DiseaseEntity>()
            diseaseItems.forEach { diseaseItem ->
                diseaseEntities.add(
                    DiseaseEntity(
                        diseaseItem.name,
                        diseaseItem.probability, diseaseItem.commonNames?.let {
                            // Each non-null list is copied into a new RealmList, while a null list
                            // stays null in the entity.
                            RealmList<String>().apply {
                                addAll(it)
                            }
                        }, diseaseItem.description, diseaseItem.cause,
                        diseaseItem.classification?.let {
                            RealmList<String>().apply {
                                addAll(it)
                            }
                        }, diseaseItem.images?.map { img ->
                            ImageUrls(
                                img.original,
                                img.small
                            )
                        }?.let {
                            RealmList<ImageUrls>().apply {
                                addAll(it)
                            }
                        }, treatment = diseaseItem.treatment?.let { realmTreatment ->
                            TreatmentEntity(
                                realmTreatment.biological?.let {
                                    RealmList<String>().apply { addAll(it) }
                                }, realmTreatment.chemical?.let {
                                    RealmList<String>().apply { addAll(it) }
                                }, realmTreatment.prevention?.let {
                                    RealmList<String>().apply { addAll(it) }
                                }
                            )
                        },
                        url_wiki = diseaseItem.urlWiki
                    )
                )
            }
            // The entry's name and common names come from the first item only: items [A, B] give
            // an entry named after A.
            val recentDiseaseEntity =
                RecentDiseaseEntity(
                    name = diseaseItems.first().name,
                    commonNames = diseaseItems.first().commonNames?.let { list -> RealmList<String>().apply { addAll(list) } },
                    imagePath = savedImagePath, diseases = diseaseEntities
                )


            val realm = Realm.getDefaultInstance()
            try {
                // The write goes through RealmTransaction with code 0, and the finally block
                // closes the Realm even if the transaction throws.
                realm.executeTransaction(RealmTransaction(realm, 0, recentDiseaseEntity))
            } finally {
                realm.close()
            }
        }
    }

}
