// Stand-in for the shortened name of the Firebase proto encoder context: its map-entry field
// descriptors (g the key, h the value).
package N4;

import K4.c_2;

public final class e_2 {
    public static final c_2 g = new c_2("key");
    public static final c_2 h = new c_2("value");

    private e_2() {}
}
