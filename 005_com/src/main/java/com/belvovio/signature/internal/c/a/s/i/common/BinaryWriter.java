/*
 * Wraps the io BinaryWriter over a RandomAccessStream. Integer writes are byte-swapped through
 * ByteOrderUtils before they reach it, and bytes pass straight through.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

// Writes big-endian values by reversing the byte order before passing them to the underlying writer
public class BinaryWriter {

    private final com.belvovio.signature.internal.c.a.s.i.io.BinaryWriter writer;

    public BinaryWriter(RandomAccessStream output) {
        this.writer = new com.belvovio.signature.internal.c.a.s.i.io.BinaryWriter(output);
    }

    public final RandomAccessStream getStream() {
        return this.writer.getBaseStream();
    }

    public final void writeInt32(int value) {
        this.writer.writeInt32(ByteOrderUtils.reverseInt32(value));
    }

    public final void writeInt64(long value) {
        this.writer.writeInt32((int) ByteOrderUtils.reverseInt64(value));
    }

    public final void writeInt16(int value) {
        // The short cast keeps only the low 16 bits, so 0x12345 is written as the swapped 0x2345,
        // that is 0x4523.
        this.writer.writeInt16(ByteOrderUtils.reverseInt16((short) value));
    }

    public final void writeByte(byte value) {
        this.writer.writeByte(value);
    }

    /**
     * Writes count bytes of buffer starting at offset, with no reordering.
     */
    public final void writeBytes(byte[] buffer, int offset, int count) {
        this.writer.write(buffer, offset, count);
    }
}
