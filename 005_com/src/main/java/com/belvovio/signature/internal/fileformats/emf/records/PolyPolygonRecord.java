package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;

/**
 * Represents a PolyPolygonRecord Object of EMF file.
 */
public final class PolyPolygonRecord extends BaseDrawRecord {
    private Rectangle2 writer = new Rectangle2();
    /**
     * Null until setTransforms is called; getTransforms then returns the same array the caller
     * passed.
     */
    private Point2[] transforms;

    /**
     * @param record Base record object.
     */
    public PolyPolygonRecord(RecordBase record) {
        super(record);
    }

    /**
     * Initializes a new instance of PolyPolygonRecord.
     */
    public PolyPolygonRecord() {
        // Fixed record type code for a record built from scratch.
        super(2);
    }

    /**
     * Copies the given rectangle into this record.
     *
     * @param rectangle Rectangle2 object.
     */
    public void writeTo(Rectangle2 rectangle) {
        // A null rectangle throws NullPointerException, because copyTo is called on it.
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
