/*
 * Wraps FalseValueProvider.INSTANCE as a Kotlin function-adapter key, so that shared delegate
 * decides equality and hashing.
 */
package app.banner;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class FalseKey implements FunctionAdapter {
    @Override
    public final Function getFunctionDelegate() {
        return FalseValueProvider.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FalseKey)) {
            return false;
        }
        // Both sides delegate to the same singleton, so any two FalseKey objects compare equal.
        if (obj instanceof FunctionAdapter) {
            return FalseValueProvider.INSTANCE.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseValueProvider.INSTANCE.hashCode();
    }
}
