/*
 * Sends a PlantIdParameters JSON body with an Api-Key header to paths relative to the Retrofit
 * base URL. The query string on each path selects which detail fields the service returns. It
 * takes the same body and response types as CloudFunctionsService, but uses a different auth
 * header and targets.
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

public interface PlantIdService {
    @Headers({"Content-Type: application/json"})
    @POST("health_assessment?details=local_name,description,url,treatment,classification,common_names,cause")
    Object diagnose(@Header("Api-Key") String str, @Body PlantIdParameters plantIdParameters, Continuation<? super Response<PlantIdDiseaseResponse>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("identification?details=common_names,url,description,taxonomy,image,edible_parts,watering,propagation_methods")
    Object identify(@Header("Api-Key") String str, @Body PlantIdParameters plantIdParameters, Continuation<? super Response<PlantIdIdentifyResponse>> continuation);
}
