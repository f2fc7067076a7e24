// Stand-in for the shortened name of Play Billing's task that asks the service for a buy intent with extra
// params (not served here).
package j1;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class l_2 implements Callable<Bundle> {
    private final a_2 client;
    private final int apiVersion;
    private final String productId;
    private final String productType;
    private final Bundle extraParams;

    public l_2(a_2 client, int apiVersion, String productId, String productType, Object flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        com.google.android.gms.internal.play_billing.o_2.d(a_2.TAG, "Buy intent with extra params, api " + apiVersion);
        return client.g.getBuyIntent(productId, productType, extraParams);
    }
}
