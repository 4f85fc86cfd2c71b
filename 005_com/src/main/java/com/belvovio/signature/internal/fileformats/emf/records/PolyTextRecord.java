package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;

/**
 * Represents PolyTextRecord object.
 */
public final class PolyTextRecord extends RecordBase {
    private Rectangle2 writer = new Rectangle2();
    /**
     * Null until set; the array is stored and returned by reference, not copied.
     */
    private Point2[] transforms;

    public PolyTextRecord(RecordBase record) {
        super(record);
    }

    public PolyTextRecord() {
        // Fixed record type code for a record built from scratch.
        super(88);
    }

    /**
     * Copies the given rectangle into this record.
     *
     * @param rectangle Rectangle2 object.
     */
    public void writeTo(Rectangle2 rectangle) {
        // A null rectangle throws NullPointerException.
        rectangle.copyTo(this.writer);
    }

    /**
     * Gets the Transforms
     */
    public Point2[] getTransforms() {
        return transforms;
    }

    /**
     * @param value Point2[] object.
     */
    public void setTransforms(Point2[] value) {
        transforms = value;
    }
}
