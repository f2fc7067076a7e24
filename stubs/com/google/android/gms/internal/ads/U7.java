// Stand-in for the shortened name of Play Billing's QueryProductDetailsParams.Product.Builder (not served
// here): the product id (b) and product type (c) being set.
package com.google.android.gms.internal.ads;

public final class U7 {
    public String b;
    public String c;
}
