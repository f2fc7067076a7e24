/*
 * Adapts a Kotlin one-argument function to an androidx Observer: each change value is passed
 * straight to the wrapped function. The type field only selects a switch branch, and every branch
 * of every method does the same thing, so adapters differ only by their function. Equality and
 * hashing are both based on the wrapped function, which keeps them consistent: two adapters around
 * the same function are equal and hash alike whatever their type values.
 */
package app.callback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Branch selector; any int, including values above 7, behaves the same because the default
     * branch matches all the others.
     */
    public final int type;
    /**
     * Wrapped callback; it must not be null, because onChanged and hashCode call it directly and
     * would throw NullPointerException.
     */
    public final Function1 function;

    public ObserverAdapter(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public Function getFunctionDelegate() {
        switch (type) {
            case 0:
                return function;
            case 1:
                return function;
            case 2:
                return function;
            case 3:
                return function;
            case 4:
                return function;
            case 5:
                return function;
            case 6:
                return function;
            case 7:
                return function;
            default:
                return function;
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 0:
                function.invoke(value);
                return;
            case 1:
                function.invoke(value);
                return;
            case 2:
                function.invoke(value);
                return;
            case 3:
                function.invoke(value);
                return;
            case 4:
                function.invoke(value);
                return;
            case 5:
                function.invoke(value);
                return;
            case 6:
                function.invoke(value);
                return;
            case 7:
                function.invoke(value);
                return;
            default:
                function.invoke(value);
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean isObserver;
        Function otherFunction;
        switch (type) {
            case 0:
                isObserver = other instanceof Observer;
                if (!isObserver) {
                    return false;
                }
                // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the equals
                // of this adapter's function.
                if ((other instanceof FunctionAdapter)) {
                    otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(function, otherFunction);
                } else {
                    return false;
                }
            case 1:
                isObserver = other instanceof Observer;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof FunctionAdapter)) {
                    otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(function, otherFunction);
                } else {
                    return false;
                }
            case 2:
                isObserver = other instanceof Observer;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof FunctionAdapter)) {
                    otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(function, otherFunction);
                } else {
                    return false;
                }
            case 3:
                isObserver = other instanceof Observer;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof FunctionAdapter)) {
                    otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(function, otherFunction);
                } else {
                    return false;
                }
            case 4:
                isObserver = other instanceof Observer;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof FunctionAdapter)) {
                    otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(function, otherFunction);
                } else {
                    return false;
                }
            case 5:
                isObserver = other instanceof Observer;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof FunctionAdapter)) {
                    otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(function, otherFunction);
                } else {
                    return false;
                }
            case 6:
                isObserver = other instanceof Observer;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof FunctionAdapter)) {
                    otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(function, otherFunction);
                } else {
                    return false;
                }
            case 7:
                isObserver = other instanceof Observer;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof FunctionAdapter)) {
                    otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(function, otherFunction);
                } else {
                    return false;
                }
            default:
                isObserver = other instanceof Observer;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof FunctionAdapter)) {
                    otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(function, otherFunction);
                } else {
                    return false;
                }
        }
    }

    @Override
    public int hashCode() {
        int hash;
        switch (type) {
            case 0:
                hash = function.hashCode();
                return hash;
            case 1:
                hash = function.hashCode();
                return hash;
            case 2:
                hash = function.hashCode();
                return hash;
            case 3:
                hash = function.hashCode();
                return hash;
            case 4:
                hash = function.hashCode();
                return hash;
            case 5:
                hash = function.hashCode();
                return hash;
            case 6:
                hash = function.hashCode();
                return hash;
            case 7:
                hash = function.hashCode();
                return hash;
            default:
                hash = function.hashCode();
                return hash;
        }
    }
}
