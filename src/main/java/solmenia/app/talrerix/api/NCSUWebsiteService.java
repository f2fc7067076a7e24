/*
 * Loads a plant page from a fixed absolute URL with the name as a path segment, and returns the
 * raw body unparsed.
 */
package solmenia.app.talrerix.api;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NCSUWebsiteService {
    @GET("https://plants.ces.ncsu.edu/plants/{name}/")
    Object load(@Path("name") String str, Continuation<? super Response<ResponseBody>> continuation);
}
