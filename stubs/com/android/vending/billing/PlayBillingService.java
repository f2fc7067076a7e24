// Stand-in for the Play Store's in-app billing service (not present here), which the billing client binds to.
// It answers unpaid: the products come from products.json beside this file, the user owns no purchases, and
// its purchase sheet ends as cancelled. Only test code hands it another sheet.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the Play Store, this object keeps purchases only in memory, so they vanish when the
 * process ends or another application context reaches get. It also has no consume call, so a
 * bought one-time product stays owned and every later buy intent for it answers
 * ITEM_ALREADY_OWNED.
 */
public final class PlayBillingService {
    /** The purchase sheet: it returns the purchase the user made, or null when the user backs out. */
    public interface PurchaseSheet {
        Purchase show(String productId, String productType, String offerToken) throws JSONException;
    }

    private static PlayBillingService instance;

    private final Context context;
    private final JSONArray products;
    private final List<Purchase> owned = new ArrayList<>();
    public PurchaseSheet sheet = (productId, productType, offerToken) -> null;
    private String[] pendingRequest;

    private PlayBillingService(Context context) {
        this.context = context;
        try (InputStream in = PlayBillingService.class.getResourceAsStream("products.json")) {
            products = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("The product list of the Play Store stand-in cannot be read", e);
        }
    }

    /** One service for each application (a new application starts with no purchases). */
    public static synchronized PlayBillingService get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new PlayBillingService(application);
        }
        return instance;
    }

    public int isBillingSupported(String productType) {
        return "inapp".equals(productType) || "subs".equals(productType)
                ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE;
    }

    /** RESPONSE_CODE and DETAILS_LIST: the JSON of each listed product of that type. */
    public synchronized Bundle getProductDetails(String productType, List<String> productIds) {
        ArrayList<String> details = new ArrayList<>();
        for (String productId : productIds) {
            JSONObject product = find(productId);
            if (product != null && productType.equals(product.optString("type"))) {
                details.add(product.toString());
            }
        }
        Bundle bundle = response(BillingResponseCode.OK, "");
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    /**
     * RESPONSE_CODE and, when the product can be bought, BUY_INTENT: the purchase sheet for it. The offer is
     * the first of SKU_OFFER_ID_TOKEN_LIST in extras (null for a plain request).
     */
    public synchronized Bundle getBuyIntent(String productId, String productType, Bundle extras) {
        JSONObject product = find(productId);
        if (product == null || !productType.equals(product.optString("type"))) {
            return response(BillingResponseCode.ITEM_UNAVAILABLE, "Item is unavailable for purchase.");
        }
        for (Purchase purchase : owned) {
            if (purchase.getProducts().contains(productId)) {
                return response(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            }
        }
        ArrayList<String> offerTokens = extras == null ? null : extras.getStringArrayList("SKU_OFFER_ID_TOKEN_LIST");
        String offerToken = offerTokens == null || offerTokens.isEmpty() ? null : offerTokens.get(0);
        if ("subs".equals(productType) && !hasOffer(product, offerToken)) {
            return response(BillingResponseCode.DEVELOPER_ERROR, "Invalid offer token.");
        }
        pendingRequest = new String[] {productId, productType, offerToken};
        Intent sheetIntent = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending");
        Bundle bundle = response(BillingResponseCode.OK, "");
        // Unlike the library's ProxyBillingActivity, this stub's proxy activity never sends this
        // pending intent: it only checks that one is present, then calls showPurchaseSheet.
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, sheetIntent, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /** Shows the sheet for the last buy intent: RESPONSE_CODE and the purchase lists of the broadcast. */
    public synchronized Bundle showPurchaseSheet() {
        String[] request = pendingRequest;
        pendingRequest = null;
        Purchase purchase;
        try {
            purchase = request == null ? null : sheet.show(request[0], request[1], request[2]);
        } catch (JSONException e) {
            return response(BillingResponseCode.ERROR, "Purchase data is malformed.");
        }
        if (purchase == null) {
            return response(BillingResponseCode.USER_CANCELED, "User canceled.");
        }
        owned.add(purchase);
        Bundle bundle = response(BillingResponseCode.OK, "");
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", list(purchase.getOriginalJson()));
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", list(purchase.getSignature()));
        return bundle;
    }

    public synchronized List<Purchase> getPurchases(String productType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            for (String productId : purchase.getProducts()) {
                JSONObject product = find(productId);
                if (product != null && productType.equals(product.optString("type"))) {
                    purchases.add(purchase);
                    break;
                }
            }
        }
        return purchases;
    }

    public synchronized int acknowledgePurchase(String purchaseToken) throws JSONException {
        for (int i = 0; i < owned.size(); i++) {
            Purchase purchase = owned.get(i);
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                owned.set(i, new Purchase(json.toString(), purchase.getSignature()));
                return BillingResponseCode.OK;
            }
        }
        return BillingResponseCode.ITEM_NOT_OWNED;
    }

    private JSONObject find(String productId) {
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            if (product.optString("productId").equals(productId)) {
                return product;
            }
        }
        return null;
    }

    private static boolean hasOffer(JSONObject product, String offerToken) {
        JSONArray offers = product.optJSONArray("subscriptionOfferDetails");
        for (int i = 0; offers != null && i < offers.length(); i++) {
            if (offers.optJSONObject(i).optString("offerIdToken").equals(offerToken)) {
                return true;
            }
        }
        return false;
    }

    private static Bundle response(int responseCode, String debugMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", responseCode);
        bundle.putString("DEBUG_MESSAGE", debugMessage);
        return bundle;
    }

    private static ArrayList<String> list(String value) {
        ArrayList<String> list = new ArrayList<>();
        list.add(value);
        return list;
    }
}
