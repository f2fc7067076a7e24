// Stand-in for the shortened name of kotlinx.coroutines' IO dispatcher.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher instance = IO;

    private IoDispatcher() {}
}
