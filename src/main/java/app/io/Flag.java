package app.io;

/**
 * A numbered switch value, as {@link Preconditions#ENABLED} (0) and {@link Preconditions#DISABLED} (1).
 */
public final class Flag {
    public final int value;

    public Flag(int value) {
        this.value = value;
    }
}
