/*
 * Gson model of a query reply whose pages each carry an extract string.
 */
package solmenia.app.talrerix.api.response

data class WikipediaResponse(
    val query: Query
) {
    inner class Query(
        val pages: ArrayList<Page>
    )

    inner class Page(
        val extract: String
    )
}
