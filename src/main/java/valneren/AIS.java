/*
 * Exposes a native stream handle as a java.io.InputStream; each method it overrides is native, and
 * the Java side only stores the handle.
 */
package valneren;

import java.io.InputStream;

public final class AIS extends InputStream {
  // Native handle; field name is read by the native implementation
  private final long s;

  public AIS(long handle) {
    s = handle;
  }

  @Override
  public native int available();

  @Override
  public native void close();

  @Override
  public native void mark(int readLimit);

  @Override
  public native boolean markSupported();

  @Override
  public native int read();

  @Override
  public native int read(byte[] buffer, int byteOffset, int byteCount);

  @Override
  public native void reset();

  @Override
  public native long skip(long byteCount);
}
