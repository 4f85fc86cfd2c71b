package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.ex.InvalidOperationException;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;

/**
 * The 'head' table
 */
public class HeadTable extends TableWriter {
        /**
     * Gets the version of font
     */
     public int version;

    /**
     * Gets font revision number.
     */
     public int fontRevision;

    /**
     * Gets magic number for 'head' table
     */
     public long magicNumber;

    /**
     * Gets the number of em units.
     */
     public int unitsPerEm;

    /**
     * Gets the created date.
     */
    public long created;

    /**
     * Gets the modified date.
     */
     public long modified;

    /**
     * Gets the mac style.
     */
     public int macStyle;

    /**
     * Gets the smallest readable size in pixels.
     */
     public int lowestRecPPEM;

    /**
     * Gets the font direction hint.
     */
     public short fontDirectionHint;

    /**
     * Gets the type of glyph data format.
     */
     public short glyphDataFormat;

    /**
     * Sets the check sum adjustment.
     */
     public final void setCheckSumAdjustment(long value) {
        // Offsets follow the 'head' table layout: 8 is checkSumAdjustment, 16 flags, 36 to 42 the
        // bounding box, and 50 indexToLocFormat. Each setter updates both the field and its
        // offset.
        writeLongField(8, value);
        checkSumAdjustment = value;
     }
     private long checkSumAdjustment;

    /**
     * Gets font flags
     */
     public final int getFlags() {
        return flags;
     }

     public final void setFlags(int value) {
        writeIntField(16, value);
        flags = value;
     }
     private int flags;

    /**
     * Sets the smallest x value
     */
     public final void setXMin(short value) {
         writeShortField(36, value);
         xMin = value;
     }
     private short xMin;

    /**
     * Gets or sets the smallest y value
     */
     public final short getYMin() {
        return yMin;
     }

    public final void setYMin(short value) {
        writeShortField(38, value);
        yMin = value;
    }
    private short yMin;

    /**
     * Sets the largest x value
     */
    public final void setXMax(short value) {
        writeShortField(40, value);
        xMax = value;
    }
    private short xMax;

    /**
     * Sets the largest y value
     */
    public final void setYMax(short value) {
        writeShortField(42, value);
        yMax = value;
    }
    private short yMax;

    /**
     * Sets the format of the 'loca' table
     */
    public final void setIndexToLocFormat(short value) {
        writeShortField(50, value);
        indexToLocFormat = value;
    }
    private short indexToLocFormat;

    /**
     * Sets or clears bit 4 (0x10) of the font flags
     */
    public final void setAdvanceWidthAltered(boolean value) {
        if (value) {
            // Only the low 16 bits of flags are kept. For example, 0x0003 becomes 0x0013.
            setFlags((getFlags() & 65535 | 16) & 65535);
        } else {
            setFlags(getFlags() & 65535 & (~16) & 65535);
        }

    }

    /**
     * Initialize new instance of the <see cref="HeadTable"/> class.
     *
     * @param oldTableData The old table data.
     */
    public HeadTable(byte[] oldTableData) {
        super("head", oldTableData);
        BigEndianReader sfntReader = new BigEndianReader(oldTableData);
        version = sfntReader.readInt32();
        // 65536 is 1.0 in 16.16 fixed point, the only version accepted.
        if (version != 65536) {
            throw new InvalidOperationException(StringExtensions.format("Version of 'head' table is incorrect: {0}, expected {1} for v1.0", version, 65536));
        }
        fontRevision = sfntReader.readInt32();
        // Zeroed because the 'head' checksum rules require this field to be 0 during checksum
        // calculation. The stored value is skipped on the next line.
        setCheckSumAdjustment(0);
        sfntReader.setPosition(sfntReader.getPosition() + 4);
        magicNumber = sfntReader.readInt64();

        // Only the low 32 bits are compared, against the standard 'head' magic value.
        if ((magicNumber & 0xffffffffL) != 1594834165L)
            throw new InvalidOperationException(StringExtensions.format("Magic number of 'head' table is incorrect: {0}, expected {1}", magicNumber, 1594834165));

        flags = sfntReader.readUInt16();
        unitsPerEm = sfntReader.readUInt16();
        // Each of these dates consumes 8 bytes.
        created = sfntReader.readFixed();
        modified = sfntReader.readFixed();
        xMin = sfntReader.readInt16();
        yMin = sfntReader.readInt16();
        xMax = sfntReader.readInt16();
        yMax = sfntReader.readInt16();
        macStyle = sfntReader.readUInt16();
        lowestRecPPEM = sfntReader.readUInt16();
        fontDirectionHint = sfntReader.readInt16();
        indexToLocFormat = sfntReader.readInt16();
        glyphDataFormat = sfntReader.readInt16();
        // The table must be exactly 54 bytes. Shorter data fails earlier with an array index
        // exception, and longer data fails here.
        if (oldTableData.length != sfntReader.getPosition()) {
            throw new InvalidOperationException("Incorrect length of 'head' table");
        }
    }
}
