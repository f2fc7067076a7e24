// Stand-in for the shortened name of kotlin.jvm.functions.Function0.
package functions;

public interface NoArgFunction extends kotlin.jvm.functions.Function0<Object> {
}
