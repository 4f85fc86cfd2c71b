package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;

/**
 * Represents a PolygonRecord Object of EMF file.
 */
public final class PolygonRecord extends BaseDrawRecord {
    private Rectangle2 writer = new Rectangle2();
    /**
     * Null until setTransforms is called; the array is stored and returned by reference.
     */
    private Point2[] transforms;

    /**
     * @param record Base record object.
     */
    public PolygonRecord(RecordBase record) {
        super(record);
    }

    /**
     * Initializes a new instance of PolygonRecord.
     */
    public PolygonRecord() {
        // Fixed record type code for a record built from scratch.
        super(5);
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
