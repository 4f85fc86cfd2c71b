package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;

public final class SetWorldTransformExRecord extends BaseDrawRecord {

    /**
     * Created once; copyTransform overwrites it, and there is no getter.
     */
    private Rectangle2 transform = new Rectangle2();

    public SetWorldTransformExRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    public SetWorldTransformExRecord() {
        // Passes the record type 62 to BaseDrawRecord.
        super(62);
    }

    /**
     * Sets the rectangle of this record by copying the given one.
     */
    public void copyTransform(Rectangle2 value) {
        value.copyTo(this.transform);
    }
}
