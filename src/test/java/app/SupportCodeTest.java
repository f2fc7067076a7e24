/*
 * Robolectric unit tests for the app's support code: several input streams, SizedLruCache in its
 * cache, file-region and throttle forms, a hash-caching map, a JSON encoder context, executor and
 * scoped providers, an object pool, an input connection wrapper, a lifecycle observer and a
 * singleton holder. Each test builds its subject directly and checks it through public fields and
 * methods. bytes and drain are shared stream helpers, and json runs one value through an encoder
 * context into a string. Static state is handled in the tests: the recycled stream is taken back
 * out of its pool, and wasStopped is set before it is checked.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.callback.AppLifecycleObserver;
import app.di.ScopedProvider;
import app.executors.ExecutorProvider;
import app.input.ContentCommitConnection;
import app.io.ByteBufferInputStream;
import app.io.HashCachedMap;
import app.io.LengthLimitedInputStream;
import app.io.LimitedInputStream;
import app.io.RecyclableInputStream;
import app.io.SizedLruCache;
import app.pool.ObjectPool;
import app.singleton.SingletonHolder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.ProtoEnum;
import json.encoder.JsonEncoderContext;
import json.encoder.MapEntryEncoder;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import solmenia.app.talrerix.PlantIdApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SupportCodeTest {

    /**
     * Values run from -3 upward, so the first bytes have the high bit set. Byte 2 is 0xFF, which a
     * one-byte read must return as 255 and not as the end marker -1.
     */
    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (i - 3);
        return b;
    }

    /**
     * Reads through a 3-byte buffer, so any stream longer than 3 bytes takes several reads. It
     * sums the counts until -1, which checks that partial reads and the end of the stream are
     * reported correctly.
     */
    private static int drain(InputStream in) throws IOException {
        int count = 0;
        byte[] buf = new byte[3];
        for (int r; (r = in.read(buf)) != -1; ) count += r;
        return count;
    }

    @Test
    public void lengthLimitedStreamThrowsOnlyWhenDataEndsEarly() throws IOException {
        // Only 4 of the promised 10 bytes exist, so running out early is expected to throw and not
        // to end quietly.
        assertThrows(IOException.class, () -> drain(new LengthLimitedInputStream(new ByteArrayInputStream(bytes(4)), 10)));
        // A length equal to the data: all 7 bytes come back, and then -1 comes back with no error.
        LengthLimitedInputStream exact = new LengthLimitedInputStream(new ByteArrayInputStream(bytes(7)), 7);
        assertEquals(7, exact.available());
        assertEquals(7, drain(exact));
        assertEquals(-1, exact.read());
        // Data of 2 bytes with a declared length of 3. After two reads, available still reports
        // the 1 byte that was promised, and the third read throws.
        LengthLimitedInputStream single = new LengthLimitedInputStream(new ByteArrayInputStream(bytes(2)), 3);
        single.read();
        single.read();
        assertEquals(1, single.available());
        assertThrows(IOException.class, single::read);
    }

    @Test
    public void limitedStreamStopsAtMarkLimitUntilReset() throws IOException {
        RecyclableInputStream recyclable = new RecyclableInputStream();
        recyclable.wrapped = new ByteArrayInputStream(bytes(10));
        LimitedInputStream limited = new LimitedInputStream(recyclable);
        // The mark limit of 5 caps how far the stream can be read. Reading 8 gives 5, and after
        // that read, skip and available all report the end.
        limited.mark(5);
        byte[] buf = new byte[8];
        assertEquals(5, limited.read(buf, 0, 8));
        assertEquals(-1, limited.read());
        assertEquals(0, limited.skip(2));
        assertEquals(0, limited.available());
        // After reset the cap is gone and the stream starts again at the beginning, so draining it
        // returns all 10 bytes.
        limited.reset();
        assertEquals(10, drain(limited));
    }

    @Test
    public void recyclableStreamKeepsLastErrorAndPoolsCleared() {
        RecyclableInputStream recyclable = new RecyclableInputStream();
        IOException failure = new IOException("broken");
        // A wrapped stream whose every read fails, so the error must come up through the
        // recyclable stream's read.
        recyclable.wrapped = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        };
        assertThrows(IOException.class, () -> recyclable.read(new byte[4], 0, 4));
        // The very same exception object is kept on the stream, not a copy or a wrapper.
        assertSame(failure, recyclable.exception);
        // Release clears both the stored exception and the wrapped stream, so a pooled instance
        // carries nothing over from its last use.
        recyclable.release();
        assertNull(recyclable.exception);
        assertNull(recyclable.wrapped);
        // The pool is static and shared by tests. remove returning true proves that release added
        // the stream, and taking it back out leaves the pool as it was.
        synchronized (RecyclableInputStream.POOL) {
            assertTrue(RecyclableInputStream.POOL.remove(recyclable));
        }
    }

    @Test
    public void byteBufferStreamReadsUnsignedAndResetsToMark() throws IOException {
        ByteBufferInputStream in = new ByteBufferInputStream(ByteBuffer.wrap(new byte[]{(byte) 0xFF, 1, 2, 3, 4}));
        // Reset before any mark is expected to throw.
        assertThrows(IOException.class, in::reset);
        assertEquals(255, in.read());
        // Marks at position 1, just after the first byte was read.
        in.mark(0);
        byte[] buf = new byte[10];
        // Asks for 10 bytes but only the 4 that remain are returned, and the next read reports -1.
        assertEquals(4, in.read(buf, 0, 10));
        assertEquals(-1, in.read(buf, 0, 10));
        // Back to position 1. Skipping 2 moves to index 3, whose byte has the value 3.
        in.reset();
        assertEquals(2, in.skip(2));
        assertEquals(3, in.read());
    }

    /** Records what the cache reports as evicted. */
    static final class RecordingCache extends SizedLruCache {
        /**
         * Keys in the order they were reported evicted, for the list asserts below.
         */
        final List<Object> evicted = new ArrayList<>();

        /**
         * The first argument is 0 and the second is the size limit, in the units that getSize
         * returns.
         */
        RecordingCache(long limit) {
            super(0, limit);
        }

        @Override
        public int getSize(Object item) {
            // A String weighs its length and anything else weighs 1, so every value in the test
            // below can be counted by hand.
            return item instanceof String ? ((String) item).length() : 1;
        }

        @Override
        public void onItemEvicted(Object key, Object value) {
            evicted.add(key);
        }
    }

    @Test
    public void lruCacheEvictsLeastRecentlyUsedBySize() {
        // Trace with limit 6: a, b and c weigh 2 each, for a total of 6. Getting a makes b the
        // least recent, so adding d (weight 1, total 7) evicts b and leaves a size of 5. Putting c
        // again returns the old value, changes no size and makes c the most recent.
        RecordingCache cache = new RecordingCache(6);
        cache.put("a", "xx");
        cache.put("b", "yy");
        cache.put("c", "zz");
        assertEquals("xx", cache.get("a"));
        cache.put("d", "w");
        assertEquals(Arrays.asList("b"), cache.evicted);
        assertNull(cache.get("b"));
        assertEquals(5, cache.currentSize);
        assertEquals("zz", cache.put("c", "zz"));
        assertEquals(1, cache.evicted.size());
        // "sixsix" weighs 6, the whole limit. Only it is reported evicted and nothing is stored
        // for it, while a, c and d stay.
        assertNull(cache.put("big", "sixsix"));
        assertEquals(Arrays.asList("b", "big"), cache.evicted);
        assertNull(cache.get("big"));
        // The order from oldest is now a, d, c, with sizes 2, 1 and 2. Trimming to 3 evicts only
        // a, so the size becomes 3 and c remains.
        cache.setSizeLimit(3);
        cache.trimToSize(3);
        assertEquals(3, cache.currentSize);
        assertNull(cache.get("a"));
        assertEquals("zz", cache.get("c"));
    }

    @Test
    public void mappedRegionFeedsSameBytesToEveryDigest() throws Exception {
        File file = File.createTempFile("region", ".bin");
        byte[] data = bytes(64);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.write(data);
            FileChannel channel = raf.getChannel();
            // Over a file of 64 bytes, built with the arguments 16 and 40.
            SizedLruCache region = new SizedLruCache(channel, 16, 40);
            assertEquals(40, region.a_4());
            // Two separate digests, so the test can confirm that each of them receives the same
            // bytes.
            MessageDigest[] digests = {MessageDigest.getInstance("SHA-256"), MessageDigest.getInstance("SHA-256")};
            region.c(digests, 4, 10);
            MessageDigest expected = MessageDigest.getInstance("SHA-256");
            // The expected hash covers file bytes 20 to 29, which is the region start of 16 plus
            // the 4 passed below, taken for 10 bytes.
            expected.update(data, 20, 10);
            byte[] want = expected.digest();
            assertArrayEquals(want, digests[0].digest());
            assertArrayEquals(want, digests[1].digest());
        } finally {
            file.delete();
        }
    }

    @Test
    public void throttleAcceptsOncePerInterval() {
        // Built with 3 and an interval of 1000 ms. The checks advance Robolectric's shadow clock,
        // so the test never waits in real time.
        SizedLruCache throttle = new SizedLruCache(3, 1000);
        assertTrue(throttle.shouldRefresh());
        assertFalse(throttle.shouldRefresh());
        // One millisecond short of the interval is still refused, and reaching exactly 1000 ms is
        // accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertFalse(throttle.shouldRefresh());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(throttle.shouldRefresh());
    }

    @Test
    public void hashCachedMapRecomputesHashAfterEveryChange() {
        HashCachedMap<String, Integer> map = new HashCachedMap<>();
        Map<String, Integer> plain = new HashMap<>();
        map.put("a", 1);
        map.put("b", 2);
        plain.put("a", 1);
        plain.put("b", 2);
        assertEquals(plain.hashCode(), map.hashCode());
        map.setValueAt(map.indexOfKey("a"), 5);
        plain.put("a", 5);
        assertEquals(plain.hashCode(), map.hashCode());
        map.remove("b");
        plain.remove("b");
        assertEquals(plain.hashCode(), map.hashCode());
        SimpleArrayMap<String, Integer> more = new SimpleArrayMap<>();
        more.put("c", 3);
        map.putAll(more);
        plain.put("c", 3);
        assertEquals(plain.hashCode(), map.hashCode());
        map.keySet().remove("c");
        plain.remove("c");
        assertEquals(plain.hashCode(), map.hashCode());
    }

    /**
     * An enum with no number, which is expected to be written by its name.
     */
    enum Plain { LEAF }

    /**
     * A ProtoEnum whose number is 7, which is expected to be written as the number and not the
     * name.
     */
    enum Numbered implements ProtoEnum {
        ROOT;

        @Override
        public int getNumber() {
            return 7;
        }
    }

    /**
     * Value encoders are given for String and Boolean only. Numbers, arrays, lists, maps and enums
     * are left to the context's own handling, which the tests below check. skipNulls is passed
     * straight through.
     */
    private static String json(Object value, boolean skipNulls, HashMap objectEncoders) throws IOException {
        StringWriter out = new StringWriter();
        HashMap valueEncoders = new HashMap();
        valueEncoders.put(String.class, (ValueEncoder) (o, ctx) -> ((ValueEncoderContext) ctx).add((String) o));
        valueEncoders.put(Boolean.class, (ValueEncoder) (o, ctx) -> ((ValueEncoderContext) ctx).add((Boolean) o));
        JsonEncoderContext context = new JsonEncoderContext(out, objectEncoders, valueEncoders, new MapEntryEncoder(0), skipNulls);
        context.writeValue(value);
        // Flushes the context's writer so everything written reaches the StringWriter before it is
        // read.
        context.writer.flush();
        return out.toString();
    }

    @Test
    public void jsonContextWritesValuesByTheirRules() throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("n", 1.5);
        map.put("gone", null);
        map.put("raw", new byte[]{1, 2, 3});
        map.put("ints", new int[]{1, 2});
        map.put("list", Arrays.asList(true, "s"));
        map.put("kind", Plain.LEAF);
        map.put("num", Numbered.ROOT);
        // With skipNulls set, the null entry is dropped. The bytes 1, 2 and 3 become the Base64
        // string "AQID", the int array becomes a JSON array, and the enums become "LEAF" and 7.
        assertEquals("{\"n\":1.5,\"raw\":\"AQID\",\"ints\":[1,2],\"list\":[true,\"s\"],\"kind\":\"LEAF\",\"num\":7}",
                json(map, true, new HashMap()));
        // With skipNulls off, the same kind of null entry is written out as null.
        assertEquals("{\"gone\":null}", json(java.util.Collections.singletonMap("gone", null), false, new HashMap()));
        // A map key that is not a string is expected to fail, with a message naming its value and
        // class.
        EncodingException badKey = assertThrows(EncodingException.class, () -> json(java.util.Collections.singletonMap(3, "x"), true, new HashMap()));
        assertTrue(badKey.getMessage().contains("got 3 of type class java.lang.Integer"));
        // A type with no encoder registered is expected to fail and not to be skipped.
        EncodingException noEncoder = assertThrows(EncodingException.class, () -> json(new Object(), true, new HashMap()));
        assertTrue(noEncoder.getMessage().startsWith("Couldn't find encoder for type java.lang.Object"));
    }

    @Test
    public void mapEntryEncoderWritesKeyThenValue() throws IOException {
        HashMap encoders = new HashMap();
        // Registers MapEntryEncoder for SimpleEntry, so the entries below are written as key and
        // value objects.
        encoders.put(AbstractMap.SimpleEntry.class, new MapEntryEncoder(1));
        // Within an array, the entry appears as an object with key "k", followed by its long array
        // value as [4].
        assertEquals("[{\"key\":\"k\",\"value\":[4]}]",
                json(new Object[]{new AbstractMap.SimpleEntry<>("k", new long[]{4})}, false, encoders));
        // With skipNulls set, the null key is left out and only value remains.
        assertEquals("{\"value\":2}", json(new AbstractMap.SimpleEntry<>(null, 2), true, encoders));
    }

    @Test
    public void executorProviderDispatchesOnItsQualifiedExecutor() {
        Map<Class<?>, List<Runnable>> ran = new HashMap<>();
        // A fake that returns, for any qualified request, an executor that files each task under
        // the request's qualifier class and then runs it at once.
        j2.n_2 container = qualified -> (Executor) r -> {
            ran.computeIfAbsent(((c4.p_2) qualified).qualifier, k -> new ArrayList<>()).add(r);
            r.run();
        };
        AtomicInteger runs = new AtomicInteger();
        CoroutineDispatcher blocking = (CoroutineDispatcher) ExecutorProvider.BLOCKING_EXECUTOR.b(container);
        // With the tasks run inline, both dispatches finish before the count is checked.
        blocking.dispatch(Dispatchers.getUnconfined(), runs::incrementAndGet);
        CoroutineDispatcher light = (CoroutineDispatcher) ExecutorProvider.LIGHTWEIGHT_EXECUTOR.b(container);
        light.dispatch(Dispatchers.getUnconfined(), runs::incrementAndGet);
        assertEquals(2, runs.get());
        // The blocking provider went through the Blocking qualifier and the lightweight one
        // through UiThread, one task each, and no other qualifier was used.
        assertEquals(1, ran.get(com.google.firebase.annotations.concurrent.Blocking.class).size());
        assertEquals(1, ran.get(com.google.firebase.annotations.concurrent.UiThread.class).size());
        assertEquals(2, ran.size());
    }

    @Test
    public void scopedProviderCallsDelegateOnceAndRejectsRecursiveChange() {
        AtomicInteger calls = new AtomicInteger();
        // The first call returns null and any later call would return "late", so calls staying at
        // 1 shows that the null result is kept and the delegate is not asked again.
        Provider scoped = ScopedProvider.of(() -> calls.incrementAndGet() == 1 ? null : "late");
        // Wrapping a provider that is already scoped returns it unchanged, not a second layer.
        assertSame(scoped, ScopedProvider.of(scoped));
        assertNull(scoped.get());
        assertNull(scoped.get());
        assertEquals(1, calls.get());
        Provider[] self = new Provider[1];
        AtomicInteger depth = new AtomicInteger();
        // On its first call the delegate calls the same provider again. The inner call returns
        // "inner", and the outer result "inner!" differs from it, which is expected to throw
        // IllegalStateException.
        self[0] = ScopedProvider.of(() -> depth.incrementAndGet() == 1 ? self[0].get() + "!" : "inner");
        assertThrows(IllegalStateException.class, () -> self[0].get());
    }

    @Test
    public void objectPoolIsLifoBoundedAndRejectsDoubleRelease() {
        // Capacity 2. Releasing the same object twice is refused with an exception, and a third
        // object is refused by returning false once the pool is full.
        ObjectPool pool = new ObjectPool(2);
        Object a = new Object();
        Object b = new Object();
        assertTrue(pool.release(a));
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(new Object()));
        // Acquisition is last-in, first-out: b comes back before a, and an empty pool returns
        // null.
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        // A capacity of 0 is rejected when the pool is constructed.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }

    @Test
    public void contentCommitGoesToListenerFirst() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger delegateCalls = new AtomicInteger();
        BaseInputConnection delegate = new BaseInputConnection(view, false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, android.os.Bundle opts) {
                delegateCalls.incrementAndGet();
                return false;
            }
        };
        Uri uri = Uri.parse("content://x/image.png");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("image", new String[]{"image/png"}));
        List<Uri> seen = new ArrayList<>();
        // This listener accepts the content, so the commit succeeds without the delegate being
        // called, and the listener receives the original URI.
        ContentCommitConnection taking = new ContentCommitConnection(delegate, (content, flags, opts) -> {
            seen.add(content.impl.getContentUri());
            return true;
        });
        assertTrue(taking.commitContent(info, 0, null));
        assertEquals(0, delegateCalls.get());
        assertEquals(Arrays.asList(uri), seen);
        // This listener returns false for non-null content, so the call falls through to the
        // delegate, whose false is returned.
        ContentCommitConnection passing = new ContentCommitConnection(delegate, (content, flags, opts) -> content == null);
        assertFalse(passing.commitContent(info, 0, null));
        assertEquals(1, delegateCalls.get());
    }

    @Test
    public void lifecycleObserverMarksAppStoppedThroughALifecycle() {
        PlantIdApplication app = (PlantIdApplication) RuntimeEnvironment.getApplication();
        // Set to false first so the assert after ON_STOP shows the observer's change and not an
        // earlier value.
        app.wasStopped = false;
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.addObserver(new AppLifecycleObserver());
        // ON_RESUME moves the registry up through the created and started states without setting
        // the flag.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertFalse(app.wasStopped);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertTrue(app.wasStopped);
    }

    @Test
    public void singletonClientIsMadeOnceOnTheApplicationContext() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        android.content.Context wrapped = new android.content.ContextWrapper(app);
        // A wrapper context and the application give the same instance, and the instance holds the
        // application rather than the wrapper it was first asked with.
        assertSame(SingletonHolder.getInstance(wrapped), SingletonHolder.getInstance(app));
        assertSame(app, SingletonHolder.getInstance(wrapped).context);
    }
}
