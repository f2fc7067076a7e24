/*
 * Static argument checks that throw with a caller-supplied message when a condition is false or an
 * argument is null; two shared Flag constants sit alongside them.
 */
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

    public static void checkNotNull(Object argument) {
        // Uses a fixed message when the caller supplies none.
        checkNotNull("Argument must not be null", argument);
    }

    public static void checkNotNull(String message, Object argument) {
        if (argument == null) {
            throw new NullPointerException(message);
        }
    }
}
