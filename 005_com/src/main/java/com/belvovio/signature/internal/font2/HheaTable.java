/*
 * Parses a big-endian OpenType 'hhea' header of exactly 36 bytes and lets selected metrics be
 * changed in place. The constructor reads each field in table order and skips the four reserved
 * int16 slots. It rejects any version other than 0x10000 and any length other than the bytes
 * consumed. Each setter first writes the new value through TableWriter at the field's byte offset
 * and then updates the cached field. Public fields assigned directly change only the object, not
 * the bytes.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.lib.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

class HheaTable extends TableWriter {
    public int version;
    private short ascender;

    public final short getAscender() {
        return ascender;
    }

    public final void setAscender(short value) {
        // The offsets follow the read order: version at 0 to 3, ascender at 4, descender at 6,
        // lineGap at 8 and advanceWidthMax at 10. The side bearings follow at 12 and 14, and
        // xMaxExtent at 16.
        this.writeShortField(TypeHelper.toInt32((byte) 4, 6), value);
        this.ascender = value;
    }

    private short descender;

    public final short getDescender() {
        return descender;
    }

    public final void setDescender(short value) {
        this.writeShortField(TypeHelper.toInt32((byte) 6, 6), value);
        this.descender = value;
    }

    public short lineGap;
    private int advanceWidthMax;

    public final void setAdvanceWidthMax(int value) {
        // advanceWidthMax is read as an unsigned 16-bit value and kept in an int. This setter
        // writes it with writeIntField, while the signed fields use writeShortField.
        this.writeIntField(TypeHelper.toInt32((byte) 10, 6), value);
        this.advanceWidthMax = value;
    }

    private short minLeftSideBearing;

    public final void setMinLeftSideBearing(short value) {
        this.writeShortField(TypeHelper.toInt32((byte) 12, 6), value);
        this.minLeftSideBearing = value;
    }

    private short minRightSideBearing;

    public final void setMinRightSideBearing(short value) {
        this.writeShortField(TypeHelper.toInt32((byte) 14, 6), value);
        this.minRightSideBearing = value;
    }

    private short xMaxExtent;

    public final void setXMaxExtent(short value) {
        this.writeShortField(TypeHelper.toInt32((byte) 16, 6), value);
        this.xMaxExtent = value;
    }

    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public short metricDataFormat;
    public int numberOfHMetrics;

    public HheaTable(byte[] bytes) {
        super("hhea", bytes);

        BigEndianReader r = new BigEndianReader(bytes);

        this.version = r.readInt32();
        if (this.version != 0x10000) {
            throw new InvalidOperationException2(
                    StringUtils.format(
                            "Version of 'hhea' table is incorrect: {0}, expected {1} for v1.0",
                            this.version, 0x10000));
        }

        this.ascender = r.readInt16();
        this.descender = r.readInt16();
        this.lineGap = r.readInt16();
        this.advanceWidthMax = r.readUInt16();
        this.minLeftSideBearing = r.readInt16();
        this.minRightSideBearing = r.readInt16();
        this.xMaxExtent = r.readInt16();
        this.caretSlopeRise = r.readInt16();
        this.caretSlopeRun = r.readInt16();
        this.caretOffset = r.readInt16();

        for (int i = 0; i < 4; i++) {
            r.readInt16();
        }

        this.metricDataFormat = r.readInt16();
        this.numberOfHMetrics = r.readUInt16();

        // After the last read the position is 36, so a byte array longer than the fields read is
        // rejected here.
        if (bytes.length != r.getPosition()) {
            throw new InvalidOperationException2("Incorrect length of 'hhea' table");
        }
    }
}
