// Stand-in for the shortened name of kotlin.jvm.functions.Function1.
package r6;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object>, h6.a_2 {
}
