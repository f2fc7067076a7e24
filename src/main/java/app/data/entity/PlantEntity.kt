package app.data.entity

import app.plant.entity.ImageUrls
import io.realm.RealmList
import io.realm.RealmObject

/** One result of a saved plant scan. */
open class PlantEntity(
    var name: String = "",
    var accuracy: Float = 0f,
    var common_name: RealmList<String>? = null,
    var taxonomy: TaxonomyData? = null,
    var wiki_description: String? = null,
    var wiki_url: String? = null,
    var synonyms: RealmList<String>? = null,
    var image_url: String? = null,
    var images: RealmList<ImageUrls>? = null,
    var edible_parts: RealmList<String>? = null,
    var propagation_methods: RealmList<String>? = null,
    var watering: WateringEntity? = null,
    var gbif_id: String? = null
) : RealmObject()
