package app.plant.entity

import io.realm.RealmObject

/** One image of a saved plant or disease result: the full-size and the small URL. */
open class ImageUrls(
    var original: String? = null,
    var small: String? = null
) : RealmObject()
