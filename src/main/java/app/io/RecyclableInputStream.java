/*
 * Forwards every call to a replaceable wrapped stream and keeps the most recent IOException thrown
 * by its reads and skips in exception. Instances go back to a shared pool through release, which
 * clears both fields first.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A reusable {@link InputStream} wrapper that remembers the last {@link IOException} thrown by the
 * wrapped stream.
 */
public final class RecyclableInputStream extends InputStream {
  /**
   * Shared pool of released instances; release adds to it while holding the pool's own lock.
   */
  public static final ArrayDeque<RecyclableInputStream> POOL = new ArrayDeque<>(0);
  public InputStream wrapped;
  public IOException exception;

  public void release() {
    exception = null;
    // After release no stream is wrapped, so any call before wrapped is set again throws
    // NullPointerException.
    wrapped = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override
  public int read() throws IOException {
    try {
      return wrapped.read();
    } catch (IOException e) {
      // The exception is stored and then rethrown, so callers still see the failure.
      exception = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] b) throws IOException {
    try {
      return wrapped.read(b);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    try {
      return wrapped.read(b, off, len);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public void mark(int readLimit) {
    wrapped.mark(readLimit);
  }

  @Override
  public void close() throws IOException {
    wrapped.close();
  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public synchronized void reset() throws IOException {
    wrapped.reset();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return wrapped.skip(byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public int available() throws IOException {
    return wrapped.available();
  }
}
