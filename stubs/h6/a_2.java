// Stand-in for the shortened name of kotlin.Function.
package h6;

public interface a_2 extends kotlin.Function<Object> {
}
