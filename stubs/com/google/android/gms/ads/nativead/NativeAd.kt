// Stand-in for com.google.android.gms.ads.nativead.NativeAd of the Google Mobile Ads SDK.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract fun getHeadline(): String?

    open fun destroy() {}

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }

    /** The ad this stand-in's AdLoader delivers. */
    internal class StandIn : NativeAd() {
        override fun getHeadline() = "Ad"
    }
}
