package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;

/**
 * Represents a ViewPortRecord Object.
 */
public final class ViewportRecord extends BaseDrawRecord {
    /**
     * Three holders created with the record; the write methods fill them in place, so the getters
     * always return the same instances.
     */
    private Rectangle2 writer = new Rectangle2();
    private Point2 startTransform = new Point2();
    private Point2 endTransform = new Point2();

    /**
     * @param record Base record object.
     */
    public ViewportRecord(RecordBase record) {
        super(record);
    }

    /**
     * Initializes a new instance of ViewportRecord.
     */
    public ViewportRecord() {
        // Fixed record type code for a record built from scratch.
        super(47);
    }

    /**
     * Gets the Writer.
     */
    public Rectangle2 getWriter() {
        // Returns the internal rectangle, not a copy, so edits by the caller change this record.
        return writer;
    }

    /**
     * Copies the given rectangle into this record.
     *
     * @param rectangle Rectangle2 object.
     */
    public void writeTo(Rectangle2 rectangle) {
        rectangle.copyTo(this.writer);
    }

    /**
     * Gets the StartTransform
     */
    public Point2 getStartTransform() {
        return this.startTransform;
    }

    /**
     * Copies the given point into the start transform.
     *
     * @param point Point2 object.
     */
    public void writeStartTransformTo(Point2 point) {
        // Start and end points are filled separately; calling only one leaves the other at its
        // default.
        point.copyTo(this.startTransform);
    }

    /**
     * Gets the EndTransform
     */
    public Point2 getEndTransform() {
        return this.endTransform;
    }

    /**
     * Copies the given point into the end transform.
     *
     * @param point Point2 object.
     */
    public void writeEndTransformTo(Point2 point) {
        point.copyTo(this.endTransform);
    }
}
