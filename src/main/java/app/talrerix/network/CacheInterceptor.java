package app.talrerix.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.core.ErrorCodes;
import app.permissions.PermissionUtils;

import java.io.IOException;

// Even modes mark responses as cacheable for 90 days; odd modes read only from the cache while offline.
public final class CacheInterceptor implements Interceptor {
    /**
     * Set once by the constructor and read on every intercept call to pick a branch.
     */
    public final int mode;

    public CacheInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response.Builder responseBuilder;
        // Any mode outside 0–4 falls to the default branch, which is the offline request rewrite;
        // this includes 5 and negative values.
        switch (this.mode) {
            case 0: {
                responseBuilder = chain.proceed(chain.request()).newBuilder();
                // 7776000 seconds is 90 × 86400, so a cache storing this response treats it as
                // fresh for 90 days; header() replaces any Cache-Control the server sent instead
                // of adding a second one.
                responseBuilder.header("Cache-Control", "public, max-age=7776000");
                responseBuilder.removeHeader("Pragma");
                return responseBuilder.build();
            }
            case 1: {
                Request request = chain.request();
                int code = ErrorCodes.code;
                // Connectivity is checked on every call, so the same instance moves between the
                // normal and the cache-only path as the network comes and goes; when online the
                // request goes out unchanged.
                if (!PermissionUtils.isNetworkAvailable()) {
                    Request.Builder requestBuilder = request.newBuilder();
                    // only-if-cached forbids going to the network, and max-stale=7776000 accepts
                    // an entry up to 90 days past its freshness; with no usable entry OkHttp
                    // answers with a 504 instead of contacting the server.
                    requestBuilder.header("Cache-Control", "public, only-if-cached, max-stale=7776000");
                    requestBuilder.removeHeader("Pragma");
                    request = requestBuilder.build();
                }
                return chain.proceed(request);
            }
            case 2: {
                responseBuilder = chain.proceed(chain.request()).newBuilder();
                responseBuilder.header("Cache-Control", "public, max-age=7776000");
                responseBuilder.removeHeader("Pragma");
                return responseBuilder.build();
            }
            case 3: {
                Request request = chain.request();
                int code = ErrorCodes.code;
                if (!PermissionUtils.isNetworkAvailable()) {
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.header("Cache-Control", "public, only-if-cached, max-stale=7776000");
                    requestBuilder.removeHeader("Pragma");
                    request = requestBuilder.build();
                }
                return chain.proceed(request);
            }
            case 4: {
                responseBuilder = chain.proceed(chain.request()).newBuilder();
                responseBuilder.header("Cache-Control", "public, max-age=7776000");
                responseBuilder.removeHeader("Pragma");
                return responseBuilder.build();
            }
            default: {
                Request request = chain.request();
                int code = ErrorCodes.code;
                if (!PermissionUtils.isNetworkAvailable()) {
                    Request.Builder requestBuilder = request.newBuilder();
                    requestBuilder.header("Cache-Control", "public, only-if-cached, max-stale=7776000");
                    requestBuilder.removeHeader("Pragma");
                    request = requestBuilder.build();
                }
                return chain.proceed(request);
            }
        }
    }
}
