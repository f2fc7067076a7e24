/*
 * Static helpers: a premium check through the AdManager companion's instance, and a join of
 * strings with no separator.
 */
package util;

import config.AdManager;

public final class AppUtils {
    private AppUtils() {}

    public static boolean hasPremium(AdManager.Companion companion) {
        return companion.getInstance().isPremium();
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
