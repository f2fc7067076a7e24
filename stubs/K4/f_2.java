// Stand-in for the shortened name of the Firebase encoders' ValueEncoder (a is encode, erased).
package K4;

import java.io.IOException;

public interface f_2 {
    void a(Object obj, Object context) throws IOException;
}
