// Stand-in for the shortened name of kotlin.jvm.functions.Function2 (e() is invoke()).
package r6;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, h6.a_2 {
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
