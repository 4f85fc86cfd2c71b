/*
 * Abstract byte source offering read, seek, position, length, a single-byte read and an end test.
 * A subclass can hold a fallback source and forward calls to it.
 */
package com.belvovio.signature.internal.c.a.i.internal.source;

public abstract class ImageSource {
    // When set, calls are delegated to this source.
    protected ImageSource fallback = null;

    /**
     * The buffer is an array holder, so an implementation can put a new or resized array in
     * buffer[0] and the caller sees it after the call.
     */
    public abstract int read(byte[][] buffer, long offset, long count);

    public abstract int seek(long position, long origin);

    public abstract long getPosition();

    public abstract long getLength();

    public abstract int readByte();

    public abstract boolean isAtEnd();
}
