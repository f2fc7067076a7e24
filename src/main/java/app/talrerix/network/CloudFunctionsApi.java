/*
 * Creates the shared CloudFunctionsService once, at class initialization. ServicesUrl is the
 * client's first interceptor, each of the three timeouts is 60 seconds, Retrofit parses bodies
 * with Gson, and no Cache is attached, so this client stores nothing on disk.
 */
package app.talrerix.network;

import okhttp3.OkHttpClient;
import standin.ServicesUrl;

import solmenia.app.talrerix.api.CloudFunctionsService;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class CloudFunctionsApi {
    public static final CloudFunctionsService cloudFunctionsService;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new ServicesUrl());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(60, timeUnit);
        builder.readTimeout(60, timeUnit).writeTimeout(60, timeUnit);
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://google.com").addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Object service = retrofit.create(CloudFunctionsService.class);
        cloudFunctionsService = (CloudFunctionsService) service;
    }
}
