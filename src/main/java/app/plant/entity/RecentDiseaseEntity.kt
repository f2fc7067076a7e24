package app.plant.entity

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

/** A saved disease scan: the first disease's names, the copied photo and every result of the scan. */
open class RecentDiseaseEntity(
    var id: String = UUID.randomUUID().toString(),
    var name: String = "",
    var commonNames: RealmList<String>? = null,
    var imagePath: String = "",
    var diseases: RealmList<DiseaseEntity> = RealmList(),
    var lastUpdated: Date = Date()
) : RealmObject()
