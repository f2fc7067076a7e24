// Stand-in for the shortened names of kotlinx.coroutines' scope builders; hands on to them.
package B6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class A_2 {
    private A_2() {}

    /** CoroutineScope(context). */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** SupervisorJob(). */
    public static Job b() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** scope.launch(context) { block }, with the defaults of the mask's bits (1: context, 2: start). */
    public static Job k(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
