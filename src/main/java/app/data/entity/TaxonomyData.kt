package app.data.entity

import io.realm.RealmObject

/** The taxonomy of a saved plant result. */
open class TaxonomyData(
    var classField: String? = null,
    var family: String? = null,
    var genus: String? = null,
    var kingdom: String? = null,
    var order: String? = null,
    var phylum: String? = null
) : RealmObject()
