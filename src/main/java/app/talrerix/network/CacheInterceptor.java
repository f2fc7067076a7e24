package app.talrerix.network;

import L6.B_2;
import L6.L;
import L6.M_2;
import L6.Q_2;
import L6.S_2;

import app.core.ErrorCodes;
import app.permissions.PermissionUtils;

import java.io.IOException;

// Even modes mark responses as cacheable for 90 days; odd modes read only from the cache while offline.
public final class CacheInterceptor implements B_2 {
    public final int mode;

    public CacheInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final S_2 a(P6.e_2 chain) throws IOException {
        Q_2 responseBuilder;
        switch (this.mode) {
            // 7776000 seconds is 90 days (90 * 86400). This rewrites the received response, not
            // the outgoing request.
            case 0: {
                responseBuilder = chain.a(chain.e).j();
                responseBuilder.f.f("Cache-Control", "public, max-age=7776000");
                responseBuilder.f.e("Pragma");
                return responseBuilder.a();
            }
            // Online requests pass through untouched. Offline, the request asks for a cached copy
            // up to 90 days stale instead of going to the network.
            case 1: {
                M_2 request = chain.e;
                int code = ErrorCodes.code;
                if (!PermissionUtils.isNetworkAvailable()) {
                    L requestBuilder = request.a();
                    requestBuilder.c.f("Cache-Control", "public, only-if-cached, max-stale=7776000");
                    requestBuilder.c.e("Pragma");
                    request = requestBuilder.a();
                }
                return chain.a(request);
            }
            case 2: {
                responseBuilder = chain.a(chain.e).j();
                responseBuilder.f.f("Cache-Control", "public, max-age=7776000");
                responseBuilder.f.e("Pragma");
                return responseBuilder.a();
            }
            case 3: {
                M_2 request = chain.e;
                int code = ErrorCodes.code;
                if (!PermissionUtils.isNetworkAvailable()) {
                    L requestBuilder = request.a();
                    requestBuilder.c.f("Cache-Control", "public, only-if-cached, max-stale=7776000");
                    requestBuilder.c.e("Pragma");
                    request = requestBuilder.a();
                }
                return chain.a(request);
            }
            case 4: {
                responseBuilder = chain.a(chain.e).j();
                responseBuilder.f.f("Cache-Control", "public, max-age=7776000");
                responseBuilder.f.e("Pragma");
                return responseBuilder.a();
            }
            // Modes 5 and above, and negative modes, take this offline-cache path. Modes 2 and 4
            // repeat mode 0, and mode 3 repeats mode 1.
            default: {
                M_2 request = chain.e;
                int code = ErrorCodes.code;
                if (!PermissionUtils.isNetworkAvailable()) {
                    L requestBuilder = request.a();
                    requestBuilder.c.f("Cache-Control", "public, only-if-cached, max-stale=7776000");
                    requestBuilder.c.e("Pragma");
                    request = requestBuilder.a();
                }
                return chain.a(request);
            }
        }
    }
}
