/*
 * A zero-argument Kotlin function that returns Boolean.FALSE on every call. INSTANCE is the one
 * shared copy, and FalseKey delegates to it.
 */
package app.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseValueProvider extends Lambda implements Function0 {
    public static final FalseValueProvider INSTANCE = new FalseValueProvider(0);

    public FalseValueProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
