package app.io;

/**
 * Various preconditions for arguments.
 */
public abstract class Preconditions {
    public static final Flag ENABLED = new Flag(0);
    public static final Flag DISABLED = new Flag(1);

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A non-null parameter that is null throws, naming the parameter (as s6.i.f). */
    public static void checkParameter(String name, Object value) {
        s6.i.f(name, value);
    }

    /** Throws for a lateinit property read before it was set (as s6.i.j). */
    public static void throwUninitialized(String propertyName) {
        s6.i.j(propertyName);
    }

    public static void checkNotNull(Object argument) {
        checkNotNull("Argument must not be null", argument);
    }

    public static void checkNotNull(String message, Object argument) {
        if (argument == null) {
            throw new NullPointerException(message);
        }
    }
}
