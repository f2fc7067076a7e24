// Stand-in for the shortened name of okhttp3's interceptor chain: e is request(), a(request) is
// proceed(request). Hands on to OkHttp's real chain.
package P6;

import java.io.IOException;

import L6.M_2;
import L6.S_2;
import okhttp3.Interceptor;

public final class e_2 {
    public final Interceptor.Chain chain;
    public final M_2 e;

    public e_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.e = new M_2(chain.request());
    }

    public S_2 a(M_2 request) throws IOException {
        return new S_2(chain.proceed(request.request));
    }
}
