package compat;

import android.app.Activity;

/**
 * Called when the ad shown on a slideshow page change is closed. The slideshow goes on as it
 * was, so there is nothing to do.
 */
public final class InputContentCompat implements r6.a_2 {
    public final Activity activity;

    public InputContentCompat(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object c() {
        return h6.k_2.a;
    }
}
