/*
 * Runs one of two actions for the free-use limit dialog on the camera screen, chosen by the action
 * code: 0 shows the loaded rewarded ad, and any other value opens the upgrade screen. Each branch
 * returns Unit, so the object can stand in wherever a no-argument Kotlin function is expected,
 * such as the dialog button wrappers.
 */
package app.banner;

import com.google.android.gms.ads.rewarded.RewardedAd;

import solmenia.app.talrerix.ui.activity.CameraActivity;

import app.ads.AdEventCallback;
import ads.BannerAdManager;
import app.analytics.AnalyticsLogger;
import config.AdManager;
import features.FeatureGate;
import listeners.ContinuationTask;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CameraRewardCallback implements Function0 {
    public final int action;
    public final CameraActivity activity;

    public CameraRewardCallback(CameraActivity cameraActivity, int action) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override // Function0
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        CameraActivity cameraActivity = this.activity;
        switch (this.action) {
            case 0:
                int rewardFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                BannerAdManager bannerAdManager = BannerAdManager.instance;
                // Premium users never see an ad. Without an ad manager, nothing happens at all.
                if (bannerAdManager != null && !FeatureGate.isEnabled(AdManager.premiumFlag)) {
                    RewardedAd rewardedAd = bannerAdManager.rewardedAd;
                    if (rewardedAd != null) {
                        // The full-screen callback is attached before show so that the manager
                        // receives the ad's events from the moment it is displayed.
                        rewardedAd.setFullScreenContentCallback(new AdEventCallback(bannerAdManager, 1));
                    }
                    AnalyticsLogger.logEvent("zz_show_rewarded_ads");
                    // The field is read again here. A null ad at this point means the event was
                    // logged but nothing is shown.
                    RewardedAd adToShow = bannerAdManager.rewardedAd;
                    if (adToShow != null) {
                        adToShow.show(cameraActivity, new ContinuationTask(20));
                    }
                }
                return unit;
            default:
                int cancelFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // The negative dialog button leads here, sending the user to the upgrade screen
                // instead of watching an ad.
                cameraActivity.openUpgradePremium();
                return unit;
        }
    }
}
