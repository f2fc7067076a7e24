// Stand-in for the shortened name of Play Billing's table of fixed BillingResults (not served here).
package j1;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

/**
 * Fixed BillingResults, each built once by a from a response code and a debug message; m_2 and
 * i4's q_2 pass them to listeners, for example k on a timeout and i on a successful setup.
 */
public final class p_2 {
    public static final BillingResult c = a(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult d = a(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    public static final BillingResult e = a(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final BillingResult f = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final BillingResult g = a(BillingResponseCode.ERROR, "An internal error occurred.");
    public static final BillingResult i = a(BillingResponseCode.OK, "");
    public static final BillingResult j = a(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult k = a(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResult l = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final BillingResult m = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final BillingResult n = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.");
    public static final BillingResult o = a(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
    public static final BillingResult q = a(BillingResponseCode.DEVELOPER_ERROR, "Please ensure the client has a PurchasesUpdatedListener.");

    private p_2() {}

    public static BillingResult a(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
