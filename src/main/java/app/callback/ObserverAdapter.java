package app.callback;

import androidx.lifecycle.J_2;

import r6.l_2;

import s6.f_2;
import s6.i;

/**
 * Adapts a function for registration as an observer. Every type branch behaves the same, so
 * adapters differing only in type act alike.
 */
public final class ObserverAdapter implements J_2, f_2 {
    public final int type;
    /**
     * Must be non-null, since forwarding and hashCode dereference it.
     */
    public final l_2 function;

    public ObserverAdapter(int type, l_2 function) {
        this.type = type;
        this.function = function;
    }

    /**
     * Returns the wrapped function for every type. equals reads this from the other adapter to
     * compare.
     */
    @Override
    public h6.a_2 a() {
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

    /**
     * Each value is forwarded unchanged, and the function's result is discarded.
     */
    @Override
    public void b(Object value) {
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

    /**
     * A match needs both interfaces this class implements, then compares the functions. type is
     * ignored, so adapters of different type around one function are equal.
     */
    @Override
    public boolean equals(Object other) {
        boolean isObserver;
        h6.a_2 otherFunction;
        switch (type) {
            case 0:
                isObserver = other instanceof J_2;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof f_2)) {
                    otherFunction = ((f_2) other).a();
                    return i.a(function, otherFunction);
                } else {
                    return false;
                }
            case 1:
                isObserver = other instanceof J_2;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof f_2)) {
                    otherFunction = ((f_2) other).a();
                    return i.a(function, otherFunction);
                } else {
                    return false;
                }
            case 2:
                isObserver = other instanceof J_2;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof f_2)) {
                    otherFunction = ((f_2) other).a();
                    return i.a(function, otherFunction);
                } else {
                    return false;
                }
            case 3:
                isObserver = other instanceof J_2;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof f_2)) {
                    otherFunction = ((f_2) other).a();
                    return i.a(function, otherFunction);
                } else {
                    return false;
                }
            case 4:
                isObserver = other instanceof J_2;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof f_2)) {
                    otherFunction = ((f_2) other).a();
                    return i.a(function, otherFunction);
                } else {
                    return false;
                }
            case 5:
                isObserver = other instanceof J_2;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof f_2)) {
                    otherFunction = ((f_2) other).a();
                    return i.a(function, otherFunction);
                } else {
                    return false;
                }
            case 6:
                isObserver = other instanceof J_2;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof f_2)) {
                    otherFunction = ((f_2) other).a();
                    return i.a(function, otherFunction);
                } else {
                    return false;
                }
            case 7:
                isObserver = other instanceof J_2;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof f_2)) {
                    otherFunction = ((f_2) other).a();
                    return i.a(function, otherFunction);
                } else {
                    return false;
                }
            default:
                isObserver = other instanceof J_2;
                if (!isObserver) {
                    return false;
                }
                if ((other instanceof f_2)) {
                    otherFunction = ((f_2) other).a();
                    return i.a(function, otherFunction);
                } else {
                    return false;
                }
        }
    }

    /**
     * Depends only on the function, as equals does, so type never changes the hash.
     */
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
