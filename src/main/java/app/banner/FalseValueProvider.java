package app.banner;

import app.functions.Func0;
import app.lang.BaseLambda;

/**
 * Zero-argument function that always returns Boolean.FALSE. Use the shared INSTANCE.
 */
public final class FalseValueProvider extends BaseLambda implements Func0 {
    public static final FalseValueProvider INSTANCE = new FalseValueProvider(0);

    public FalseValueProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
