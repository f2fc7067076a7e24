package app.talrerix.network;

import L6.G_2;
import L6.H_2;

import solmenia.app.talrerix.api.CloudFunctionsService;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Built once at class load and shared. No cache or interceptors are attached, so the offline cache
 * fallback of the cached clients does not apply here.
 */
public abstract class CloudFunctionsApi {
    public static final CloudFunctionsService cloudFunctionsService;

    static {
        G_2 builder = new G_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.t = M6.d_2.c(timeUnit);
        builder.u = M6.d_2.c(timeUnit);
        H_2 client = new H_2(builder);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://google.com").addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Object service = retrofit.create(CloudFunctionsService.class);
        cloudFunctionsService = (CloudFunctionsService) service;
    }
}
