/*
 * Removes a saved history entry and its image file. A RecentPlantItem is looked up as a
 * PlantSaveRequest and a RecentDiseaseItem as a RecentDiseaseEntity, both by id. The match is then
 * passed to ContentCommitListener inside a Realm write transaction. Any other item type does
 * nothing.
 */
package app.plant.tasks

import app.plant.entity.PlantSaveRequest
import app.plant.entity.RecentDiseaseEntity
import app.plant.transactions.ContentCommitListener
import solmenia.app.talrerix.model.RecentDiseaseItem
import solmenia.app.talrerix.model.RecentPlantItem
import io.realm.Realm
import io.realm.RealmQuery
import java.io.File

class RecentItemDeleter(private val item: Any) : suspend () -> Unit {

    override suspend operator fun invoke() {
        if (item is RecentPlantItem) {
            val realm = Realm.getDefaultInstance()
            val query = realm.where(PlantSaveRequest::class.java)
            query.equalTo("id", item.id)
            val realmObj = query.findFirst()

            // When no stored row has the id, nothing is touched and the Realm is just closed.
            if (realmObj != null) {
                // Xóa file ảnh
                try {
                    // A failed delete is only printed and the transaction still runs, with code 3
                    // here and code 4 in the disease branch.
                    File(realmObj.imagePath).delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                realm.executeTransaction(ContentCommitListener(realmObj, 3))
            }
            realm.close()
        } else if (item is RecentDiseaseItem) {
            val realm = Realm.getDefaultInstance()
            val query = realm.where(RecentDiseaseEntity::class.java)
            query.equalTo("id", item.id)
            val realmObj = query.findFirst()

            if (realmObj != null) {
                try {
                    File(realmObj.imagePath).delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                realm.executeTransaction(ContentCommitListener(realmObj, 4))
            }
            realm.close()
        }
    }
}
