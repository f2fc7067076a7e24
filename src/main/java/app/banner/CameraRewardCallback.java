package app.banner;

import com.google.android.gms.ads.rewarded.RewardedAd;

import solmenia.app.talrerix.ui.activity.CameraActivity;

import app.ads.AdEventCallback;
import ads.BannerAdManager;
import app.analytics.AnalyticsLogger;
import config.AdManager;
import features.FeatureGate;
import listeners.ContinuationTask;
import r6.a_2;
import h6.k_2;
import s6.i;

/**
 * Callbacks for the free-use limit dialog. Action 0 shows the rewarded ad; any other action opens
 * the upgrade screen.
 */
public final class CameraRewardCallback implements a_2 {
    public final int action;
    public final CameraActivity activity;

    public CameraRewardCallback(CameraActivity cameraActivity, int action) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override // r6.a_2
    public final Object c() {
        kotlin.Unit unit = k_2.a;
        CameraActivity cameraActivity = this.activity;
        switch (this.action) {
            case 0:
                int rewardFlag = CameraActivity.initialFlag;
                i.f("this$0", cameraActivity);
                BannerAdManager bannerAdManager = BannerAdManager.instance;
                // With no ad manager, or with the premium flag enabled, nothing happens.
                if (bannerAdManager != null && !FeatureGate.isEnabled(AdManager.premiumFlag)) {
                    RewardedAd rewardedAd = bannerAdManager.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new AdEventCallback(bannerAdManager, 1));
                    }
                    // The ad is read again after logging, so if no rewarded ad is present the
                    // event is still logged but no ad is shown.
                    AnalyticsLogger.logEvent("zz_show_rewarded_ads");
                    RewardedAd adToShow = bannerAdManager.rewardedAd;
                    if (adToShow != null) {
                        adToShow.show(cameraActivity, new ContinuationTask(20));
                    }
                }
                return unit;
            default:
                int cancelFlag = CameraActivity.initialFlag;
                i.f("this$0", cameraActivity);
                cameraActivity.openUpgradePremium();
                return unit;
        }
    }
}
