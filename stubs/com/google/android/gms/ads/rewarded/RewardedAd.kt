// Stand-in for com.google.android.gms.ads.rewarded of the Google Mobile Ads SDK: a load always fills,
// but showing the ad ends with no reward (the user-earned-reward listener is never called), so the
// app's free-use limit stays in force.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.OnUserEarnedRewardListener

interface RewardItem {
    fun getAmount(): Int
    fun getType(): String
}

class RewardedAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) = present(activity)

    companion object {
        @JvmStatic fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            deliver { callback.onAdLoaded(RewardedAd(adUnitId)) }
        }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
