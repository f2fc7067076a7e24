/*
 * Keeps at most one pending refresh task on the scheduled executor in refreshFuture. Scheduling a
 * new refresh first cancels the previous task and resets refreshTime to -1. The executor and
 * tokenManager are only stored here, apart from the null check on tokenManager.
 */
package app.appcheck;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RefreshScheduler {
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final TokenManager tokenManager;
    public volatile long refreshTime;
    public volatile ScheduledFuture refreshFuture;

    public RefreshScheduler(TokenManager tokenManager,
                            Executor executor,
                            ScheduledExecutorService scheduler) {
        Preconditions.checkNotNull(tokenManager);
        this.tokenManager = tokenManager;
        this.executor = executor;
        this.scheduler = scheduler;
        this.refreshTime = -1L;
    }

    public final void cancelRefresh() {
        ScheduledFuture scheduledFuture = this.refreshFuture;
        if (scheduledFuture != null && !scheduledFuture.isDone()) {
            // cancel(false) does not interrupt a refresh that has already started; only a task
            // that has not yet run is dropped.
            this.refreshFuture.cancel(false);
        }
    }

    public final void scheduleRefresh(long delayMillis) {
        cancelRefresh();
        this.refreshTime = -1L;
        // Negative delays are clamped to zero, so a delay of -500 ms runs as soon as the scheduler
        // gets to it.
        this.refreshFuture = this.scheduler.schedule(
                new A3.d_2(this, 11),
                Math.max(0L, delayMillis),
                TimeUnit.MILLISECONDS
        );
    }
}
