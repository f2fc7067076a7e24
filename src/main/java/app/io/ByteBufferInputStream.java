/*
 * Streams bytes out of a ByteBuffer by advancing the buffer's own position, so reads, skips and
 * reset all act on that shared buffer state. Mark records the current position and reset moves
 * back to it.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An implementation of {@link InputStream} that reads its data from a {@link ByteBuffer}.
 */
public final class ByteBufferInputStream extends InputStream {

    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set; reset refuses in that state.
     */
    public int markPosition = -1;

    /**
     * Construct a new {@link InputStream} that wraps the given {@link ByteBuffer}.
     */
    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public synchronized void mark(int readLimit) {
        // readLimit is not enforced; the mark stays valid however far reading goes.
        markPosition = buffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking turns the signed byte into 0..255 so -1 stays reserved for end of stream; a byte
        // of 0xF0 (-16) is returned as 240.
        return buffer.get() & 0xFF;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) buffer).position(markPosition);
    }

    @Override
    public long skip(long byteCount) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Clamps to what remains: asking to skip 100 with 30 left moves the position by 30 and
        // returns 30.
        long toSkip = Math.min(byteCount, buffer.remaining());
        ((Buffer) buffer).position((int) (buffer.position() + toSkip));
        return toSkip;
    }

    @Override
    public int read(byte[] bytes, int byteOffset, int byteCount) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // A request larger than the remaining bytes returns a short count; byteCount 0 returns 0
        // while data remains.
        int toRead = Math.min(byteCount, buffer.remaining());
        buffer.get(bytes, byteOffset, toRead);
        return toRead;
    }

}
