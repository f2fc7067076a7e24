/*
 * Builds the shared PlantNetService once, at class initialization. It uses an OkHttp client with
 * the ServicesUrl interceptor and 60-second connect, read and write timeouts, wrapped by Retrofit
 * with Gson conversion and no disk cache.
 */
package app.talrerix.network;

import okhttp3.OkHttpClient;
import standin.ServicesUrl;

import solmenia.app.talrerix.api.PlantNetService;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class PlantNetApi {
    public static final PlantNetService plantNetService;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new ServicesUrl());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(60, timeUnit);
        builder.readTimeout(60, timeUnit).writeTimeout(60, timeUnit);
        OkHttpClient client = builder.build();
        // Retrofit requires a base URL ending in a slash; relative paths in PlantNetService
        // resolve under /v2/.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://my-api.plantnet.org/v2/").addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Object service = retrofit.create(PlantNetService.class);
        plantNetService = (PlantNetService) service;
    }
}
