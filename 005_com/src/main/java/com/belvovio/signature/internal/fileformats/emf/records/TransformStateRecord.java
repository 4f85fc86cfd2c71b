package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;

/**
 * Represents TransformStateRecord object.
 */
public final class TransformStateRecord extends ShapeRecordBase2 {
    /**
     * Created with the record and never reassigned; writeTo overwrites its values and getTransform
     * returns it live.
     */
    private Point2 transform = new Point2();

    /**
     * Initializes a new instance of TransformStateRecord.
     *
     * @param record Base record object.
     */
    public TransformStateRecord(RecordBase record) {
        super(record);
    }

    /**
     * Gets the Transform
     */
    public Point2 getTransform() {
        return this.transform;
    }

    /**
     * Copies the given point into the Transform.
     */
    public void writeTo(Point2 point) {
        // A null point throws NullPointerException.
        point.copyTo(this.transform);
    }
}
