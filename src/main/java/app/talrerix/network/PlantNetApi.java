package app.talrerix.network;

import L6.G_2;
import L6.H_2;

import solmenia.app.talrerix.api.PlantNetService;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Built once at class load and shared. It has no cache or interceptors, so nothing is stored on
 * disk for offline use.
 */
public abstract class PlantNetApi {
    public static final PlantNetService plantNetService;

    static {
        G_2 builder = new G_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.t = M6.d_2.c(timeUnit);
        builder.u = M6.d_2.c(timeUnit);
        H_2 client = new H_2(builder);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://my-api.plantnet.org/v2/").addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Object service = retrofit.create(PlantNetService.class);
        plantNetService = (PlantNetService) service;
    }
}
