package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

/**
 * Stores opacity attributes.
 */
public class OpacityAttributes extends BaseStyle {
    private int level;

    public OpacityAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Gets or sets the opacity level.
     * The opacity level value must not exceed 0x3F.
     */
    public final int getLevel() {
        return this.level;
    }

    public final void setLevel( int value) {
        // Values above 0x3F throw. 63 is stored, while 64 throws and leaves the old level
        // unchanged.
        if (value > 0x3f) {
        	throw new ArgumentOutOfRangeException2("value");
        }

        this.level = value;
    }
}
