package app.talrerix.network;

import okhttp3.OkHttpClient;
import standin.ServicesUrl;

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
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new ServicesUrl());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(60, timeUnit);
        builder.readTimeout(60, timeUnit).writeTimeout(60, timeUnit);
        builder.cache(cache);
        // The odd-mode interceptor, which rewrites requests when offline, is an application interceptor.
        // The even-mode one, which rewrites responses, is a network interceptor.
        builder.addInterceptor(cacheInterceptor2);
        builder.addNetworkInterceptor(cacheInterceptor);
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.gbif.org/v1/").addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Object service = retrofit.create(GBIFService.class);
        gbifService = (GBIFService) service;
    }
}
