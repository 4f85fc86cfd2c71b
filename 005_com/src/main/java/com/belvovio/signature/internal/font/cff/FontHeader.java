/*
 * Reads a font header table field by field from a BinaryReader and keeps the values in public
 * fields. The version and the magic number are checked, and input that does not match is rejected
 * with NotSupportedException. getStyleFlags reduces macStyle to its lowest three bits.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.support.BinaryReader;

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
    public int lowestRecPPEM;
    public short fontDirectionHint;
    public short indexToLocFormat;
    public short glyphDataFormat;

    /**
     * The reader must sit at the start of the table. Each read advances it, so the statement order
     * must follow the table layout; reordering the reads would shift every later field.
     */
    public FontHeader(BinaryReader reader) {
        this.version = reader.readInt64();
        // Only the low 32 bits are compared, so any higher bits that readInt64 returns are
        // ignored.
        if ((this.version & 0xFFFFFFFFL) != 0x10000)
            throw new NotSupportedException("Unsupported font head version.");

        this.fontRevision = reader.readInt64();
        this.checkSumAdjustment = reader.readInt64();
        this.magicNumber = reader.readInt64();
        if ((this.magicNumber & 0xFFFFFFFFL) != 0x5F0F3CF5)
            throw new NotSupportedException("Unsupported font head magic number.");

        this.flags = reader.readUInt32();
        this.unitsPerEm = reader.readUInt32();

        // The four 32-bit reads discard the two timestamps without storing them, which keeps the
        // reader aligned for xMin.
        reader.readInt32(); // Created
        reader.readInt32();
        reader.readInt32(); // Modified
        reader.readInt32();

        this.xMin = reader.readInt16();
        this.yMin = reader.readInt16();
        this.xMax = reader.readInt16();
        this.yMax = reader.readInt16();
        this.macStyle = reader.readUInt32();
        this.lowestRecPPEM = reader.readUInt32();
        this.fontDirectionHint = reader.readInt16();
        this.indexToLocFormat = reader.readInt16();
        this.glyphDataFormat = reader.readInt16();
    }

    /**
     * Keeps bits 0–2 of macStyle's low 16 bits and drops all other bits; for example, macStyle
     * 0x23 (bits 0, 1 and 5) gives 1 | 2 = 3.
     */
    public final int getStyleFlags() {
        return 0
                | ((((this.macStyle & 0xFFFF) & 1) != 0) ? 1 : 0)
                | ((((this.macStyle & 0xFFFF) & 2) != 0) ? 2 : 0)
                | ((((this.macStyle & 0xFFFF) & 4) != 0) ? 4 : 0);
    }
}
