package app.data.entity

import io.realm.RealmObject

/** The watering range of a saved plant result. */
open class WateringEntity(
    var min: Int = 0,
    var max: Int = 0
) : RealmObject()
