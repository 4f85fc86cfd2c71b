package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;

public final class ExtTextRecord extends ShapeRecordBase2 {

    /**
     * Created once; copyTransform overwrites its contents and getTransform returns the live
     * instance.
     */
    private Rectangle2 transform = new Rectangle2();

    public ExtTextRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    /**
     * Gets the rectangle of this record.
     */
    public Rectangle2 getTransform() {
        return this.transform;
    }

    /**
     * Sets the rectangle of this record by copying the given one.
     */
    public void copyTransform(Rectangle2 value) {
        value.copyTo(this.transform);
    }
}
