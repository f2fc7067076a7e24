/*
 * Wraps a stream and counts the bytes it delivers so that reaching end of stream too early becomes
 * an IOException instead of a silent short read. Both read methods funnel their results through
 * updateBytesRead, which adds counts and checks the total when the wrapped stream reports -1.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that throws an {@link IOException} if the wrapped stream ends before the
 * expected number of bytes has been read.
 */
public final class LengthLimitedInputStream extends FilterInputStream {
    public final long expectedLength;
    /**
     * Running count of bytes returned by reads; skipped bytes are not counted.
     */
    public int bytesRead;

    public LengthLimitedInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int read() throws IOException {
        int val = super.read();
        // A returned byte counts as 1; -1 is passed on as the end-of-stream signal.
        updateBytesRead(val >= 0 ? 1 : -1);
        return val;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        // Goes through the three-argument read so each byte is counted exactly once.
        return read(bytes, 0, bytes.length);
    }

    @Override
    public synchronized int read(byte[] bytes, int byteOffset, int byteCount) throws IOException {
        int read = super.read(bytes, byteOffset, byteCount);
        updateBytesRead(read);
        return read;
    }

    @Override
    public synchronized int available() throws IOException {
        long remaining = expectedLength - bytesRead;
        return (int) Math.max(remaining, in.available());
    }

    public void updateBytesRead(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else {
            // Example: expected 100 and 60 read, then -1 throws with "expected: 100, but read:
            // 60"; once 100 or more have been read, end of stream is accepted.
            long remaining = expectedLength - bytesRead;
            if (remaining > 0) {
                throw new IOException(
                        "Failed to read all expected data, expected: "
                                + expectedLength
                                + ", but read: "
                                + bytesRead);
            }
        }
    }
}
