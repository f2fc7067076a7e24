package analytics;

import android.util.Log;

/**
 * The app's event log for analytics.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {}

    public static void logEvent(String name) {
        Log.i("AnalyticsLogger", name);
    }
}
