// The one setting that points the app's web clients at the local stand-in servers (StubServers): when the
// system property "talrerix.services.url" is set as the clients are built, this interceptor, which each
// client adds first, sends every request to that base URL instead: https://host/path becomes
// <base>/host/path, so the code's fixed URLs stay the defaults. Without the property, requests pass unchanged.
package standin;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ServicesUrl implements Interceptor {
    public static final String SERVICES_URL = "talrerix.services.url";

    private final String base = System.getProperty(SERVICES_URL);
    private final HttpUrl local = base == null ? null : HttpUrl.get(base);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        if (url.host().equals(local.host()) && url.port() == local.port()) {
            return chain.proceed(request);
        }
        HttpUrl.Builder moved = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port())
                .encodedPath("/" + url.host() + url.encodedPath());
        return chain.proceed(request.newBuilder().url(moved.build()).build());
    }
}
