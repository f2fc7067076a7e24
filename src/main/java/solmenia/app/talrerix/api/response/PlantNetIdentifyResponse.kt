/*
 * Gson target for a second identification reply, where results lists scored items. Each item has
 * species naming and may have similar images and a GBIF id.
 */
package solmenia.app.talrerix.api.response

data class PlantNetIdentifyResponse(
    val results: ArrayList<Item>
) {
    inner class Item(
        val score: Float,
        val species: Species,
        val images: ArrayList<SimilarImage>?,
        val gbif: Gbif?
    )

    inner class SimilarImage(
        val url: URLImage?
    )

    inner class Species(
        val scientificNameWithoutAuthor: String,
        val genus: Genus?,
        val family: Family?,
        val commonNames: ArrayList<String>?
    )

    /**
     * All three URL strings are nullable, and a SimilarImage may also have no url at all.
     */
    inner class URLImage(
        val o: String?,
        val m: String?,
        val s: String?
    )

    inner class Family(
        val scientificName: String?
    )

    inner class Genus(
        val scientificName: String?
    )

    inner class Gbif(
        val id: String?
    )
}
