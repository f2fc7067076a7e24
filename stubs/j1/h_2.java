// Stand-in for the shortened name of Play Billing's ProductDetails (not served here), with the parsed fields
// the billing flow reads: b the JSON, c the product id, d the product type, f the SKU details token, g the
// serialized doc id, h the subscription offers (null for a one-time product).
package j1;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class h_2 extends ProductDetails {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List<SubscriptionOfferDetails> h;

    public h_2(String json) throws JSONException {
        super(json);
        b = new JSONObject(json);
        c = getProductId();
        d = getProductType();
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid", null);
        h = getSubscriptionOfferDetails();
    }

    /** The one-time offer, or null for a subscription. */
    public OneTimePurchaseOfferDetails a() {
        return getOneTimePurchaseOfferDetails();
    }
}
