/*
 * Reads and writes the font's head table as a fixed sequence of public fields. The constructor
 * reads the fields in one order and write emits them in exactly the same order with the same
 * widths. The two must change together, or written tables will misalign every field after the
 * change. The version check happens before anything else is read, so an unsupported table fails
 * fast.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;

/**
 * Represents the 'head' table in a font.
 */
public class HeadTable extends TableWritable {
    public long version;
    public short fontRevisionMajor;
    public short fontRevisionMinor;
    public short magicNumber;
    public int checkSumAdjustment;
    public short unitsPerEm;
    public short created;
    public short modified;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public short macStyle;
    public short lowestRecPPEM;
    public short fontDirectionHint;
    public short indexToLocFormat;
    public int glyphDataFormat;

    public HeadTable(BinaryReader reader) {
        version = reader.readInt64();
        // Only the low 32 bits of the 64-bit value are compared. Anything other than 65536 throws
        // before any further field is read.
        if ((int) version != 65536) {
            throw new NotSupportedException("Unsupported font head version.");
        }

        fontRevisionMajor = reader.readInt16();
        fontRevisionMinor = reader.readInt16();
        magicNumber = reader.readInt16();
        // The two unsigned 16-bit fields are held in ints so values above 32767 stay positive.
        // write masks them back to 16 bits.
        checkSumAdjustment = reader.readUInt16();
        unitsPerEm = reader.readInt16();
        created = reader.readInt16();
        modified = reader.readInt16();
        xMin = reader.readInt16();
        yMin = reader.readInt16();
        xMax = reader.readInt16();
        yMax = reader.readInt16();
        macStyle = reader.readInt16();
        lowestRecPPEM = reader.readInt16();
        fontDirectionHint = reader.readInt16();
        indexToLocFormat = reader.readInt16();
        glyphDataFormat = reader.readUInt16();
    }

    /**
     * Writes the contents of this instance to <paramref name="writer" />.
     *
     * @param writer binary writer
     */
    @Override
    public void write(BinaryWriter writer) {
        writer.writeInt64(version);
        writer.writeInt16(fontRevisionMajor);
        writer.writeInt16(fontRevisionMinor);
        writer.writeInt16(magicNumber);
        // Masking keeps the low 16 bits, so a value read as 40000 is written back as the same two
        // bytes.
        writer.writeInt16(checkSumAdjustment & 65535);
        writer.writeInt16(unitsPerEm);
        writer.writeInt16(created);
        writer.writeInt16(modified);
        writer.writeInt16(xMin);
        writer.writeInt16(yMin);
        writer.writeInt16(xMax);
        writer.writeInt16(yMax);
        writer.writeInt16(macStyle);
        writer.writeInt16(lowestRecPPEM);
        writer.writeInt16(fontDirectionHint);
        writer.writeInt16(indexToLocFormat);
        writer.writeInt16(glyphDataFormat & 65535);
    }
}
