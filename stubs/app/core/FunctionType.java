// Stand-in for the shortened name of kotlin.Function (as h6.a_2).
package app.core;

public interface FunctionType extends h6.a_2 {
}
