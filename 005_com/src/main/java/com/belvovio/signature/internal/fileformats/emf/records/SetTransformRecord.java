package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;

/**
 * Represents a SetTransformRecord Object.
 */
public final class SetTransformRecord extends RecordBase {
    /**
     * Created with the record and never reassigned; writeTo fills it in place.
     */
    private Point2 transform = new Point2();

    /**
     * @param record Base record object.
     */
    public SetTransformRecord(RecordBase record) {
        super(record);
    }

    /**
     * Initializes a new instance of SetTransformRecord.
     */
    public SetTransformRecord() {
        super(27);
    }

    /**
     * Gets the Transform.
     */
    public Point2 getTransform() {
        // Returns the live instance, not a copy, so changing it changes this record.
        return this.transform;
    }

    /**
     * Copies the given point into the Transform.
     *
     * @param point Point2 object.
     */
    public void writeTo(Point2 point) {
        point.copyTo(this.transform);
    }
}
