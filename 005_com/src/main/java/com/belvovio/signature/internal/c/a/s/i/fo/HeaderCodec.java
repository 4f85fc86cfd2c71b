/*
 * Reads and writes a fixed header of twelve consecutive little-endian 16-bit values: a size word,
 * seven unsigned values kept as ints, and four signed shorts. readFields fills the package-private
 * fields from a byte array, and writeFields writes the same fields back in the same order, so
 * reading and then writing gives back the same field values. The size word itself is not stored:
 * reading reports it raised to at least 24, and writing always emits 24, which matches
 * getHeaderSize and the 24 bytes the twelve fields take.
 */
package com.belvovio.signature.internal.c.a.s.i.fo;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

public final class HeaderCodec
{
    /**
     * Unsigned 16-bit values held in int so that 0..65535 keep their sign; writeFields truncates
     * them back to 16 bits.
     */
    int intA;
    int intB;
    int intC;
    int intD;
    int intE;
    int intF;
    int intG;
    /**
     * Signed 16-bit fields, read and written with no conversion.
     */
    short shortA;
    short shortB;
    short shortC;
    short shortD;
    
    /**
     * Reads the header fields and returns the header size, never less than 24.
     */
    public int readFields(final byte[] bytes, int offset) {
        // The size word only shapes the return value: a stored 10 returns 24, while a stored 40
        // returns 40, so the result can exceed the 24 bytes parsed here.
        final int headerSize = LittleEndianUtil.readUnsignedShort(bytes, offset);
        offset += 2;
        this.intA = LittleEndianUtil.readUnsignedShort(bytes, offset);
        offset += 2;
        this.intB = LittleEndianUtil.readUnsignedShort(bytes, offset);
        offset += 2;
        this.intC = LittleEndianUtil.readUnsignedShort(bytes, offset);
        offset += 2;
        this.intD = LittleEndianUtil.readUnsignedShort(bytes, offset);
        offset += 2;
        this.intE = LittleEndianUtil.readUnsignedShort(bytes, offset);
        offset += 2;
        this.intF = LittleEndianUtil.readUnsignedShort(bytes, offset);
        offset += 2;
        this.intG = LittleEndianUtil.readUnsignedShort(bytes, offset);
        offset += 2;
        this.shortA = LittleEndianUtil.readShort(bytes, offset);
        offset += 2;
        this.shortB = LittleEndianUtil.readShort(bytes, offset);
        offset += 2;
        this.shortC = LittleEndianUtil.readShort(bytes, offset);
        offset += 2;
        this.shortD = LittleEndianUtil.readShort(bytes, offset);
        offset += 2;
        return (headerSize >= 24) ? headerSize : 24;
    }
    
    public int getHeaderSize() {
        return 24;
    }
    
    /**
     * Writes the header fields and returns the offset after them.
     */
    public int writeFields(final byte[] bytes, int offset) {
        // Writes 24 whatever size was read, so no header larger than the twelve fields is
        // reproduced.
        LittleEndianUtil.writeShort(bytes, offset, (short)24);
        offset += 2;
        // The (short) cast keeps the low 16 bits, so a value read as 65535 is written back as the
        // same two bytes.
        LittleEndianUtil.writeShort(bytes, offset, (short)this.intA);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, (short)this.intB);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, (short)this.intC);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, (short)this.intD);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, (short)this.intE);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, (short)this.intF);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, (short)this.intG);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, this.shortA);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, this.shortB);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, this.shortC);
        offset += 2;
        LittleEndianUtil.writeShort(bytes, offset, this.shortD);
        offset += 2;
        // Starting at offset 10, this returns 34.
        return offset;
    }
}
