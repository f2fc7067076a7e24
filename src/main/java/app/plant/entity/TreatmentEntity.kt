package app.plant.entity

import io.realm.RealmList
import io.realm.RealmObject

/** The treatment of a saved disease result. */
open class TreatmentEntity(
    var biological: RealmList<String>? = null,
    var chemical: RealmList<String>? = null,
    var prevention: RealmList<String>? = null
) : RealmObject()
