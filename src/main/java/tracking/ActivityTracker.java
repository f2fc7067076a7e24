package tracking;

import android.app.Activity;

import app.analytics.AnalyticsLogger;

/**
 * Logs each screen the user comes to, by its activity name.
 */
public final class ActivityTracker {
    private ActivityTracker() {}

    public static void onResume(Activity activity) {
        AnalyticsLogger.logEvent("screen_" + activity.getClass().getSimpleName());
    }
}
