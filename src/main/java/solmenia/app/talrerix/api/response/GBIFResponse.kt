/*
 * Holds nullable taxonomy ranks; `class` needs backticks because it is a Kotlin keyword.
 */
package solmenia.app.talrerix.api.response

data class GBIFResponse(
    val `class`: String?,
    val genus: String?,
    val order: String?,
    val family: String?,
    val phylum: String?,
    val kingdom: String?
)
