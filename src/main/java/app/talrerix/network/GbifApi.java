package app.talrerix.network;

import L6.G_2;
import L6.H_2;

import app.singleton.AppContextHolder;

import solmenia.app.talrerix.PlantIdApplication;
import solmenia.app.talrerix.api.GBIFService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class GbifApi {
    public static final GBIFService gbifService;

    static {
        PlantIdApplication application = PlantIdApplication.instance;
        // The app context must be available when this class is first used. NcsuWebsiteApi and
        // WikipediaApi each keep their own folder under http-cache, as a cache owns its directory.
        File file = new File(AppContextHolder.getContext().getCacheDir(), "http-cache/gbif");
        okhttp3.Cache cache = new okhttp3.Cache(file, 10L * 1024 * 1024);
        CacheInterceptor cacheInterceptor = new CacheInterceptor(0);
        CacheInterceptor cacheInterceptor2 = new CacheInterceptor(1);
        G_2 builder = new G_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.t = M6.d_2.c(timeUnit);
        builder.u = M6.d_2.c(timeUnit);
        builder.i = cache;
        // The odd-mode interceptor, which rewrites requests when offline, goes to a. The even-mode
        // one, which rewrites responses, goes to b.
        builder.a(cacheInterceptor2);
        builder.b(cacheInterceptor);
        H_2 client = new H_2(builder);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.gbif.org/v1/").addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Object service = retrofit.create(GBIFService.class);
        gbifService = (GBIFService) service;
    }
}
