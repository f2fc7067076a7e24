/*
 * Fetches a Wikipedia extract for a plant name and, when the page has no extract or the request
 * fails, retries once with the part of the name before the hybrid "×" sign.
 */
package app.talrerix.network

object WikipediaExtractor {
    suspend fun fetchExtract(
        name: String
    ): String? {
        val response = WikipediaApi.wikipediaService.query(name)
        if (response.isSuccessful) {
            // Only the first page's extract is used; "Abelia × grandiflora" with no extract
            // retries as "Abelia", which has no "×" and so ends the retries.
            val output = response.body()?.query?.pages?.first()?.extract
            if (output != null) {
                return output
            } else {
                val param_ = name.split("×").first().trim()
                if (param_ != name && param_.length > 0) {
                    return fetchExtract(param_)
                } else {
                    return null
                }
            }
        } else {
            // A failed response with no error body returns null without retrying.
            response.errorBody()?.let {
                // The error body is read and discarded
                it.string()
                val param_ = name.split("×").first().trim()
                if (param_ != name && param_.length > 0) {
                    return fetchExtract(param_)
                } else {
                    return null
                }
            } ?: return null

        }
    }
}
