package app.banner;

import app.core.FunctionType;
import app.lang.FunctionHolder;

/**
 * Key whose identity is its function. Every FalseKey equals every other and shares
 * FalseValueProvider's hash.
 */
public final class FalseKey implements FunctionHolder {
    @Override
    public final FunctionType getFunction() {
        return FalseValueProvider.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FalseKey)) {
            return false;
        }
        if (obj instanceof FunctionHolder) {
            return FalseValueProvider.INSTANCE.equals(((FunctionHolder) obj).getFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseValueProvider.INSTANCE.hashCode();
    }
}
