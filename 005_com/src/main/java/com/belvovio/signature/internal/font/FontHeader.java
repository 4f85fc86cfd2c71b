/*
 * Parses a font head table from a BinaryReader in field order and rejects data whose version or
 * magic number does not match the expected constants. It also exposes the style bits held in
 * macStyle.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;

public class FontHeader {
    public long version;
    public long fontRevision;
    public long checkSumAdjustment;
    public long magicNumber;
    public int flags;
    public int unitsPerEm;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public int macStyle;
    public int lowestRecPpem;
    public short fontDirectionHint;
    public short indexToLocFormat;
    public short glyphDataFormat;

    public FontHeader(BinaryReader reader) {
        this.version = reader.readInt64();
        // Only the low 32 bits of the value read are compared against 0x00010000. A mismatch
        // throws NotSupportedException before any later field is read.
        if ((this.version & 0xFFFFFFFFL) != 0x00010000L)
            throw new NotSupportedException("Unsupported font head version.");

        this.fontRevision = reader.readInt64();
        this.checkSumAdjustment = reader.readInt64();
        this.magicNumber = reader.readInt64();
        // The magic number is checked the same way, on its low 32 bits only.
        if ((this.magicNumber & 0xFFFFFFFFL) != 0x5F0F3CF5L)
            throw new NotSupportedException("Unsupported font head magic number.");

        this.flags = reader.readUInt16();
        this.unitsPerEm = reader.readUInt16();
        // These four 32-bit reads skip 16 bytes between unitsPerEm and the bounding box without
        // storing them, which keeps the reader aligned for xMin.
        reader.readInt32();
        reader.readInt32();
        reader.readInt32();
        reader.readInt32();

        this.xMin = reader.readInt16();
        this.yMin = reader.readInt16();
        this.xMax = reader.readInt16();
        this.yMax = reader.readInt16();

        this.macStyle = reader.readUInt16();
        this.lowestRecPpem = reader.readUInt16();
        this.fontDirectionHint = reader.readInt16();
        this.indexToLocFormat = reader.readInt16();
        this.glyphDataFormat = reader.readInt16();
    }

    public final int getStyleFlags() {
        // Keeps only macStyle bits 0, 1 and 2, each in its own position. For example, macStyle
        // 0x0023 gives 0x0003 because bit 5 is dropped.
        return ((((this.macStyle & 0xFFFF & 0x0001) != 0) ? 0x0001 : 0)
                | (((this.macStyle & 0xFFFF & 0x0002) != 0) ? 0x0002 : 0)
                | (((this.macStyle & 0xFFFF & 0x0004) != 0) ? 0x0004 : 0));
    }
}
