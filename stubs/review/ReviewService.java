// Stand-in for the in-app review library's review manager: it connects to the Play Store only where the Play
// Store is installed (never here), so a review request ends in the error path.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.PlayCoreLogger;
import service.ServiceConnectionManager;

public final class ReviewService {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("ReviewService");
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";

    public final String packageName;
    public final ServiceConnectionManager serviceManager;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        serviceManager = isPlayStoreInstalled(context) ? new ServiceConnectionManager(context, LOGGER) : null;
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
