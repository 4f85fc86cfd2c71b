package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;

public final class WorldTransformRecord extends BaseDrawRecord {

    /**
     * transform is created once and only written through copyTransform, so getTransform never
     * returns null.
     */
    private Rectangle2 transform = new Rectangle2();

    public WorldTransformRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    public WorldTransformRecord() {
        // Passes the record type 42 to BaseDrawRecord.
        super(42);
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
