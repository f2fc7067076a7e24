package app.banner;

import android.view.View;

import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

import billing.BillingManager;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the buttons of the intro upgrade screen, selected by the action code. Action 0 skips
 * straight to the main screen, 1 starts the yearly trial, 2 the monthly subscription, and any
 * other value the one-time purchase. As on the in-app upgrade screen, the trialSkuId and
 * monthlySkuId are used only when BillingManager.subscriptionProductIds contains them, with fixed
 * fallback ids otherwise. All purchases go through UpgradePremiumIntroActivity.launchBilling, and
 * each purchase tap is logged first.
 */
public final class UpgradePremiumIntroClickListener implements View.OnClickListener {
    public final int action;
    public final UpgradePremiumIntroActivity activity;

    public UpgradePremiumIntroClickListener(UpgradePremiumIntroActivity upgradePremiumIntroActivity, int action) {
        this.action = action;
        this.activity = upgradePremiumIntroActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpgradePremiumIntroActivity upgradePremiumIntroActivity = this.activity;
        switch (this.action) {
            case 0:
                int closeFlag = UpgradePremiumIntroActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumIntroActivity, "this$0");
                // Closing the intro does not finish back to a caller; it opens the main screen,
                // the same step taken after a purchase.
                upgradePremiumIntroActivity.openMainActivity();
                return;
            case 1:
                int yearlyFlag = UpgradePremiumIntroActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumIntroActivity, "this$0");
                AnalyticsLogger.logEvent("zz_tap_yearly_trial_intro");
                // Example: if trialSkuId is not among the known subscription ids, the button buys
                // "sub.yearly.trial1" instead.
                if (BillingManager.subscriptionProductIds.contains(upgradePremiumIntroActivity.trialSkuId)) {
                    upgradePremiumIntroActivity.launchBilling(upgradePremiumIntroActivity.trialSkuId);
                    return;
                } else {
                    upgradePremiumIntroActivity.launchBilling("sub.yearly.trial1");
                    return;
                }
            case 2:
                int monthlyFlag = UpgradePremiumIntroActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumIntroActivity, "this$0");
                AnalyticsLogger.logEvent("zz_tap_monthly_intro");
                // Same check for the monthly id; an unknown or missing id falls back to
                // "sub.monthly".
                if (BillingManager.subscriptionProductIds.contains(upgradePremiumIntroActivity.monthlySkuId)) {
                    upgradePremiumIntroActivity.launchBilling(upgradePremiumIntroActivity.monthlySkuId);
                    return;
                } else {
                    upgradePremiumIntroActivity.launchBilling("sub.monthly");
                    return;
                }
            default:
                int onetimeFlag = UpgradePremiumIntroActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumIntroActivity, "this$0");
                AnalyticsLogger.logEvent("zz_tap_upgrade_onetime_intro");
                // The one-time purchase has no configurable id and always uses "onetime".
                upgradePremiumIntroActivity.launchBilling("onetime");
                return;
        }
    }
}
