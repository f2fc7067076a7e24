package app.talrerix.network;

import L6.G_2;
import L6.H_2;

import app.singleton.AppContextHolder;

import solmenia.app.talrerix.PlantIdApplication;
import solmenia.app.talrerix.api.NCSUWebsiteService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class NcsuWebsiteApi {
    public static final NCSUWebsiteService ncsuService;

    static {
        PlantIdApplication application = PlantIdApplication.instance;
        // Its own folder under http-cache, beside GbifApi's and WikipediaApi's, as a cache owns its
        // directory. The app context must exist at first use.
        File file = new File(AppContextHolder.getContext().getCacheDir(), "http-cache/ncsu");
        okhttp3.Cache cache = new okhttp3.Cache(file, 10L * 1024 * 1024);
        CacheInterceptor cacheInterceptor = new CacheInterceptor(2);
        CacheInterceptor cacheInterceptor2 = new CacheInterceptor(3);
        G_2 builder = new G_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.t = M6.d_2.c(timeUnit);
        builder.u = M6.d_2.c(timeUnit);
        builder.i = cache;
        // Modes 3 and 2 behave exactly like 1 and 0. The odd one goes to a to rewrite offline
        // requests, and the even one goes to b to rewrite responses.
        builder.a(cacheInterceptor2);
        builder.b(cacheInterceptor);
        H_2 client = new H_2(builder);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://plants.ces.ncsu.edu/").addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Object service = retrofit.create(NCSUWebsiteService.class);
        ncsuService = (NCSUWebsiteService) service;
    }
}
