// Stand-in for the shortened name of okhttp3.OkHttpClient: builds OkHttp's real client from L6.G_2.
// Where the clients are built, one setting, the system property "talrerix.services.url" (set by
// stubs StubServers), sends every request to that base URL instead: https://host/path becomes
// <base>/host/path, so the code's fixed URLs stay the defaults.
package L6;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class H_2 extends OkHttpClient {
    public static final String SERVICES_URL = "talrerix.services.url";

    public H_2(G_2 builder) {
        super(toBuilder(builder));
    }

    private static OkHttpClient.Builder toBuilder(G_2 g) {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        if (g.t > 0) {
            b.connectTimeout(g.t, TimeUnit.MILLISECONDS);
        }
        if (g.u > 0) {
            b.readTimeout(g.u, TimeUnit.MILLISECONDS);
            b.writeTimeout(g.u, TimeUnit.MILLISECONDS);
        }
        if (g.i != null) {
            b.cache(g.i);
        }
        String base = System.getProperty(SERVICES_URL);
        if (base != null) {
            HttpUrl local = HttpUrl.get(base);
            b.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                if (url.host().equals(local.host()) && url.port() == local.port()) {
                    return chain.proceed(request);
                }
                HttpUrl.Builder moved = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port())
                        .encodedPath("/" + url.host() + url.encodedPath());
                return chain.proceed(request.newBuilder().url(moved.build()).build());
            });
        }
        for (B_2 interceptor : g.interceptors) {
            b.addInterceptor(chain -> interceptor.a(new P6.e_2(chain)).response);
        }
        for (B_2 interceptor : g.networkInterceptors) {
            b.addNetworkInterceptor(chain -> interceptor.a(new P6.e_2(chain)).response);
        }
        return b;
    }
}
