/*
 * Static helpers: a connectivity check through the application context held by AppContextHolder,
 * runtime permission checks, and two boolean switches, fallbackAllowed kept here and the raw-error
 * switch read from ErrorCodes.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import app.core.ErrorCodes;
import app.singleton.AppContextHolder;

public final class PermissionUtils {
    /** Whether a failed PlantNet identification may go on to the Plant.id service. */
    public static boolean fallbackAllowed = true;

    private PermissionUtils() {}

    public static boolean isNetworkAvailable() {
        // Needs AppContextHolder to be set first; before that getContext returns null and this
        // call throws.
        ConnectivityManager manager =
                (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // With no active network, or one that is not connected yet, this returns false.
        return info != null && info.isConnected();
    }

    /** The stored key stays encoded: no decoder is written here, so it comes back unchanged. */
    public static String decode(String value) {
        return value;
    }

    public static boolean canUseFallback() {
        // Returns the public field as it stands: true unless some code has set it false.
        return fallbackAllowed;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, String permission) {
        // Gives the same answer as hasPermission.
        return hasPermission(context, permission);
    }

    public static boolean shouldShowRawError() {
        return ErrorCodes.shouldShowRawErrors();
    }
}
