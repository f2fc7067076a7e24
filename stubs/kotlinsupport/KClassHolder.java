// Stand-in for the shortened name of kotlin.jvm.internal.Reflection's class lookup.
package kotlinsupport;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class KClassHolder {
    private KClassHolder() {}

    public static KClass<?> getKClass(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
