/*
 * Holds six nullable taxonomic ranks, kingdom through genus, any of which may be absent.
 */
package solmenia.app.talrerix.model

import java.io.Serializable

data class Taxonomy(
    val classField: String?,
    val family: String?,
    val genus: String?,
    val kingdom: String?,
    val order: String?,
    val phylum: String?
) : Serializable
