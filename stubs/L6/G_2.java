// Stand-in for the shortened name of okhttp3.OkHttpClient.Builder: the fields and adders the
// client classes set; L6.H_2 hands them on to OkHttp's real builder.
package L6;

import java.util.ArrayList;
import java.util.List;

public final class G_2 {
    /** Connect timeout in milliseconds (0: OkHttp's default). */
    public int t;
    /** Read and write timeout in milliseconds (0: OkHttp's default). */
    public int u;
    public okhttp3.Cache i;
    public final List<B_2> interceptors = new ArrayList<>();
    public final List<B_2> networkInterceptors = new ArrayList<>();

    /** addInterceptor */
    public G_2 a(B_2 interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    /** addNetworkInterceptor */
    public G_2 b(B_2 interceptor) {
        networkInterceptors.add(interceptor);
        return this;
    }
}
