package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Ends a native ad load: keeps the loaded ad in the manager's list of native ads. */
class NativeAdLoadListener(val manager: BannerAdManager) : AdListener() {
    override fun onAdLoaded() {
        manager.nativeAd?.let { manager.nativeAds.add(it) }
        manager.isLoadingNativeAd = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.isLoadingNativeAd = false
    }
}
