/*
 * Reacts to billing updates on the intro upgrade screen, with the action code picking the handler.
 * Action 0 refreshes the shown prices from the billing manager. Any other value moves on to the
 * main screen and logs the purchase when it is reported as true.
 */
package app.banner;

import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

import billing.BillingManager;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePremiumIntroCallback implements Function1 {
    public final int action;
    public final UpgradePremiumIntroActivity activity;

    public UpgradePremiumIntroCallback(UpgradePremiumIntroActivity upgradePremiumIntroActivity, int action) {
        this.action = action;
        this.activity = upgradePremiumIntroActivity;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        kotlin.Unit unit = Unit.INSTANCE;
        UpgradePremiumIntroActivity upgradePremiumIntroActivity = this.activity;
        int action = this.action;
        // Cast before the switch for both actions. Only the purchase branch unboxes it, and a null
        // value there throws.
        Boolean purchased = (Boolean) value;
        switch (action) {
            case 0:
                int pricesFlag = UpgradePremiumIntroActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumIntroActivity, "this$0");
                // billingClientLifecycle must be set before this runs; an unset one throws.
                BillingManager billingManager = upgradePremiumIntroActivity.billingClientLifecycle;
                if (billingManager != null) {
                    upgradePremiumIntroActivity.updatePrices(billingManager.pendingPurchases);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                throw null;
            default:
                int purchaseFlag = UpgradePremiumIntroActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumIntroActivity, "this$0");
                if (purchased.booleanValue()) {
                    // Unlike the in-app upgrade screen, the intro sets no result and hands over to
                    // the main screen. The success event is logged afterwards.
                    upgradePremiumIntroActivity.openMainActivity();
                    AnalyticsLogger.logEvent("zz_purchase_success_intro");
                }
                return unit;
        }
    }
}
