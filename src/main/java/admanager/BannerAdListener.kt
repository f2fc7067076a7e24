package admanager

import ads.BannerAdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import java.util.Date

/**
 * Follows the shared banner's load: a loaded banner is timed from now, and a banner that failed to
 * load is dropped so the next screen asks for a new one.
 */
class BannerAdListener(val manager: BannerAdManager, val kind: Int) : AdListener() {
    override fun onAdLoaded() {
        manager.bannerLoadTime = Date()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.bannerView = null
    }
}
