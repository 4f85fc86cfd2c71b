/*
 * Wraps another Stream so that, once close() is called, every read, write, seek, position, length
 * or flush call throws IllegalStateException instead of reaching the wrapped stream. canRead
 * answers false after closing rather than throwing, and close itself can be called again without
 * error. The wrapped stream is never closed here, so its owner still controls its lifetime.
 */
package com.belvovio.signature.internal.visio.model;

final class GuardedStream extends com.belvovio.signature.internal.visio.model.runtime.system.io.Stream 
{
  private com.belvovio.signature.internal.visio.model.runtime.system.io.Stream inner;
  private boolean closed = false;

  public GuardedStream(com.belvovio.signature.internal.visio.model.runtime.system.io.Stream inner)
  {
    // A null wrapped stream is rejected at construction, so no later call needs a null check.
    if (inner == null) 
    	throw new IllegalArgumentException("stream");
    
    this.inner = inner;
  }

  /**
   * Called first in every delegating method, so a closed wrapper never forwards a call to the
   * wrapped stream.
   */
  private void checkNotClosed()
  {
    if (this.closed)
    {
      throw new IllegalStateException("Wrapper has been closed or disposed");
    }
  }

  @Override
  public boolean canRead() throws Exception
  {
    return this.closed ? false : this.inner.canRead();
  }

  // Closing the wrapper only flushes the wrapped stream and leaves it open.
  @Override
  public void close() throws Exception {
    // Only the first close flushes; repeated calls only set the flag again.
    if (!this.closed) 
    	this.inner.flush();

    this.closed = true;
  }

  @Override
  public void flush() throws Exception
  {
    checkNotClosed();

    this.inner.flush();
  }

  @Override
  public long getLength() throws Exception
  {
    checkNotClosed();

    return this.inner.getLength();
  }

  @Override
  public long getPosition() throws Exception
  {
    checkNotClosed();

    return this.inner.getPosition();
  }

  @Override
  public void setPosition(long value) throws Exception
  {
    checkNotClosed();

    this.inner.setPosition(value);
  }

  @Override
  public int read(byte[] buffer, int offset, int count) throws Exception
  {
    checkNotClosed();

    return this.inner.read(buffer, offset, count);
  }

  @Override
  public int readByte() throws Exception
  {
    checkNotClosed();

    return this.inner.readByte();
  }

  @Override
  public long seek(long offset, int origin) throws Exception
  {
    checkNotClosed();

    return this.inner.seek(offset, origin);
  }

  @Override
  public void write(byte[] src, int offset, int count) throws Exception
  {
    checkNotClosed();

    this.inner.write(src, offset, count);
  }

  @Override
  public void writeByte(byte value) throws Exception
  {
    checkNotClosed();

    this.inner.writeByte(value);
  }
}
