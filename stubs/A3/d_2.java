// Stand-in for the shortened name of App Check's scheduled refresh: fetches a new token, and after
// a failure tries again in 30 seconds.
package A3;

import app.appcheck.RefreshScheduler;

public final class d_2 implements Runnable {
    public final RefreshScheduler scheduler;
    public final int kind;

    public d_2(RefreshScheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (scheduler.tokenManager.appCheckProvider == null) {
            return;
        }
        scheduler.tokenManager.fetchToken().addOnFailureListener(scheduler.executor, e -> scheduler.scheduleRefresh(30000L));
    }
}
