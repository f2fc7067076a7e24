// Stand-in for the shortened name of Play Billing's QueryProductDetailsParams.Product (not served here).
package j1;

import com.google.android.gms.internal.ads.U7;

public final class k_2 {
    /** The product id. */
    public final String a;
    /** The product type. */
    public final String b;

    public k_2(U7 builder) {
        this.a = builder.b;
        this.b = builder.c;
    }
}
