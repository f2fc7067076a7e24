package app.talrerix.network;

import okhttp3.OkHttpClient;
import standin.ServicesUrl;

import app.singleton.AppContextHolder;

import solmenia.app.talrerix.PlantIdApplication;
import solmenia.app.talrerix.api.WikipediaService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class WikipediaApi {
    public static final WikipediaService wikipediaService;

    static {
        PlantIdApplication application = PlantIdApplication.instance;
        // Its own folder under http-cache, beside GbifApi's and NcsuWebsiteApi's, as a cache owns
        // its directory. The app context must exist at first use.
        File file = new File(AppContextHolder.getContext().getCacheDir(), "http-cache/wikipedia");
        okhttp3.Cache cache = new okhttp3.Cache(file, 10L * 1024 * 1024);
        CacheInterceptor cacheInterceptor = new CacheInterceptor(4);
        CacheInterceptor cacheInterceptor2 = new CacheInterceptor(5);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new ServicesUrl());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(60, timeUnit);
        builder.readTimeout(60, timeUnit).writeTimeout(60, timeUnit);
        builder.cache(cache);
        // Mode 5 falls to the default offline path and mode 4 matches mode 0. The odd one is an
        // application interceptor for requests, and the even one a network interceptor for responses.
        builder.addInterceptor(cacheInterceptor2);
        builder.addNetworkInterceptor(cacheInterceptor);
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://en.wikipedia.org/w/").addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Object service = retrofit.create(WikipediaService.class);
        wikipediaService = (WikipediaService) service;
    }
}
