/*
 * Declares two Retrofit suspend calls that POST the same PlantIdParameters JSON body, one
 * returning a disease response and one an identification response. Each call sends an App Check
 * token in the X-Firebase-AppCheck header. Seen from Java, each is a Kotlin suspend function: it
 * takes a Continuation and returns Object.
 */
package solmenia.app.talrerix.api;

import solmenia.app.talrerix.api.parameters.PlantIdParameters;
import solmenia.app.talrerix.api.response.PlantIdDiseaseResponse;
import solmenia.app.talrerix.api.response.PlantIdIdentifyResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CloudFunctionsService {
    @Headers("Content-Type: application/json")
    @POST("https://diagnose.functions.example")
    Object diagnose(@Header("X-Firebase-AppCheck") String str, @Body PlantIdParameters plantIdParameters, Continuation<? super Response<PlantIdDiseaseResponse>> continuation);

    @Headers("Content-Type: application/json")
    @POST("https://recognize.functions.example")
    Object identify(@Header("X-Firebase-AppCheck") String str, @Body PlantIdParameters plantIdParameters, Continuation<? super Response<PlantIdIdentifyResponse>> continuation);
}
