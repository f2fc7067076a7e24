// Stand-in for the shortened name of Kotlin's synchronized lazy value: the initializer runs once, on first use.
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<Object> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
