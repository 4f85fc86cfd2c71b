package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Stores margin attributes.
 */
public class MarginAttributes extends GroupBase {
    /**
     * A plain field that is not tied to the record flags. Any int is kept.
     */
    private int margin;

    public MarginAttributes(RecordBase record) {
        super(record);
    }



    /**
     * Gets the margin size.
     */
    public final int getMargin() {
        return this.margin;
    }

    /**
     * Sets the margin size.
     */
    public final void setMargin( int value) {
        this.margin = value;
    }
}
