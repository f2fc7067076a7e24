// Stand-in for the shortened name of okhttp3.Request: a() is newBuilder(). Wraps OkHttp's request.
package L6;

import okhttp3.Request;

public final class M_2 {
    public final Request request;

    public M_2(Request request) {
        this.request = request;
    }

    public L a() {
        return new L(request.newBuilder());
    }
}
