package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * The DrawingGroupRecord holds the shape count and last shape ID of a drawing;
 * the drawing ID is kept in the record header instance.
 */
public class DrawingGroupRecord extends RecordBase {

    private long shapeCount;
    private long lastShapeId;

    /**
     * Initializes a new instance of the DrawingGroupRecord class.
     */
    public DrawingGroupRecord() {
        super(0xF008, (byte) 0);
    }

    /**
     * Gets the drawing record ID, stored in the header instance.
     */
    public final int getDrawingId() {
        // The header instance is read as unsigned, so the result stays in 0..0xFFFF.
        return ArrayHelper.shortToUnsigned(getHeader().getInstance());
    }

    public final void setDrawingId(int value) {
        // Only the low 16 bits are checked, the same bits the short cast below keeps. So 0x10005
        // passes and is stored as 5, while 0x0FF0 throws.
        if ((value & 0xFFFF) > 0x0FEF) {
            throw new ArgumentOutOfRangeException2("value", "Value MUST be less than or equal to 0xFFE.");
        }
        getHeader().setInstance((short) value);
    }

    /**
     * Gets the number of shapes in this group of shapes.
     */
    public final long getShapeCount() {
        return shapeCount;
    }

    public final void setShapeCount(long value) {
        this.shapeCount = value;
    }

    /**
     * Sets the last shape ID used by this group of shapes.
     */
    public final void setLastShapeId(long value) {
        lastShapeId = value;
    }

    /**
     * Reads the body of the record.
     *
     * @param rdr The stream source to read the record.
     */
    @Override
    protected void readBody(BinaryReader rdr) {
        // Both values are unsigned 32-bit, giving 0..0xFFFFFFFF in the long fields.
        shapeCount = rdr.readUInt32();
        lastShapeId = rdr.readUInt32();
    }

    /**
     * Writes the body of the record to the stream.
     *
     * @param wtr The stream to write the record.
     */
    @Override
    public void writeBody(BinaryWriter wtr) {
        wtr.writeUInt32(shapeCount);
        wtr.writeUInt32(lastShapeId & 0xFFFFFFFFL);
    }

    /**
     * Gets the size of the body of the record in bytes.
     *
     * @return The size of the body.
     */
    @Override
    public int getBodySize() {
        // Two 4-byte values.
        return 8;
    }

}
