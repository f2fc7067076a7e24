// Stand-in for the shortened name of kotlin.jvm.functions.Function0 (invoke kept).
package app.functions;

import app.core.FunctionType;

public interface Func0 extends kotlin.jvm.functions.Function0<Object>, FunctionType {
}
