/*
 * One entry of a font's table directory. It reads a four-character tag and three 32-bit values,
 * writes them back in the same order, and computes the big-endian 32-bit table checksum.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

public class TableRecord {
    public String tag;
    public int checksum;
    public int offset;
    public int length;

    public TableRecord(BinaryReader reader) {
        this.tag = StringUtils.fromCharArray(reader.readChars(4));
        this.checksum = reader.readInt32();
        this.offset = reader.readInt32();
        this.length = reader.readInt32();
    }

    public final void writeTo(BinaryWriter writer) {
        // Each tag character is written as a single byte, so only its low 8 bits survive. A tag
        // whose length is not 4 changes the size of the written record.
        for (int i = 0; i < this.tag.length(); i++) {
            writer.writeByte((byte) this.tag.charAt(i));
        }
        writer.writeInt32(this.checksum);
        writer.writeInt32(this.offset);
        writer.writeInt32(this.length);
    }

    /**
     * Sums the data as big-endian 32-bit words, wrapping on int overflow. One to three trailing
     * bytes are padded with zeros into a final word. For example, bytes 00 00 00 01 02 give
     * 0x00000001 + 0x02000000 = 0x02000001.
     */
    public static int computeChecksum(byte[] data, int offset, int length) {
        int sum0 = 0;
        int sum1 = 0;
        int sum2 = 0;
        int sum3 = 0;
        int sum = 0;
        int n = offset;
        int nLongs = length / 4;
        for (int i = 0; i < nLongs; i++) {
            sum0 = data[n++] & 0xFF;
            sum1 = data[n++] & 0xFF;
            sum2 = data[n++] & 0xFF;
            sum3 = data[n++] & 0xFF;
            sum += sum0 << 24 | sum1 << 16 | sum2 << 8 | sum3;
        }
        // sum3 needs no reset because the padded final word never uses its lowest byte.
        sum0 = 0;
        sum1 = 0;
        sum2 = 0;
        if (n < offset + length) {
            sum0 = data[n++] & 0xFF;
        }
        if (n < offset + length) {
            sum1 = data[n++] & 0xFF;
        }
        if (n < offset + length) {
            sum2 = data[n++] & 0xFF;
        }
        sum += sum0 << 24 | sum1 << 16 | sum2 << 8;
        return sum;
    }
}
