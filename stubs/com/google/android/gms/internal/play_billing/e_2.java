// Stand-in for the shortened name of Play Billing's internal immutable list (not served here).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class e_2 extends AbstractList<Object> {
    private final Object[] items;

    private e_2(Object[] items) {
        this.items = items;
    }

    /** An unchangeable copy of the collection; null elements are refused. */
    public static e_2 B(Collection<?> collection) {
        Object[] items = collection.toArray();
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return new e_2(items);
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public c_2 iterator() {
        return new c_2(this);
    }
}
