/*
 * Asks the MediaWiki API for the plain-text intro extract of the given titles, as format version 2
 * JSON, parsed into WikipediaResponse.
 */
package solmenia.app.talrerix.api;

import solmenia.app.talrerix.api.response.WikipediaResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface WikipediaService {
    @GET("api.php?action=query&prop=extracts&exintro&explaintext&format=json&formatversion=2")
    @Headers({"Content-Type: application/json"})
    Object query(@Query("titles") String str, Continuation<? super Response<WikipediaResponse>> continuation);
}
