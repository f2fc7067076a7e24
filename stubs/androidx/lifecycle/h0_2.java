// Stand-in for the shortened name of the Play Billing check that an element of the SKU details list is a
// SkuDetails. The stand-in library has no SkuDetails, so only null passes.
package androidx.lifecycle;

public final class h0_2 {
    private h0_2() {}

    public static void u(Object element) {
        if (element != null) {
            throw new ClassCastException(element.getClass().getName() + " is not a SkuDetails");
        }
    }
}
