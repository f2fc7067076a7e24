package compat;

import android.app.Activity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Called when the ad shown on a slideshow page change is closed. The slideshow goes on as it
 * was, so there is nothing to do.
 */
public final class InputContentCompat implements Function0 {
    public final Activity activity;

    public InputContentCompat(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
