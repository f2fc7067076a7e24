// Stand-in for the shortened name of okhttp3's internal Util.checkDuration: c(unit) gives the
// clients' timeout of 60 units in milliseconds.
package M6;

import java.util.concurrent.TimeUnit;

public final class d_2 {
    private d_2() {}

    public static int c(TimeUnit unit) {
        return (int) unit.toMillis(60);
    }
}
