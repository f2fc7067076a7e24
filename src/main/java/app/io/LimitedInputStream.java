/*
 * Caps how many bytes can be read or skipped after mark(readLimit) and passes data through
 * unchanged otherwise. remainingLimit holds the bytes still allowed: every read and skip is first
 * clamped by clampToLimit and then charged by consume, and reset removes the cap.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * A stream wrapper that, after {@code mark} is called, returns no more bytes than the read limit
 * passed to {@code mark}, until {@code reset} is called.
 */
public final class LimitedInputStream extends FilterInputStream {
  /**
   * Sentinel meaning no mark is active, so reads and skips are not limited.
   */
  private static final int NO_MARK_LIMIT = Integer.MIN_VALUE;
  public int remainingLimit = NO_MARK_LIMIT;

  public LimitedInputStream(RecyclableInputStream inputStream) {
    super(inputStream);
  }

  @Override
  public int read() throws IOException {
    // An exhausted limit reports end of stream without touching the wrapped stream.
    if (clampToLimit(1) == -1) {
      return -1;
    }
    int result = super.read();
    consume(1);
    return result;
  }

  @Override
  public synchronized void mark(int readLimit) {
    super.mark(readLimit);

    // The cap counts from here: after mark(10) and 8 bytes read, a request for 5 bytes is clamped
    // to 2 and the next read returns -1.
    remainingLimit = readLimit;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();

    remainingLimit = NO_MARK_LIMIT;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long toSkip = clampToLimit(byteCount);
    if (toSkip == -1) {
      // skip reports 0 rather than -1 once the limit is used up.
      return 0;
    }
    long skipped = super.skip(toSkip);
    consume(skipped);
    return skipped;
  }

  @Override
  public int available() throws IOException {
    return remainingLimit == NO_MARK_LIMIT
        ? super.available()
        : Math.min(remainingLimit, super.available());
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int clampedByteCount = (int) clampToLimit(byteCount);
    if (clampedByteCount == -1) {
      return -1;
    }
    int read = super.read(buffer, byteOffset, clampedByteCount);
    consume(read);
    return read;
  }

  public long clampToLimit(long byteCount) {
    if (remainingLimit == 0) {
      // -1 signals the limit is spent; the read methods pass it on as end of stream.
      return -1;
    } else if (remainingLimit != NO_MARK_LIMIT && byteCount > remainingLimit) {
      return remainingLimit;
    }
    return byteCount;
  }

  public void consume(long count) {
    // -1 from the wrapped stream marks end of data and is not charged, so it cannot raise the
    // remaining limit.
    if (remainingLimit != NO_MARK_LIMIT && count != -1) {
      remainingLimit -= count;
    }
  }
}
