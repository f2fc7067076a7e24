package app.plant.entity

import io.realm.RealmList
import io.realm.RealmObject

/** One result of a saved disease scan. */
open class DiseaseEntity(
    var name: String = "",
    var probability: Float = 0f,
    var commonNames: RealmList<String>? = null,
    var description: String? = null,
    var cause: String? = null,
    var classification: RealmList<String>? = null,
    var images: RealmList<ImageUrls>? = null,
    var treatment: TreatmentEntity? = null,
    var url_wiki: String? = null
) : RealmObject()
