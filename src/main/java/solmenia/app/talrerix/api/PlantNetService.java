/*
 * Sends a multipart POST to identify/all relative to the base URL. The two part lists go into the
 * body, while the API key and the related-images flag go as query parameters, and the reply parses
 * as PlantNetIdentifyResponse.
 */
package solmenia.app.talrerix.api;

import solmenia.app.talrerix.api.response.PlantNetIdentifyResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface PlantNetService {
    @Multipart
    @POST("identify/all")
    Object identify(@Part List<MultipartBody.Part> list, @Part List<MultipartBody.Part> list2, @Query("api-key") String str, @Query("include-related-images") boolean z, Continuation<? super Response<PlantNetIdentifyResponse>> continuation);
}
