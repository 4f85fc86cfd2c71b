/*
 * Record adding a short value, which can be read and written, and an array of PointF references.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.PointF;

public class ShortArrayRecord extends RecordBase {
    private short value;
    private PointF[] itemsRef;

    public ShortArrayRecord(RecordBase src) {
        super(src);
    }

    public final short getValue() {
        return value;
    }

    public final void setValue(short value) {
        this.value = value;
    }

    /**
     * Stores the array itself, so later changes to its elements by the caller show here.
     */
    public final void setItemsRef(PointF[] value) {
        this.itemsRef = value;
    }
}
