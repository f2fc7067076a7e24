// Stand-in for a shortened library holder class: keeps one value in z.
package com.google.android.gms.internal.measurement;

public final class K1_2 {
    public final Object z;

    public K1_2(Object value) {
        this.z = value;
    }
}
