/*
 * Exposes a spacing value computed on each call from the inherited lowByte(), with no field of its
 * own.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

/**
 * Stores spacing attributes.
 */
public class SpacingAttributes extends BaseFrame {

    public SpacingAttributes(RecordBase record) {
        super(record);
    }



    /**
     * Gets the spacing value.
     */
    public final byte getSpacing() {
        // Nothing is cached, so each call reads lowByte() again.
        return TypeHelper.convertToByte(this.lowByte(), 6);
    }
}
