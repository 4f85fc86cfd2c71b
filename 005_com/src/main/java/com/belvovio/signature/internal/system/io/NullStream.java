/*
 * A byte stream that holds no data. Reads return nothing, writes and length changes are discarded,
 * flush does nothing, and the length and position always report zero.
 */
package com.belvovio.signature.internal.system.io;

import com.belvovio.signature.internal.core.lib.shared.internal.Exceptions.NotSupportedDetail;

class NullStream extends ByteStream {

    public NullStream() {
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public void flush() {
    }
    @Override
    public long getLength() {
        return 0;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public void setPosition(final long value) {
        // Setting the position throws NotSupportedDetail, while seek below succeeds and returns 0.
        throw new NotSupportedDetail(
                "The NullStream does not support setPosition operation."
        );
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int count) {
        // Returns 0 bytes read for any buffer and count, and leaves the buffer untouched.
        return 0;
    }

    @Override
    public int readByte() {
        // Returns -1 as the end-of-stream result, since there is never a byte to read.
        return -1;
    }

    @Override
    public long seek(final long offset, final int origin) {
        return 0;
    }

    @Override
    public void setLength(final long value) {
    }

    @Override
    public void write(final byte[] buffer, final int offset, final int count) {
    }

    @Override
    public void writeByte(final byte value) {
    }
}
