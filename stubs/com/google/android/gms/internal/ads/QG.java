// Stand-in for the shortened name of Play Billing's BillingFlowParams.ProductDetailsParams.Builder (not served
// here): the product details (y) and offer token (z) being set.
package com.google.android.gms.internal.ads;

public final class QG {
    public Object y;
    public Object z;
}
