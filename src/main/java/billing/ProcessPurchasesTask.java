package billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import config.AppConfig;
import events.PurchaseEvent;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

/**
 * Makes the user premium for each completed purchase of one of the app's products, acknowledging it first when
 * it is new; a pending purchase grants nothing. When the set is every purchase the user owns (complete), finding
 * none takes premium away; a set from a purchase update only grants. The result goes to AppConfig, to
 * BillingManager.premium and, as a PurchaseEvent, to the screens.
 */
public final class ProcessPurchasesTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Set purchases;
    public final BillingManager billingManager;
    public final boolean complete;

    public ProcessPurchasesTask(Set purchases, BillingManager billingManager, boolean complete, Continuation continuation) {
        this.purchases = purchases;
        this.billingManager = billingManager;
        this.complete = complete;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        boolean premium = false;
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || !isAppProduct(purchase)) {
                continue;
            }
            if (!purchase.isAcknowledged()) {
                acknowledge(purchase);
            }
            premium = true;
        }
        if (premium || complete) {
            AppConfig.getInstance().setPremium(premium);
            billingManager.premium.postValue(premium);
            EventBus.getDefault().post(new PurchaseEvent());
        }
        return Unit.INSTANCE;
    }

    private static boolean isAppProduct(Purchase purchase) {
        for (String productId : purchase.getProducts()) {
            if (BillingManager.subscriptionProductIds.contains(productId)
                    || BillingManager.oneTimeProductIds.contains(productId)) {
                return true;
            }
        }
        return false;
    }

    private void acknowledge(Purchase purchase) {
        CountDownLatch done = new CountDownLatch(1);
        billingManager.billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                result -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        android.util.Log.w("BillingManager", "Acknowledging failed: " + result);
                    }
                    done.countDown();
                });
        try {
            done.await(35, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
