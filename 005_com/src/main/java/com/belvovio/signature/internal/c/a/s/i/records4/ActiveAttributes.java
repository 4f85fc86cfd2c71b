package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Active attributes.
 */
public class ActiveAttributes extends BaseStyle {
    private int index;

    public ActiveAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Checks if the record is active.
     */
    public final boolean isActive() {
        // Active state comes from flag 15. The index is a separate plain field.
        return this.isFlagSet(15);
    }

    /**
     * Gets the index.
     */
    public final int getIndex() {
        return this.index;
    }

    /**
     * Sets the index.
     */
    public final void setIndex( int value) {
        this.index = value;
    }
}
