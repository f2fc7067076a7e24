/*
 * Component factory that looks up a qualified Executor in the container and turns it into a
 * coroutine dispatcher. The four shared instances differ only in mode, and the mode picks the
 * qualifier annotation used for the lookup.
 */
package app.executors;

import kotlinx.coroutines.ExecutorsKt;

import c4.c_2;
import c4.p_2;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

import j2.n_2;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutorProvider
        implements c_2 {
    /**
     * Mode 1 resolves the Lightweight-qualified executor.
     */
    public static final ExecutorProvider LITE_EXECUTOR = new ExecutorProvider(1);
    /**
     * Mode 2 resolves the Background-qualified executor.
     */
    public static final ExecutorProvider BACKGROUND_EXECUTOR = new ExecutorProvider(2);

    /**
     * Mode 3 takes the default branch, so this instance resolves the UiThread-qualified executor;
     * any mode outside 0 to 2 would do the same.
     */
    public static final ExecutorProvider LIGHTWEIGHT_EXECUTOR = new ExecutorProvider(3);
    /**
     * Mode 0 resolves the Blocking-qualified executor.
     */
    public static final ExecutorProvider BLOCKING_EXECUTOR = new ExecutorProvider(0);
    public final int mode;

    public ExecutorProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object b(n_2 container) {
        switch (mode) {
            case 0:
                Object execBlock = container.d(
                        new p_2(
                                Blocking.class,
                                Executor.class));
                // Throws NullPointerException if the container returns null, before the cast and
                // conversion run.
                Intrinsics.checkNotNullExpressionValue(execBlock, "c.get(Qualified.qualifie…a, Executor::class.java))");
                // ExecutorsKt.from wraps the executor as a CoroutineDispatcher, so coroutines
                // dispatched there run on that executor's threads.
                return ExecutorsKt.from((Executor) execBlock);
            case 1:
                Object execLite = container.d(
                        new p_2(
                                Lightweight.class,
                                Executor.class));
                Intrinsics.checkNotNullExpressionValue(execLite, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) execLite);
            case 2:
                Object execBg = container.d(
                        new p_2(
                                Background.class,
                                Executor.class));
                Intrinsics.checkNotNullExpressionValue(execBg, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) execBg);
            default:
                Object execLight = container.d(
                        new p_2(
                                UiThread.class,
                                Executor.class));
                Intrinsics.checkNotNullExpressionValue(execLight, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) execLight);
        }
    }
}
