/*
 * Keeps RefreshState's background flag current and drives the scheduler from it. Entering the
 * background cancels any pending refresh. Returning to the foreground schedules a refresh at the
 * token's expiration time, but only when shouldRefresh allows it.
 */
package app.appcheck;

import com.google.firebase.appcheck.internal.util.Clock;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class ForegroundListener
        implements BackgroundDetector.BackgroundStateChangeListener {

    public final RefreshState state;
    public final RefreshScheduler refresher;
    public final Clock clock;

    public ForegroundListener(
            RefreshState state,
            RefreshScheduler refresher,
            Clock clock) {
        this.state = state;
        this.refresher = refresher;
        this.clock = clock;
    }

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        // Written before the branch so that shouldRefresh sees the new foreground state.
        this.state.inBackground = inBackground;
        if (inBackground) {
            this.refresher.cancelRefresh();
        } else {
            if (this.state.shouldRefresh()) {
                long expirationTime = this.state.expirationTime;
                this.clock.getClass();
                // The delay is the time left until expiry: an expiry of 10,000 ms at a current
                // time of 7,000 ms gives 3,000. A past expiry gives a negative delay, which
                // scheduleRefresh raises to zero.
                this.refresher.scheduleRefresh(expirationTime - System.currentTimeMillis());
            }
        }
    }
}
