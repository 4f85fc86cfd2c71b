/*
 * Write-only base for encoding streams: write passes each block to the wrapped target unchanged,
 * and subclasses override it to encode first. Reading, seeking, setting the length or position,
 * and single-byte writes all throw, so data must arrive through write(byte[], int, int). Length
 * and position are reported from the target.
 */
package com.belvovio.signature.internal.c.a.s.i.stream;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Stream that supports encoding into another stream.
 *
 */
public class DelegatingStream extends RandomAccessStream {

    /**
     * Stream to write into.
     */
    protected final RandomAccessStream target;

    /**
     * CTOR.
     *
     * @param target Stream to write into.
     */
    public DelegatingStream(RandomAccessStream target) {
        this.target = target;
    }

    /**
     * Flush and close do nothing, so the target is neither flushed nor closed here; whoever
     * created the target must do both.
     */
    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public long seek(long offset, int origin) {
        throw new InvalidOperationException2();
    }

    @Override
    public void setLength(long value) {
        throw new InvalidOperationException2();
    }

    @Override
    public int readByte() {
        throw new InvalidOperationException2();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        throw new InvalidOperationException2();
    }

    @Override
    public void writeByte(byte value) {
        throw new InvalidOperationException2();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        target.write(buffer, offset, count);
    }

    @Override
    public boolean canRead() {
        return false;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    /**
     * Reports the target's own figures, which include any bytes written to it before this wrapper
     * existed.
     */
    @Override
    public long getLength() {
        return target.getLength();
    }

    @Override
    public long getPosition() {
        return target.getPosition();
    }

    @Override
    public void setPosition(long value) {
        throw new InvalidOperationException2();
    }
}
