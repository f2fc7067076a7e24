// Stand-in for the shortened name of Play Billing's service tasks (not served here). Kind 2 queries product
// details (first: the j1.b_2 params, second: the listener, which hears the result on the main thread); kind 4
// asks for a plain buy intent (first: product id, second: product type).
package R2;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.vending.billing.PlayBillingService;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import j1.a_2;
import j1.b_2;
import j1.h_2;
import j1.k_2;
import j1.p_2;

import org.json.JSONException;

public final class i implements Callable<Object> {
    private final a_2 client;
    private final Object first;
    private final Object second;
    private final int kind;

    public i(a_2 client, Object first, Object second, int kind) {
        this.client = client;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2:
                queryProductDetails((b_2) first, (ProductDetailsResponseListener) second);
                return null;
            case 4:
                return client.g.getBuyIntent((String) first, (String) second, null);
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }

    private void queryProductDetails(b_2 params, ProductDetailsResponseListener listener) {
        ArrayList<String> productIds = new ArrayList<>();
        for (Object product : params.a) {
            productIds.add(((k_2) product).a);
        }
        String productType = ((k_2) params.a.get(0)).b;
        List<ProductDetails> detailsList = new ArrayList<>();
        BillingResult result;
        PlayBillingService service = client.g;
        if (service == null) {
            result = p_2.j;
        } else {
            // All product ids go to the service in one request here; the Play Billing library
            // splits a product details query into batches of 20 ids.
            Bundle answer = service.getProductDetails(productType, productIds);
            int responseCode = o_2.a("BillingClient", answer);
            result = p_2.a(responseCode, o_2.c("BillingClient", answer));
            ArrayList<String> jsons = answer.getStringArrayList("DETAILS_LIST");
            try {
                for (int index = 0; responseCode == 0 && jsons != null && index < jsons.size(); index++) {
                    detailsList.add(new h_2(jsons.get(index)));
                }
            } catch (JSONException e) {
                o_2.f("BillingClient", "Got a JSON exception trying to decode ProductDetails.", e);
                result = p_2.a(6, "Error trying to decode details.");
                detailsList.clear();
            }
        }
        BillingResult answerResult = result;
        client.c.post(() -> listener.onProductDetailsResponse(answerResult, detailsList));
    }
}
