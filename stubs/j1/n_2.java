// Stand-in for the shortened name of Play Billing's internal builder of log events (not served here).
package j1;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.B0_2;

public final class n_2 {
    private n_2() {}

    /** A failed call of the given api type, for the given reason. */
    public static B0_2 a(int reason, int apiType, BillingResult result) {
        return new B0_2(reason, apiType, result);
    }

    /** A call of the given api type. */
    public static B0_2 b(int apiType) {
        return new B0_2(0, apiType, null);
    }
}
