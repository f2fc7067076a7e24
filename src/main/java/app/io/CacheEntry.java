package app.io;

/**
 * A value held by {@link SizedLruCache} with the size it was counted at.
 */
public final class CacheEntry {
    public final Object value;
    public final int size;

    public CacheEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
