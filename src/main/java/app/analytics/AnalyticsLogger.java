package app.analytics;

import android.util.Log;

/**
 * Logs the app's analytics events by name.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {}

    public static void logEvent(String name) {
        Log.i("AnalyticsLogger", name);
    }
}
