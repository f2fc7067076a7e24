package billing;

import com.android.billingclient.api.BillingClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs once the billing client is connected: loads the details of the subscriptions and of the one-time
 * product (loading stays true until they arrive), then the purchases the user owns.
 */
public final class BillingReadyTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingManager billingManager;

    public BillingReadyTask(BillingManager billingManager, Continuation continuation) {
        this.billingManager = billingManager;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        billingManager.loading.postValue(Boolean.TRUE);
        BillingManager.queryProductDetailsAsync(billingManager, BillingClient.ProductType.SUBS,
                BillingManager.subscriptionProductIds);
        BillingManager.queryProductDetailsAsync(billingManager, BillingClient.ProductType.INAPP,
                BillingManager.oneTimeProductIds);
        billingManager.queryExistingPurchases(false);
        return Unit.INSTANCE;
    }
}
