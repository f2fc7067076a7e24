package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import config.AdManager
import features.FeatureGate
import solmenia.app.talrerix.R

/** Loads the app-open ad. */
class AppOpenManager(val context: Context) {
    var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false

    /** Loads one app-open ad, unless one is held or loading, consent does not allow it or the user is premium. */
    fun loadAd() {
        if (isLoadingAd || appOpenAd != null || FeatureGate.isEnabled(AdManager.PREMIUM) ||
            !GoogleMobileAdsConsentManager.getInstance(context).consentInformation.canRequestAds()
        ) {
            return
        }
        isLoadingAd = true
        val adUnitId = context.resources.getString(R.string.app_open_ad_unit_id)
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoadingAd = false
            }
        })
    }
}
