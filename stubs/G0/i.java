// Stand-in for the shortened name of Play Billing's BillingFlowParams.SubscriptionUpdateParams (not served
// here): b the replacement mode, c the old purchase token, d the original external transaction id.
package G0;

public final class i {
    public final int kind;
    public int b;
    public Object c;
    public Object d;

    public i(int kind) {
        this.kind = kind;
    }
}
