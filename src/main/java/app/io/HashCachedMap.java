package app.io;

/**
 * An array map that caches its {@link #hashCode()} value until it is modified.
 *
 * @param <K>
 * the type of keys maintained by this map.
 * @param <V>
 * the type of mapped values.
 */
public final class HashCachedMap<K, V> extends androidx.collection.ArrayMap<K, V> {

    /**
     * 0 means not yet computed. Every mutator below clears it before delegating.
     */
    public int cachedHashCode;

    @Override
    public void clear() {
        cachedHashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0 is recomputed on every call.
        if (cachedHashCode == 0) {
            cachedHashCode = super.hashCode();
        }
        return cachedHashCode;
    }

    @Override
    public void putAll(androidx.collection.SimpleArrayMap<? extends K, ? extends V> array) {
        cachedHashCode = 0;
        super.putAll(array);
    }

    @Override
    public V removeAt(int index) {
        cachedHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        cachedHashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V put(K key, V value) {
        cachedHashCode = 0;
        return super.put(key, value);
    }

}
