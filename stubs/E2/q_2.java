// Stand-in for the shortened name of Play Billing's broadcast manager (not served here): z the context, A the
// app's purchases listener, C the receiver of purchase outcomes, D the receiver of alternative billing choices.
package E2;

import android.content.Context;
import android.content.IntentFilter;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

import V2.T_2;

public final class q_2 {
    public final Context z;
    public final PurchasesUpdatedListener A;
    public final T_2 C;
    public final T_2 D;

    public q_2(Context context, PurchasesUpdatedListener listener) {
        this.z = context;
        this.A = listener;
        this.C = new T_2(this, true);
        this.D = new T_2(this, false);
    }

    /** Registers both receivers. */
    public void a() {
        C.b(z, new IntentFilter(ProxyBillingActivity.ACTION_PURCHASES_UPDATED));
        D.b(z, new IntentFilter("com.android.vending.billing.ALTERNATIVE_BILLING"));
    }
}
