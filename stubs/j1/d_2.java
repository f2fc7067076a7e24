// Stand-in for the shortened name of Play Billing's BillingFlowParams.ProductDetailsParams (not served here).
package j1;

import com.google.android.gms.internal.ads.QG;

public final class d_2 {
    public final h_2 a;
    /** The offer token. */
    public final String b;

    public d_2(QG builder) {
        this.a = (h_2) builder.y;
        this.b = (String) builder.z;
    }
}
