// Stand-in for the shortened name of Play Billing's QueryProductDetailsParams.Builder (not served here): the
// product list (z) being set.
package h;

public final class q_2 {
    public Object z;
}
