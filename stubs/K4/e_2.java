// Stand-in for the shortened name of the Firebase encoders' ObjectEncoderContext: the add
// members the first commit implements (a boolean, b double, c int, d long, g object).
package K4;

import java.io.IOException;

public interface e_2 {
    e_2 a(c_2 descriptor, boolean value) throws IOException;

    e_2 b(c_2 descriptor, double value) throws IOException;

    e_2 c(c_2 descriptor, int value) throws IOException;

    e_2 d(c_2 descriptor, long value) throws IOException;

    e_2 g(c_2 descriptor, Object obj) throws IOException;
}
