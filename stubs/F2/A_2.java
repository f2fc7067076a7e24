// Stand-in for the shortened name of Play services' Preconditions: hands on to
// com.google.android.gms.common.internal.Preconditions.
package F2;

import com.google.android.gms.common.internal.Preconditions;

public final class A_2 {
    private A_2() {}

    /** checkNotEmpty */
    public static String e(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    /** checkNotNull */
    public static <T> T i(T value) {
        return Preconditions.checkNotNull(value);
    }
}
