// Stand-in for the shortened name of kotlinx.coroutines.Dispatchers; b is Dispatchers.IO.
package B6;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class I_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private I_2() {}
}
