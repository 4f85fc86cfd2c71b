/*
 * Writes the same fields as CompactFormatRecord, shifted four bytes later, into a 15-byte record
 * with bytes 0-3 left zero: a two-byte index at 4, the item count at 8, the flag word at 12 and
 * the option byte at 14.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class ExtendedFormatRecord extends RecordBase {
    ExtendedFormatRecord(FormatSource format) {
        recordType = 1165;
        data = new byte[15];
        System.arraycopy(ByteConverter.getBytes(format.getIndex()), 0, data, 4, 2);
        // An index of 65534 also sets bytes 6-7 to 0xFF.
        if ((format.getIndex() & 0xffff) == 65534) {
            data[6] = (byte) 255;
            data[7] = (byte) 255;
        }
        // Without an item list the count stays zero.
        if (format.items != null)
            System.arraycopy(ByteConverter.getBytes(format.items.size()), 0, data, 8, 4);
        short flags = 0;
        // Bit 0x1 is set when flag1Off is false, while every other flag sets its bit when true.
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
        // The flag word uses bits only up to 0x1000, so it fits the two bytes copied.
        System.arraycopy(ByteConverter.getBytes(flags), 0, data, 12, 2);
        byte alignment = 0;
        if (format.hasOption())
            alignment = (byte) (alignment | 0x1);
        data[14] = alignment;
    }
}
