/*
 * Shared refresh flags and expiry time, read by ForegroundListener to decide whether to
 * reschedule. The constructor builds the RefreshScheduler and registers a ForegroundListener with
 * the process-wide BackgroundDetector. Because of that registration, foreground changes affect
 * refreshes from construction onward.
 */
package app.appcheck;

import com.google.firebase.appcheck.internal.util.Clock;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class RefreshState {
    public volatile boolean hasToken;
    public volatile boolean inBackground;

    public volatile int failureCount;

    public final RefreshScheduler refresher;

    public final Clock clock;
    public volatile long expirationTime;

    public RefreshState(Context context,
                        TokenManager tokenManager,
                        Executor executor,
                        ScheduledExecutorService scheduler) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(tokenManager);
        RefreshScheduler refresher = new RefreshScheduler(tokenManager, executor, scheduler);
        Clock clock = new Clock.DefaultClock();
        this.refresher = refresher;
        this.clock = clock;
        this.expirationTime = -1L;

        // The application context must be an Application instance, or this cast throws
        // ClassCastException.
        Application app = (Application) context.getApplicationContext();
        BackgroundDetector.initialize(app);
        BackgroundDetector.getInstance().addListener(new ForegroundListener(this, this.refresher, this.clock));
    }

    /**
     * All four conditions must hold: a token exists, the app is in the foreground, at least one
     * failure has been recorded, and an expiry is known. The constructor sets expirationTime to
     * -1, which counts as unknown.
     */
    public final boolean shouldRefresh() {
        return this.hasToken
                && !this.inBackground
                && this.failureCount > 0
                && this.expirationTime != -1L;
    }
}
