package callbacks

import android.app.Activity

/**
 * Runs after an interstitial closes. The slideshow (kind 18) has nothing left to do once its image
 * is saved, so it only lets the ad close.
 */
class InterstitialCallback(val activity: Activity, val kind: Int) : () -> Any {
    override fun invoke(): Any = Unit
}
