package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Stores Z-order attributes.
 */
public class ZOrderAttributes extends GroupBase {
    /**
     * A plain field that is not read from the record flags. Any int is accepted.
     */
    private int zIndex;

    public ZOrderAttributes(RecordBase record) {
        super(record);
    }



    /**
     * Gets the Z-index.
     */
    public final int getZIndex() {
        return this.zIndex;
    }

    /**
     * Sets the Z-index.
     */
    public final void setZIndex( int value) {
        this.zIndex = value;
    }
}
