// Stand-in for the shortened name of okhttp3.Interceptor: a(chain) is intercept(chain). L6.H_2 hands
// each one on to OkHttp as a real interceptor.
package L6;

import java.io.IOException;

public interface B_2 {
    S_2 a(P6.e_2 chain) throws IOException;
}
