/*
 * Holds the font header table: revision, checksum adjustment, timestamps, flags, units per em,
 * glyph bounding box, style bits and loca offset format. One constructor fills defaults for a font
 * being built. The other ties the table to a location in a font tree node, which readFrom then
 * fills. serialize rewrites the fields when the table is dirty and otherwise leaves the bytes to
 * the base class.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.api.support.ms.System.DateTime;

public class HeadTable2 extends FontTable2
{
    private float fontRevision;
    private int flags;
    private float checksumAdjustment;
    private long created;
    private long modified;
    private long unitsPerEm;
    private DateTime reserved1 = new DateTime();
    private DateTime reserved2 = new DateTime();
    private short xMin;
    private short yMin;
    private short xMax;
    private short yMax;
    private int macStyle;
    private int lowestRecPpem;
    private short fontDirectionHint;
    private short indexToLocFormat;
    private short glyphDataFormat;
    /**
     * Set to 8 on every serialize call, whichever branch runs.
     */
    public long size;

    /**
     * Defaults for a new font: 2048 units per em, a box from 0 to 2048 on both axes, and
     * indexToLocFormat 1, the long loca offset form. The revision of 1.0 lets serialize take its
     * own branch once the table is dirty.
     */
    public HeadTable2(FontData fontData, TtfFont font)
    {
        super(fontData, font);
        this.fontRevision = 1.0f;
        this.flags = 0;
        this.checksumAdjustment = 0.0f;
        this.created = 0;
        this.modified = 1594834165L;
        this.unitsPerEm = 2048;
        DateTime.getDefault().cloneTo(this.reserved1);
        DateTime.getDefault().cloneTo(this.reserved2);
        this.xMin = 0;
        this.yMin = 0;
        this.xMax = (short) this.unitsPerEm;
        this.yMax = (short) this.unitsPerEm;
        this.macStyle = 0;
        this.lowestRecPpem = 6;
        this.fontDirectionHint = 0;
        this.indexToLocFormat = 1;
        this.glyphDataFormat = 0;
    }

    /**
     * Fields keep their Java defaults, including unitsPerEm 0, until readFrom fills them.
     */
    public HeadTable2(FontTreeNode value, long offset, long length, long verificationKey)
    {
        super(value, offset, length, verificationKey);
    }

    public final int getFlags()
    {
        return flags;
    }
    public final void setFlags(int value)
    {
        flags = value;
    }

    public final long getUnitsPerEm()
    {
        return unitsPerEm;
    }

    public final short getXMin()
    {
        return xMin;
    }
    public final void setXMin(short value)
    {
        xMin = value;
    }
    public final short getYMin()
    {
        return yMin;
    }
    public final void setYMin(short value)
    {
        yMin = value;
    }
    public final short getXMax()
    {
        return xMax;
    }
    public final void setXMax(short value)
    {
        xMax = value;
    }
    public final short getYMax()
    {
        return yMax;
    }
    public final void setYMax(short value)
    {
        yMax = value;
    }

    public final int getMacStyle()
    {
        return macStyle;
    }
    public final void setMacStyle(int value)
    {
        macStyle = value;
    }

    public final short getFontDirectionHint()
    {
        return fontDirectionHint;
    }
    public final void setFontDirectionHint(short value)
    {
        fontDirectionHint = value;
    }
    public final short getIndexToLocFormat()
    {
        return indexToLocFormat;
    }
    public final void setIndexToLocFormat(short value)
    {
        indexToLocFormat = value;
    }

    @Override
    public void readFrom(OpenTypeReader reader)
    {
        // The mask treats the stored offset as unsigned 32-bit before seeking.
        reader.seek(getTableOffset() & 0xFFFFFFFFL);

        // serialize writes the fields in this same order; changing one side alone would shift
        // every later field.
        this.fontRevision = reader.readFixed();
        this.checksumAdjustment = reader.readFixed();
        this.created = (long) reader.readUInt32();
        this.modified = (long) reader.readUInt32();
        // The masks keep flags, unitsPerEm and macStyle in 0..65535 rather than sign-extending
        // them.
        this.flags = reader.readUInt16() & 0xFFFF;
        this.unitsPerEm = reader.readUInt16() & 0xFFFF;
        reader.readDate(true).cloneTo(this.reserved1);
        reader.readDate(true).cloneTo(this.reserved2);
        // The box corners are signed 16-bit, so negative coordinates are kept.
        this.xMin = reader.readInt16();
        this.yMin = reader.readInt16();
        this.xMax = reader.readInt16();
        this.yMax = reader.readInt16();
        this.macStyle = reader.readUInt16() & 0xFFFF;
        this.lowestRecPpem = reader.readUInt16();
        this.fontDirectionHint = reader.readShort();
        this.indexToLocFormat = reader.readShort();
        this.glyphDataFormat = reader.readShort();
        super.readFrom(reader);
    }

    @Override
    public void serialize(byte[][] buffers, long[] currentSum, long[] sums)
    {
        this.size = 8;

        // Only a dirty table whose revision is exactly 1.0 is rewritten field by field. A dirty
        // table read with revision 1.5, or any clean table, goes to the base serializer.
        boolean expectedFixed = isDirty() && (double) (this.fontRevision) == (double) 1.0F;
        if (expectedFixed)
        {
            MemoryStream m = new MemoryStream();
            try {
                BinaryStreamWriter w = new BinaryStreamWriter(m, true);
                try {
                    w.writeSingle(this.fontRevision);
                    w.writeSingle(this.checksumAdjustment);
                    w.writeLongAsInt32(this.created);
                    w.writeLongAsInt32(this.modified);
                    w.writeUInt16(this.flags & 0xFFFF);
                    w.writeUInt16((int) (this.unitsPerEm & 0xFFFF));
                    w.writeDateTime(this.reserved1.copy());
                    w.writeDateTime(this.reserved2.copy());
                    w.writeShortValue(this.xMin);
                    w.writeShortValue(this.yMin);
                    w.writeShortValue(this.xMax);
                    w.writeShortValue(this.yMax);
                    w.writeUInt16(this.macStyle & 0xFFFF);
                    w.writeUInt16(this.lowestRecPpem);
                    w.writeInt16(this.fontDirectionHint);
                    w.writeInt16(this.indexToLocFormat);
                    w.writeInt16(this.glyphDataFormat);
                    // Passes the bytes written to m, with the buffer and checksum arrays, to
                    // writeBuffers before the writer and stream are disposed.
                    writeBuffers(w, m, buffers, currentSum, sums);
                } finally {
                    if (w != null) {
                        w.dispose();
                    }
                }
            } finally {
                if (m != null) {
                    m.dispose();
                }
            }
        }
        else
        {
            super.serialize(buffers, currentSum, sums);
        }
    }
}
