// Stand-in for the shortened name of Play Billing's QueryProductDetailsParams (not served here).
package j1;

import com.google.android.gms.internal.play_billing.e_2;

import h.q_2;

public final class b_2 {
    /** The products, all of one type (k_2 each). */
    public final e_2 a;

    public b_2(q_2 builder) {
        this.a = (e_2) builder.z;
    }
}
