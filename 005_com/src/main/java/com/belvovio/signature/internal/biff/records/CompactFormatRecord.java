/*
 * Serializes a FormatSource into 11 bytes: a two-byte index, an item count, a 13-bit flag word and
 * one option byte. Each flag field maps to the bit with the same hex suffix, except flag1Off,
 * whose bit is set when the field is false.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class CompactFormatRecord extends RecordBase {
    CompactFormatRecord(FormatSource format) {
        recordType = 251;
        data = new byte[11];
        System.arraycopy(ByteConverter.getBytes(format.getIndex()), 0, data, 0, 2);
        // An index of 65534 also fills bytes 2-3 with 0xFF; for any other index they stay zero.
        if ((format.getIndex() & 0xffff) == 65534) {
            data[2] = (byte) 255;
            data[3] = (byte) 255;
        }
        // A null item list leaves the count at bytes 4-7 as zero.
        if (format.items != null)
            System.arraycopy(ByteConverter.getBytes(format.items.size()), 0, data, 4, 4);
        short flags = 0;
        // Inverted test: bit 0x1 is set unless flag1Off is true.
        if (!format.flag1Off)
            flags = (short) (flags | 0x1);
        if (format.flag2)
            flags = (short) (flags | 0x2);
        if (format.flag4)
            flags = (short) (flags | 0x4);
        if (format.flag8)
            flags = (short) (flags | 0x8);
        if (format.flag10)
            flags = (short) (flags | 0x10);
        if (format.flag20)
            flags = (short) (flags | 0x20);
        if (format.flag40)
            flags = (short) (flags | 0x40);
        if (format.flag80)
            flags = (short) (flags | 0x80);
        if (format.flag100)
            flags = (short) (flags | 0x100);
        if (format.flag200)
            flags = (short) (flags | 0x200);
        if (format.flag400)
            flags = (short) (flags | 0x400);
        if (format.flag800)
            flags = (short) (flags | 0x800);
        if (format.flag1000)
            flags = (short) (flags | 0x1000);
        System.arraycopy(ByteConverter.getBytes(flags), 0, data, 8, 2);
        // Only bit 0x1 of byte 10 is ever used.
        byte alignment = 0;
        if (format.hasOption())
            alignment = (byte) (alignment | 0x1);
        data[10] = alignment;
    }
}
