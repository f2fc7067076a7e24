// Stand-in for the shortened name of kotlin's CoroutineContext.plus; hands on to it.
package k1;

import kotlin.coroutines.CoroutineContext;

public final class a_2 {
    private a_2() {}

    public static CoroutineContext v(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
