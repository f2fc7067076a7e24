// Stand-in for the shortened name of Play Billing's timeout tasks (not served here). Kind 1: a product details
// query took too long, so its listener (b) hears SERVICE_TIMEOUT with no details.
package i4;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

import j1.a_2;
import j1.n_2;
import j1.p_2;

public final class q_2 implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;
    private final boolean c;

    public q_2(int kind, Object a, Object b, boolean c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((a_2) a).g(n_2.a(24, 7, p_2.k));
            ((ProductDetailsResponseListener) b).onProductDetailsResponse(p_2.k, new ArrayList<>());
        }
    }
}
