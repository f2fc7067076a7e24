/*
 * Serves three roles through the same three fields, chosen by constructor. With a FileChannel it
 * describes a file region, its offset in sizeLimit and its length in currentSize, and c feeds part
 * of that region into message digests. With mode 3 it is a throttle whose shouldRefresh allows one
 * call per interval; with any other mode it is an access-ordered map where put adds sizes from
 * getSize and trimToSize evicts the least recently used entries until currentSize fits sizeLimit.
 */
package app.io;

import app.time.Clock;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.y3_2;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Size-bounded LRU cache. The other constructors reuse the same fields for a mapped file region
 * (channel, offset, length) and for a time throttle (interval, last accepted time).
 */
public class SizedLruCache implements y3_2 {

    /**
     * Holds the FileChannel, a lock object, the LinkedHashMap or a Clock, depending on the
     * constructor.
     */
    public final Object cache;
    public long sizeLimit;
    public long currentSize;

    public SizedLruCache(FileChannel fileChannel, long fileChannelAfter, long fileChannelSize) {
        this.cache = fileChannel;
        this.sizeLimit = fileChannelAfter;
        this.currentSize = fileChannelSize;
    }

    @Override
    public void c(MessageDigest[] messageDigests, long position, int count) throws IOException {
        // position is relative to the region: with a region starting at 4096, position 10 maps
        // from file offset 4106.
        position += sizeLimit;
        MappedByteBuffer mmap =
                ((FileChannel) cache).map(FileChannel.MapMode.READ_ONLY, position, count);
        mmap.load();
        for (int i = 0; i < messageDigests.length; i++) {
            MessageDigest messageDigest = messageDigests[i];
            // Each digest consumes the buffer, so the position is rewound and every digest
            // receives the same count bytes.
            mmap.position(0);
            messageDigest.update(mmap);
        }
    }

    public boolean shouldRefresh() {
        synchronized (cache) {
            long timeSinceBootMs = SystemClock.elapsedRealtime();
            // currentSize holds the last accepted time; with interval 1000 and last 5000, a call
            // at 5800 returns false and one at 6000 returns true and stores 6000.
            if (currentSize + sizeLimit <= timeSinceBootMs) {
                currentSize = timeSinceBootMs;
                return true;
            } else {
                return false;
            }
        }
    }

    public SizedLruCache(int mode, long initialDelayMs) {
        switch (mode) {
            case 3:
                // Long.MIN_VALUE makes the first shouldRefresh succeed for any nonnegative
                // interval.
                currentSize = Long.MIN_VALUE;
                cache = new Object();
                this.sizeLimit = initialDelayMs;
                return;
            default:
                // Access order means get and put move an entry to the end, so iteration starts at
                // the least recently used entry.
                cache = new LinkedHashMap<>(100, 0.75F, true);
                this.sizeLimit = initialDelayMs;
                return;
        }
    }

    public void setSizeLimit(long initialDelayMs) {
        synchronized (cache) {
            this.sizeLimit = initialDelayMs;
        }
    }

    public int getSize(Object item) {
        // Default weight of one per item, which makes sizeLimit an entry count.
        return 1;
    }
    public void onItemEvicted(Object key, Object value) { }
    @Override
    public long a_4() { return currentSize; }

    public SizedLruCache() {
        sizeLimit = 0;
        currentSize = -1;
        cache = new Clock(18);
    }

    public synchronized Object get(Object key) {
        CacheEntry safeEntry = (CacheEntry) ((LinkedHashMap) cache).get(key);
        return safeEntry != null ? safeEntry.value : null;
    }

    public synchronized Object put(Object key, Object value) {
        int itemSize = getSize(value);
        // An item as large as the limit is never stored; with default sizes and a limit of 1,
        // every put is rejected and reported to onItemEvicted.
        if (itemSize >= sizeLimit) {
            onItemEvicted(key, value);
            return null;
        }
        if (value != null) {
            currentSize += itemSize;
        }
        CacheEntry old = (CacheEntry) ((LinkedHashMap) cache).put(key, value == null ? null : new CacheEntry(value, itemSize));
        if (old != null) {
            currentSize -= old.size;
            // Replacing a value with an equal one is not reported as an eviction.
            if (!old.value.equals(value)) {
                onItemEvicted(key, old.value);
            }
        }
        trimToSize(sizeLimit);
        return old != null ? old.value : null;
    }

    public synchronized void trimToSize(long size) {
        while (currentSize > size) {
            Iterator<Map.Entry<Object, CacheEntry>> iterator =
                    ((LinkedHashMap) cache).entrySet().iterator();
            // The first entry in access order is the least recently used; it is removed before the
            // loop checks the size again.
            Map.Entry<Object, CacheEntry> last = iterator.next();
            CacheEntry toRemove = last.getValue();
            currentSize -= toRemove.size;
            Object key = last.getKey();
            iterator.remove();
            onItemEvicted(key, toRemove.value);
        }
    }
}
