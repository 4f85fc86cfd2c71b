package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;

/**
 * Holds one point that stays at its default until writeTo fills it.
 */
public final class TransformRecord extends RecordBase {
    private Point2 transform = new Point2();

    /**
     * @param record Base record object.
     */
    public TransformRecord(RecordBase record) {
        super(record);
    }

    /**
     * Initializes a new instance of TransformRecord.
     */
    public TransformRecord() {
        // Fixed record type code for a record built from scratch rather than read from a source
        // record.
        super(54);
    }

    /**
     * Gets the Transform
     */
    public Point2 getTransform() {
        return this.transform;
    }

    /**
     * Copies the given point into the Transform.
     *
     * @param point Point2 object.
     */
    public void writeTo(Point2 point) {
        // A null point throws NullPointerException.
        point.copyTo(this.transform);
    }
}
