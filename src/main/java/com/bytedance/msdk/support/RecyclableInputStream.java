package com.bytedance.msdk.support;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * An input stream that catches {@link IOException}s from its wrapped inputstream and
 * instead saves the exception for future retrieval or throwing.
 */
public class RecyclableInputStream extends InputStream {
  /**
   * The pool is shared by all threads and every access synchronizes on the queue itself.
   */
  public static final Queue<RecyclableInputStream> POOL =
      PoolFactory.createQueue(0);

  public InputStream wrapped;
  public IOException exception;

  /**
   * Get a {@link RecyclableInputStream} from the pool wrapping the given
   * inputstream.
   *
   * @param toWrap the inputstream to wrap
   * @return RecyclableInputStream instance
   */
  @NonNull
  public static RecyclableInputStream obtain(@NonNull InputStream toWrap) {
    RecyclableInputStream result;
    synchronized (POOL) {
      // poll() gives null on an empty pool, and a new instance is then built outside the lock.
      result = POOL.poll();
    }
    if (result == null) {
      result = new RecyclableInputStream();
    }
    result.setWrapped(toWrap);
    return result;
  }

  @Override
  public int available() throws IOException {
    // available, close, mark and reset still throw the wrapped stream's IOException.
    return wrapped.available();
  }

  @Override
  public void close() throws IOException {
    wrapped.close();
  }

  @Override
  public void mark(int readLimit) {
    wrapped.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  /**
   * Reads never throw. An IOException is stored and reported as end of stream (-1), so callers
   * must check getException() after reading.
   */
  @Override
  public int read(byte[] buffer) {
    int result;
    try {
      result = wrapped.read(buffer);
    } catch (IOException ex) {
      // A later failure overwrites any earlier stored exception.
      exception = ex;
      result = -1;
    }
    return result;
  }

  /**
   * Release this stream so it can be reused later to wrap another inputstream.
   */
  public void release() {
    // Both fields are cleared before pooling, so the next obtain() sees neither the old stream nor
    // its error. The wrapped stream is not closed, and this instance must not be used after
    // release.
    exception = null;
    wrapped = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    wrapped.reset();
  }

  @Override
  public long skip(long byteCount) {
    long result;
    try {
      result = wrapped.skip(byteCount);
    } catch (IOException ex) {
      exception = ex;
      // A failed skip is stored and reported as zero bytes skipped.
      result = 0L;
    }
    return result;
  }

  public void setWrapped(@NonNull InputStream toWrap) {
    wrapped = toWrap;
  }

  /**
   * Get the exception thrown during a read, or null if one was not thrown.
   */
  @Nullable
  public IOException getException() {
    return exception;
  }

  @Override
  public int read(byte[] buffer, int offset, int byteCount) {
    int result;
    try {
      result = wrapped.read(buffer, offset, byteCount);
    } catch (IOException ex) {
      exception = ex;
      result = -1;
    }
    return result;
  }

  @Override
  public int read() {
    int result;
    try {
      result = wrapped.read();
    } catch (IOException ex) {
      exception = ex;
      result = -1;
    }
    return result;
  }
}
