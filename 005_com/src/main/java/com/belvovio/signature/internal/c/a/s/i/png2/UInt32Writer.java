/*
 * Adds a big-endian 32-bit integer writer on top of OffsetStream and sends the four bytes through
 * its writeSegment.
 */
package com.belvovio.signature.internal.c.a.s.i.png2;

import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

public class UInt32Writer extends OffsetStream {
    public UInt32Writer(RandomAccessStream stream) {
        super(stream);
    }

    // Writes the value as four bytes, most significant first.
    public void writeUInt32(long value) {
        byte[] buffer = new byte[4];
        // Only the low 32 bits survive the shifts and masks: 258 is written as 0, 0, 1, 2.
        buffer[0] = TypeHelper.toByte(TypeHelper.toLong(TypeHelper.toLong(value, 10) >> 24, 10) & 255L, 10);
        buffer[1] = TypeHelper.toByte(TypeHelper.toLong(TypeHelper.toLong(value, 10) >> 16, 10) & 255L, 10);
        buffer[2] = TypeHelper.toByte(TypeHelper.toLong(TypeHelper.toLong(value, 10) >> 8, 10) & 255L, 10);
        buffer[3] = TypeHelper.toByte(TypeHelper.toLong(value, 10) & 255L, 10);
        this.writeSegment(buffer, 0, buffer.length);
    }
}
