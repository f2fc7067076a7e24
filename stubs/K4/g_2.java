// Stand-in for the shortened name of the Firebase encoders' ValueEncoderContext: the add
// members the first commit implements (e string, f boolean).
package K4;

import java.io.IOException;

public interface g_2 {
    g_2 e(String value) throws IOException;

    g_2 f(boolean value) throws IOException;
}
