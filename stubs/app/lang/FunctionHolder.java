// Stand-in for the shortened name of kotlin.jvm.internal.FunctionAdapter (getFunction is
// getFunctionDelegate); hands on to it.
package app.lang;

import app.core.FunctionType;

public interface FunctionHolder extends kotlin.jvm.internal.FunctionAdapter {
    FunctionType getFunction();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return getFunction();
    }
}
