package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Stores leading attributes.
 */
public class LeadingAttributes extends BaseStyle {
    /**
     * A plain field, independent of the record flags. Any int is stored.
     */
    private int value;

    public LeadingAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Gets the leading value.
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * Sets the leading value.
     */
    public final void setValue( int value) {
        this.value = value;
    }
}
