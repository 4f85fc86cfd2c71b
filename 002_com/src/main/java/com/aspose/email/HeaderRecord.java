/*
 * Parses a fixed-layout header record from a byte buffer, reading each field at a constant
 * distance from the starting offset. A RecordPrefix occupies the first bytes. The remaining fields
 * follow from byte 6 on as unsigned 16-, 32- and 64-bit values, and extendedLength is derived from
 * lengthLow at the end.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.BitConverter;

class HeaderRecord {
    long checksum;
    int flags;
    RecordPrefix header;
    long signature;
    long createdTime;
    long modifiedTime;
    long offsetTable;
    int recordCount;
    long rootOffset;
    int pageSize;
    int sectorSize;
    long lengthLow;
    long lengthHigh;
    long firstOffset;
    long lastOffset;
    long reserved;
    long reserved2;
    long reserved3;
    int recordType;
    int mode;
    long extendedLength;

    /**
     * The last read covers bytes 98–99 past offset, so the buffer must hold at least offset + 100
     * bytes.
     */
    public HeaderRecord(byte[] buffer, int offset) {
        this.header = new RecordPrefix(buffer, offset);
        this.signature = BitConverter.toUInt32(buffer, 6 + offset);
        this.createdTime = BitConverter.toUInt64(buffer, 10 + offset);
        this.modifiedTime = BitConverter.toUInt64(buffer, 18 + offset);
        this.checksum = BitConverter.toUInt32(buffer, 26 + offset);
        this.offsetTable = BitConverter.toUInt64(buffer, 30 + offset);
        this.recordCount = BitConverter.toUInt16(buffer, 38 + offset);
        this.flags = BitConverter.toUInt16(buffer, 40 + offset) & 0xffff;
        this.rootOffset = BitConverter.toUInt64(buffer, 42 + offset);
        this.pageSize = BitConverter.toUInt16(buffer, 50 + offset);
        this.sectorSize = BitConverter.toUInt16(buffer, 54 + offset);
        this.lengthLow = BitConverter.toUInt32(buffer, 56 + offset);
        this.lengthHigh = BitConverter.toUInt32(buffer, 60 + offset);
        this.firstOffset = BitConverter.toUInt64(buffer, 64 + offset);
        this.lastOffset = BitConverter.toUInt64(buffer, 72 + offset);
        this.reserved = BitConverter.toUInt32(buffer, 80 + offset);
        this.recordType = BitConverter.toUInt16(buffer, 84 + offset);
        this.reserved2 = BitConverter.toUInt32(buffer, 86 + offset);
        this.reserved3 = BitConverter.toUInt32(buffer, 94 + offset);
        this.mode = BitConverter.toUInt16(buffer, 98 + offset);
        // When bit 31 of the converted lengthLow is clear, extendedLength is lengthLow shifted
        // left by 8 and cut to 32 bits; for example, 0x00012345 becomes 0x01234500. Otherwise it
        // stays 0.
        if ((ObjectConverter.convert(lengthLow, 10) & 0x80000000l) == 0) {
            this.extendedLength = (lengthLow & 0xffffffffl) << 8 &
                    0xffffffffl;
        }
    }
}
