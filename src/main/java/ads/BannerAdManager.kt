package ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.ads.AdEventCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import config.AdManager
import features.FeatureGate
import java.util.Date
import solmenia.app.talrerix.R

/**
 * Holds the app's ads: the banner shared by the screens, the native ads, and the app-open,
 * interstitial and rewarded ads. None load without consent or for a premium user.
 */
class BannerAdManager(val context: Context) {
    val consentManager = GoogleMobileAdsConsentManager.getInstance(context)

    /** The banner view, reused by every screen until it is 15 minutes old. */
    @JvmField var bannerView: AdView? = null
    @JvmField var bannerLoadTime = Date()
    @JvmField var nativeAd: NativeAd? = null
    /** The loaded native ads; the detail screens show the first. */
    @JvmField val nativeAds = ArrayList<NativeAd>()
    @JvmField var isLoadingNativeAd = false
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var rewardedAd: RewardedAd? = null

    /** Set by showIfReady while no app-open ad is loaded yet: the ad then shows once it loads. */
    private var showAppOpenWhenLoaded = false
    /** The resumed activity, the one an app-open ad shows over. */
    private var currentActivity: Activity? = null

    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
                if (showAppOpenWhenLoaded && appOpenAd != null) showIfReady()
            }
            override fun onActivityPaused(activity: Activity) { if (currentActivity === activity) currentActivity = null }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun canRequestAds() =
        consentManager.consentInformation.canRequestAds() && !FeatureGate.isEnabled(AdManager.PREMIUM)

    /** Loads the full-screen ads when the app opens: app-open, interstitial and rewarded. */
    fun loadAppOpen() {
        if (!canRequestAds()) return
        if (appOpenAd == null) {
            AppOpenAd.load(context, context.getString(R.string.app_open_ad_unit_id), AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        if (showAppOpenWhenLoaded) showIfReady()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        showAppOpenWhenLoaded = false
                    }
                })
        }
        loadInterstitial()
        loadRewarded()
    }

    /** Shows the app-open ad over the resumed activity, or once it has loaded and an activity is resumed. */
    fun showIfReady() {
        val ad = appOpenAd
        val activity = currentActivity
        if (ad == null || activity == null) {
            showAppOpenWhenLoaded = true
            return
        }
        showAppOpenWhenLoaded = false
        if (FeatureGate.isEnabled(AdManager.PREMIUM)) return
        ad.fullScreenContentCallback = AdEventCallback(this, AdEventCallback.APP_OPEN)
        ad.show(activity)
    }

    fun loadInterstitial() {
        if (interstitialAd != null || !canRequestAds()) return
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    fun loadRewarded() {
        if (rewardedAd != null || !canRequestAds()) return
        RewardedAd.load(context, context.getString(R.string.rewarded_ad_unit_id), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }
            })
    }

    /**
     * Shows the loaded interstitial; the callback runs once it is closed. With no ad to show (none
     * loaded yet, no consent, or a premium user) the callback runs at once, and the next
     * interstitial is loaded. The flag is taken as the callers pass it (all pass false) and changes
     * nothing.
     */
    fun showInterstitial(activity: Activity, flag: Boolean, callback: Function0<*>?) {
        val ad = interstitialAd
        if (ad == null || FeatureGate.isEnabled(AdManager.PREMIUM)) {
            loadInterstitial()
            callback?.invoke()
            return
        }
        interstitialAd = null
        ad.fullScreenContentCallback = AdEventCallback(this, AdEventCallback.INTERSTITIAL, callback)
        ad.show(activity)
    }

    fun showInterstitial(activity: Activity, callback: Function0<*>?) = showInterstitial(activity, false, callback)

    fun show(activity: Activity, callback: Function0<*>?) = showInterstitial(activity, false, callback)

    fun showAd(activity: Activity, callback: Function0<*>?) = showInterstitial(activity, false, callback)

    fun showAd(activity: Activity, flag: Boolean, callback: Function0<*>?) = showInterstitial(activity, flag, callback)

    fun load(activity: Activity, flag: Boolean, callback: Function0<*>?) = showInterstitial(activity, flag, callback)

    fun reload(activity: Activity, callback: Function0<*>?) = showInterstitial(activity, false, callback)

    companion object {
        /** The shared instance, which MainActivity creates. */
        @JvmField var instance: BannerAdManager? = null
        @JvmField val lock = Any()
    }
}
