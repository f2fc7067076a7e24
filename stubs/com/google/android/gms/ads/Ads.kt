// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): the called members only, no
// network. A load ends on the main looper, as the SDK's does, and always fills; a banner is a plain
// view that says "Ad"; full-screen ads (interstitial, app-open, rewarded) close as soon as shown.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    private var configuration = RequestConfiguration.Builder().build()

    @JvmStatic fun initialize(context: Context) {}

    @JvmStatic fun setRequestConfiguration(configuration: RequestConfiguration) { this.configuration = configuration }

    @JvmStatic fun getRequestConfiguration() = configuration
}

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds: List<String> = emptyList()
        fun setTestDeviceIds(ids: List<String>?) = apply { testDeviceIds = ArrayList(ids ?: emptyList()) }
        fun build() = RequestConfiguration(testDeviceIds)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    /** Set on the sizes the anchored adaptive banner calculation returns. */
    @JvmField var isAdaptive = false

    companion object {
        @JvmField val INVALID = AdSize(0, 0)
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}

/** Base of the load callbacks of the full-screen ad formats. */
abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

/** Base of the full-screen ads: showing one calls shown, then dismissed, at once. */
abstract class FullScreenAd(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    protected fun present(activity: Activity) {
        val callback = fullScreenContentCallback
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
        callback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /** Delivers a load result on the main looper. */
        @JvmStatic fun deliver(action: () -> Unit) {
            Handler(Looper.getMainLooper()).post(action)
        }
    }
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: com.google.android.gms.ads.rewarded.RewardItem)
}

/** A banner: once loaded it shows a plain "Ad" label of the requested size. */
open class AdView(context: Context) : FrameLayout(context) {
    private var adUnitId: String? = null
    private var adSize: AdSize? = null
    private var adListener: AdListener? = null

    fun setAdUnitId(id: String) { adUnitId = id }

    fun setAdSize(size: AdSize) { adSize = size }

    fun setAdListener(listener: AdListener) { adListener = listener }

    fun loadAd(request: AdRequest) {
        check(adUnitId != null && adSize != null) { "The ad size and ad unit ID must be set before loadAd is called." }
        FullScreenAd.deliver {
            removeAllViews()
            val label = TextView(context)
            label.text = "Ad"
            label.gravity = Gravity.CENTER
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize!!.height.toFloat(), resources.displayMetrics)
            addView(label, LayoutParams(LayoutParams.MATCH_PARENT, height.toInt()))
            adListener?.onAdLoaded()
            adListener?.onAdImpression()
        }
    }
}

class AdLoader private constructor(
    private val nativeListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    fun loadAds(request: AdRequest, count: Int) {
        FullScreenAd.deliver {
            repeat(count) { nativeListener?.onNativeAdLoaded(NativeAd.StandIn()) }
            adListener?.onAdLoaded()
        }
    }

    class Builder(context: Context, adUnitId: String) {
        private var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = AdLoader(nativeListener, adListener)
    }
}
