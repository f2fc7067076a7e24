package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the billing client for every purchase the user owns (subscriptions and one-time products) and hands the
 * whole set to ProcessPurchasesTask. A failed query changes nothing. With the client not connected, a restore
 * (restore true) connects it again, and the setup queries the purchases; other callers wait for the setup.
 */
public final class QueryPurchasesTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingManager billingManager;
    public final boolean restore;

    public QueryPurchasesTask(BillingManager billingManager, boolean restore, Continuation continuation) {
        this.billingManager = billingManager;
        this.restore = restore;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        j1.a_2 client = billingManager.billingClient;
        if (client == null || !client.isReady()) {
            if (restore) {
                billingManager.startConnection();
            }
            return Unit.INSTANCE;
        }
        List<Purchase> owned = new ArrayList<>();
        if (query(client, BillingClient.ProductType.SUBS, owned) && query(client, BillingClient.ProductType.INAPP, owned)) {
            new ProcessPurchasesTask(new LinkedHashSet<>(owned), billingManager, true, null).invoke(scope, continuation);
        }
        return Unit.INSTANCE;
    }

    private static boolean query(j1.a_2 client, String productType, List<Purchase> owned) {
        CountDownLatch done = new CountDownLatch(1);
        boolean[] ok = new boolean[1];
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (result, purchases) -> {
                    ok[0] = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
                    if (ok[0]) {
                        owned.addAll(purchases);
                    }
                    done.countDown();
                });
        try {
            return done.await(35, TimeUnit.SECONDS) && ok[0];
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
