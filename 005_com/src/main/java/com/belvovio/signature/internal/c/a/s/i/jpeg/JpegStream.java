/*
 * Extends OffsetStream with a big-endian writeShort that writes the high byte first and keeps only
 * the low 16 bits of the value.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class JpegStream extends OffsetStream {

    public JpegStream(RandomAccessStream stream) {
        super(stream);
    }

    public void writeShort(int value) {
        ensureWritable();
        writeByte((byte) ((value & 0xffff) >> 8));
        writeByte((byte) (0xFF & (value & 0xffff)));
    }
}
