// Stand-in for the shortened name of okhttp3.Response: j() is newBuilder(). Wraps OkHttp's response.
package L6;

import okhttp3.Response;

public final class S_2 {
    public final Response response;

    public S_2(Response response) {
        this.response = response;
    }

    public Q_2 j() {
        return new Q_2(response.newBuilder());
    }
}
