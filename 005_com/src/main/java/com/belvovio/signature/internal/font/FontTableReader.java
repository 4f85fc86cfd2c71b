/*
 * Wraps a BinaryReader with read helpers for font table fields: unsigned bytes, 16-bit values, and
 * packed big-endian integers of a given byte width. createCursor hands this wrapper to a new
 * GlyphTable.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;

public class FontTableReader
{
    private final BinaryReader reader;
    
    public FontTableReader(BinaryReader reader) {
        this.reader = reader;
    }
    
    /**
     * Read one byte as an unsigned value
     *
     * @return unsigned byte value
     */
    public final short readUInt8() {
        // Masking with 0xff turns a negative byte into 0 to 255, so 0xFF reads as 255 rather than
        // -1.
        return (short) (reader.readByte() & 0xff);
    }
    
    public final int readInt32() {
        // The value comes from readUInt16, so two bytes are consumed.
        return reader.readUInt16();
    }
    
    public final short readUInt8Fallback() {
        return (short) (reader.readByte() & 0xff);
    }
    
    /**
     * Reads count big-endian values, each size bytes long.
     */
    public final int[] readPackedInts(short size, int count) {
        // All size * count bytes are read in one call. Each value ORs in its bytes most
        // significant first and shifts left by 8 after every byte except the last. With size 3 and
        // bytes 01 02 03, the result is 0x010203, which is 66051.
        int[] numArray = new int[count];
        byte[] buffer = reader.readBytes(size * count);
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < size; j++) {
                short num3 = (short) (buffer[(i * size) + j] & 0xff);
                int index = i;
                numArray[index] |= num3;
                if ((size - j) - 1 > 0) {
                    numArray[i] = numArray[i] << 8;
                }
            }
        }
        return numArray;
    }
    
    public final BinaryReader getReader() {
        return this.reader;
    }
    
    public final GlyphTable createCursor() {
        return new GlyphTable(this);
    }
}
