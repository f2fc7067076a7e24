// Stand-in for the shortened name of the Firebase encoders' ObjectEncoder (a is encode, erased).
package K4;

import java.io.IOException;

public interface d_2 {
    void a(Object obj, Object context) throws IOException;
}
