package app.ads

import ads.BannerAdManager
import app.singleton.AppContextHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Follows a full-screen ad of the given kind: marks the app as showing an ad while it is up, and
 * once it is closed (or fails to show) loads the next ad of that kind and runs the callback.
 */
class AdEventCallback @JvmOverloads constructor(
    val manager: BannerAdManager,
    val kind: Int,
    val callback: Function0<*>? = null
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AppContextHolder.get()?.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        AppContextHolder.get()?.isShowingAd = false
        when (kind) {
            INTERSTITIAL -> manager.loadInterstitial()
            REWARDED -> {
                manager.rewardedAd = null
                manager.loadRewarded()
            }
            else -> manager.appOpenAd = null
        }
        callback?.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdDismissedFullScreenContent()

    companion object {
        const val INTERSTITIAL = 0
        const val REWARDED = 1
        const val APP_OPEN = 2
    }
}
