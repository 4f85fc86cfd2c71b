/*
 * Wraps a ByteReader with the basic reads CFF parsing needs: single bytes converted to shorts,
 * unsigned 16-bit counts, and arrays of variable-width offsets. The same instance is passed to
 * each CffIndex, which reads through it and through the exposed stream, so all reads advance one
 * shared position.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.c.a.i.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.support.foundation.ByteReader;

class CffReader {
    private final ByteReader reader;

    CffReader(ByteReader byteReader) {
        this.reader = byteReader;
    }

    short readCount() {
        return TypeHelper.toInt16(Byte.valueOf(this.reader.readByte()), 6);
    }

    /**
     * Reads an unsigned 16-bit value, which CffIndex uses as the INDEX count.
     */
    int readInt() {
        return this.reader.readUShort();
    }

    short readOffSize() {
        return TypeHelper.toInt16(Byte.valueOf(this.reader.readByte()), 6);
    }

    // reads i big-endian offsets of s bytes each
    int[] readOffsets(short s, int i) {
        int[] iArr = new int[i];
        // All s * i bytes are fetched in one read and then split into offsets.
        byte[] bytes = this.reader.readBytes(s * i);
        for (int i2 = 0; i2 < i; i2++) {
            for (int i3 = 0; i3 < s; i3++) {
                iArr[i2] = iArr[i2] | TypeHelper.toInt32(Byte.valueOf(bytes[(i2 * s) + i3]), 6);
                // Each byte is OR-ed in and then shifted left, except after the last byte; with s
                // = 2 and bytes 0x01, 0x02 the value goes 0x01, 0x100, 0x102.
                if (s - i3 - 1 > 0) {
                    iArr[i2] = iArr[i2] << 8;
                }
            }
        }
        return iArr;
    }

    ByteReader getStream() {
        return this.reader;
    }

    CffIndex readIndex() {
        return new CffIndex(this);
    }
}
