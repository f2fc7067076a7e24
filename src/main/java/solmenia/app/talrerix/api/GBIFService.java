/*
 * Fetches one species record with a GET to species/{id}, relative to the Retrofit base URL, and
 * parses it as a GBIFResponse.
 */
package solmenia.app.talrerix.api;

import solmenia.app.talrerix.api.response.GBIFResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface GBIFService {
    @GET("species/{id}")
    @Headers({"Content-Type: application/json"})
    Object classification(@Path("id") String str, Continuation<? super Response<GBIFResponse>> continuation);
}
