package callbacks;

import billing.BillingManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Product details answer for a BillingManager (kind 2): the details that arrive are kept in pendingPurchases by
 * product id, and loading ends either way, so the screens show the prices they have.
 */
public final class ContentCommitListener implements ProductDetailsResponseListener {
    public final Object owner;
    public final int kind;

    public ContentCommitListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        BillingManager billingManager = (BillingManager) owner;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            synchronized (billingManager.pendingPurchases) {
                for (Object item : productDetailsList) {
                    j1.h_2 details = (j1.h_2) item;
                    billingManager.pendingPurchases.put(details.getProductId(), details);
                }
            }
            billingManager.lastUpdateTime = System.currentTimeMillis();
        }
        billingManager.loading.postValue(Boolean.FALSE);
    }
}
