package app.plant.entity

import app.data.entity.PlantEntity
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

/** A saved plant scan: the chosen plant's names, the copied photo and every result of the scan. */
open class PlantSaveRequest(
    var id: String = UUID.randomUUID().toString(),
    var name: String = "",
    var commonNames: RealmList<String>? = null,
    var imagePath: String = "",
    var plants: RealmList<PlantEntity> = RealmList(),
    var lastUpdated: Date = Date()
) : RealmObject()
