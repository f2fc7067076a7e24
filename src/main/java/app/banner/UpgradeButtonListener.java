/*
 * Handles the buttons of the upgrade screen, selected by the action code. Action 0 closes the
 * screen with RESULT_OK and a slide-down transition, 1 starts the yearly trial, 2 the monthly
 * subscription, and any other value the one-time purchase. The two subscription buttons use the
 * activity's trialSkuId or monthlySkuId only when BillingManager.subscriptionProductIds contains
 * it, and otherwise fall back to a fixed product id. Every purchase goes through
 * UpgradePremiumActivity.launchBilling.
 */
package app.banner;

import android.view.View;

import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;

import billing.BillingManager;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeButtonListener implements View.OnClickListener {
    public final int action;
    public final UpgradePremiumActivity activity;

    public UpgradeButtonListener(UpgradePremiumActivity upgradePremiumActivity, int action) {
        this.action = action;
        this.activity = upgradePremiumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpgradePremiumActivity upgradePremiumActivity = this.activity;
        switch (this.action) {
            case 0:
                int closeFlag = UpgradePremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                // -1 is RESULT_OK, so the caller gets a success result even when the user only
                // closed the screen.
                upgradePremiumActivity.setResult(-1);
                upgradePremiumActivity.finish();
                // Called right after finish: the screen underneath appears without animation while
                // this one slides down.
                upgradePremiumActivity.overridePendingTransition(solmenia.app.talrerix.R.anim.no_anim, solmenia.app.talrerix.R.anim.disappear_to_bottom);
                return;
            case 1:
                int yearlyFlag = UpgradePremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                AnalyticsLogger.logEvent("zz_tap_start_yearly_trial");
                // Example: if trialSkuId is not among the known subscription ids, the button buys
                // "sub.yearly.trial1" instead.
                if (BillingManager.subscriptionProductIds.contains(upgradePremiumActivity.trialSkuId)) {
                    upgradePremiumActivity.launchBilling(upgradePremiumActivity.trialSkuId);
                    return;
                } else {
                    upgradePremiumActivity.launchBilling("sub.yearly.trial1");
                    return;
                }
            case 2:
                int monthlyFlag = UpgradePremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                AnalyticsLogger.logEvent("zz_tap_upgrade_monthly");
                // Same check for the monthly id; an unknown or missing id falls back to
                // "sub.monthly".
                if (BillingManager.subscriptionProductIds.contains(upgradePremiumActivity.monthlySkuId)) {
                    upgradePremiumActivity.launchBilling(upgradePremiumActivity.monthlySkuId);
                    return;
                } else {
                    upgradePremiumActivity.launchBilling("sub.monthly");
                    return;
                }
            default:
                int onetimeFlag = UpgradePremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                AnalyticsLogger.logEvent("zz_tap_upgrade_onetime");
                // The one-time purchase has no configurable id and always uses "onetime".
                upgradePremiumActivity.launchBilling("onetime");
                return;
        }
    }
}
