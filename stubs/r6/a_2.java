// Stand-in for the shortened name of kotlin.jvm.functions.Function0 (c() is invoke()).
package r6;

public interface a_2 extends kotlin.jvm.functions.Function0<Object>, h6.a_2 {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
