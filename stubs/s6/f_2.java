// Stand-in for the shortened name of kotlin.jvm.internal.FunctionAdapter.
package s6;

public interface f_2 extends kotlin.jvm.internal.FunctionAdapter {
    h6.a_2 a();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return a();
    }
}
