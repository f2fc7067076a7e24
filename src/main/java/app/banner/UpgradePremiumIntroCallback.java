package app.banner;

import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

import billing.BillingManager;
import app.analytics.AnalyticsLogger;
import r6.l_2;
import h6.k_2;
import s6.i;

/**
 * Billing callback for the intro upgrade screen. Action 0 refreshes the prices; any other action
 * treats the argument as the purchase result.
 */
public final class UpgradePremiumIntroCallback implements l_2 {
    public final int action;
    public final UpgradePremiumIntroActivity activity;

    public UpgradePremiumIntroCallback(UpgradePremiumIntroActivity upgradePremiumIntroActivity, int action) {
        this.action = action;
        this.activity = upgradePremiumIntroActivity;
    }

    @Override // r6.l_2
    public final Object invoke(Object value) {
        kotlin.Unit unit = k_2.a;
        UpgradePremiumIntroActivity upgradePremiumIntroActivity = this.activity;
        int action = this.action;
        // The cast runs before the switch, so even action 0 needs a Boolean or null argument or it
        // throws.
        Boolean purchased = (Boolean) value;
        switch (action) {
            case 0:
                int pricesFlag = UpgradePremiumIntroActivity.DEFAULT_FLAGS;
                i.f("this$0", upgradePremiumIntroActivity);
                BillingManager billingManager = upgradePremiumIntroActivity.billingClientLifecycle;
                // billingLifecycle must be set before this runs; otherwise this throws.
                if (billingManager != null) {
                    upgradePremiumIntroActivity.updatePrices(billingManager.pendingPurchases);
                    return unit;
                }
                i.j("billingClientLifecycle");
                throw null;
            default:
                int purchaseFlag = UpgradePremiumIntroActivity.DEFAULT_FLAGS;
                i.f("this$0", upgradePremiumIntroActivity);
                // Only a true result moves on to the main screen and logs the purchase; false
                // leaves the intro open.
                if (purchased.booleanValue()) {
                    upgradePremiumIntroActivity.openMainActivity();
                    AnalyticsLogger.logEvent("zz_purchase_success_intro");
                }
                return unit;
        }
    }
}
