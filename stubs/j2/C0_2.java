// Stand-in for the shortened name of Play Billing's BillingFlowParams (not served here): a has a package name,
// b offer personalized, c obfuscated account id, d obfuscated profile id, e SKU details list, f the
// subscription update params (G0.i), g the product details params (e_2 of j1.d_2).
package j2;

public final class C0_2 {
    public boolean a;
    public boolean b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
