/*
 * Font descriptor made of a fixed part and a name. read pulls its fields from a
 * RandomAccessStream, and writeTo lays them into a caller's byte array at a given offset.
 * getRecordSize tells how many bytes that region of the array needs. Multi-byte integers go
 * through LittleEndianConverter in both directions.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;

class FontEntry {
    public long width;
    public long height;
    public int flags;
    public byte charSet;
    public byte family;
    public long reserved;
    public String name;

    /**
     * Sixteen fixed bytes, then the name at two bytes per char, then a two-byte terminator;
     * "Arial" gives 16 + 10 + 2 = 28.
     */
    int getRecordSize() {
        int strLen = name.length() * 2; // UTF16
        strLen += 2; // null terminated
        return 16 + strLen;
    }

    /**
     * buffer must hold getRecordSize bytes from position: width goes at offset 0, height at 4,
     * flags at 8, charSet at 10, family at 11 and the name from 16, followed by its terminator.
     */
    void writeTo(int position, byte[] buffer) {
        // width and height are longs, and the mask keeps only their low 32 bits for the 4-byte
        // slots.
        LittleEndianConverter.writeInt(buffer, position + 0, (int) (width & 0xffffffffL));
        LittleEndianConverter.writeInt(buffer, position + 4, (int) (height & 0xffffffffL));
        LittleEndianConverter.writeShort(buffer, position + 8, (short) (flags & 0xffff));
        buffer[position + 10] = charSet;
        buffer[position + 11] = family;
        byte[] nameBuffer = new UnicodeEncoding().getBytes(StringUtils.toCharArray(name));
        System.arraycopy(nameBuffer, 0, buffer, position + 16, nameBuffer.length);
        // Two zero bytes written directly after the encoded name end the string.
        LittleEndianConverter.writeShort(buffer, position + 16 + nameBuffer.length, (short) 0);
    }

    public static FontEntry read(RandomAccessStream stream) {
        FontEntry entry = new FontEntry();
        entry.width = LittleEndianConverter.readInt(stream);
        entry.height = LittleEndianConverter.readInt(stream);
        entry.flags = LittleEndianConverter.readShort(stream);
        entry.charSet = (byte) stream.readByte();
        entry.family = (byte) stream.readByte();
        entry.reserved = LittleEndianConverter.readInt(stream);
        entry.name = StringUtils.fromCharArrayRange(
                new UnicodeEncoding().getChars(LittleEndianConverter.readBytes(stream, ((int) entry.charSet & 0xff) * 2 + 2), 0, ((int) entry.charSet & 0xff) * 2 + 2),
                0, (int) entry.charSet & 0xff);
        return entry;
    }
}
