/*
 * Reads and writes one 16-byte table-directory record and computes table checksums. The record
 * holds a four-byte tag followed by the checksum, offset and length. The constructor consumes the
 * record from a ByteReader in that order, and writeTo emits the fields in the same order.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.shaded.library.engine.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.shaded.library.engine.internal.foundation.ByteWriter;

public class TableRecord {
    public String tag;
    public int checksum;
    public int offset;
    int length;

    public TableRecord(ByteReader reader) {
        this.tag = StringHelper.bytesToString(reader.readBytes(4));
        this.checksum = reader.readInt32();
        this.offset = reader.readInt32();
        this.length = reader.readInt32();
    }

    void writeTo(ByteWriter writer) {
        for (int i = 0; i < tag.length(); i++) {
            // Each char is written as its low eight bits, so the record is 16 bytes only when the
            // tag has four chars.
            writer.writeByte((byte) (tag.charAt(i)));
        }

        writer.writeInt32(this.checksum);
        writer.writeInt32(this.offset);
        writer.writeInt32(this.length);
    }

    // Sums the data as big-endian 32-bit words; trailing bytes are padded with zeros.
    public static int calcChecksum(byte[] bytes, int start, int length) {
        int sum = 0;
        int pos = start;

        // Full words are summed first, then the at most three leftover bytes after them; int
        // overflow wraps around.
        int nLongs = length / 4;
        for (int i = 0; i < nLongs; i++) {
            int b3 = TypeHelper.unsignedValue(Byte.valueOf(bytes[pos++]), 6);
            int b2 = TypeHelper.unsignedValue(Byte.valueOf(bytes[pos++]), 6);
            int b1 = TypeHelper.unsignedValue(Byte.valueOf(bytes[pos++]), 6);
            int b0 = TypeHelper.unsignedValue(Byte.valueOf(bytes[pos++]), 6);
            // Example: bytes 00 00 00 01 00 00 00 02 give the words 1 and 2, so the sum is 3.
            sum = sum + (b0 | (b1 << 8) | (b2 << 16) | (b3 << 24));
        }

        int b0 = 0, b1 = 0, b2 = 0, b3 = 0;

        // A single leftover byte 0x7F becomes the word 0x7F000000.
        if (pos < start + length) {
            b3 = TypeHelper.unsignedValue(Byte.valueOf(bytes[pos++]), 6);
        }
        if (pos < start + length) {
            b2 = TypeHelper.unsignedValue(Byte.valueOf(bytes[pos++]), 6);
        }
        if (pos < start + length) {
            b1 = TypeHelper.unsignedValue(Byte.valueOf(bytes[pos++]), 6);
        }

        return sum + (b0 | (b1 << 8) | (b2 << 16) | (b3 << 24));
    }
}
