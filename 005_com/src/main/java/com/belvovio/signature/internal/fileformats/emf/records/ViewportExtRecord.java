package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;

/**
 * Represents a ViewportExtRecord object of EMF file.
 */
public final class ViewportExtRecord extends EmfRecordBase {
    /**
     * Created with the record and never reassigned; writeTo fills it in place.
     */
    private Point2 transform = new Point2();

    /**
     * @param record Base record object.
     */
    public ViewportExtRecord(RecordBase record) {
        super(record);
    }

    /**
     * Initializes a new instance of ViewportExtRecord class.
     */
    public ViewportExtRecord() {
        // Fixed record type code for a record built from scratch.
        super(11);
    }

    /**
     * Gets the Transform
     */
    public Point2 getTransform() {
        // Returns the live instance, so edits change this record.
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
