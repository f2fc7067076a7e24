/*
 * Reacts to billing updates on the upgrade screen, with the action code picking the handler.
 * Action 0 refreshes the shown prices from the billing manager. Any other value closes the screen
 * with RESULT_OK once a purchase is reported as true.
 */
package app.banner;

import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;

import billing.BillingManager;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePremiumCallback implements Function1 {
    public final int action;
    public final UpgradePremiumActivity activity;

    public UpgradePremiumCallback(UpgradePremiumActivity upgradePremiumActivity, int action) {
        this.action = action;
        this.activity = upgradePremiumActivity;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        kotlin.Unit unit = Unit.INSTANCE;
        UpgradePremiumActivity upgradePremiumActivity = this.activity;
        int action = this.action;
        // Cast before the switch for both actions. Action 0 ignores the value, but the purchase
        // branch unboxes it and throws on null.
        Boolean purchased = (Boolean) value;
        switch (action) {
            case 0:
                int pricesFlag = UpgradePremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                // billingClientLifecycle must be set before this runs; an unset one throws.
                BillingManager billingManager = upgradePremiumActivity.billingClientLifecycle;
                if (billingManager != null) {
                    // The manager's pendingPurchases are passed to updatePrices as they are.
                    upgradePremiumActivity.updatePrices(billingManager.pendingPurchases);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                throw null;
            default:
                int purchaseFlag = UpgradePremiumActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                // A false value does nothing, so the screen stays open.
                if (purchased.booleanValue()) {
                    upgradePremiumActivity.setResult(-1);
                    upgradePremiumActivity.finish();
                    upgradePremiumActivity.overridePendingTransition(solmenia.app.talrerix.R.anim.no_anim, solmenia.app.talrerix.R.anim.disappear_to_bottom);
                }
                return unit;
        }
    }
}
