/*
 * Exposes a stroke mode computed on each call from the inherited lowByte(), with no field of its
 * own.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

/**
 * Stores stroke attributes.
 */
public class StrokeAttributes extends BaseFrame {
    public StrokeAttributes(RecordBase record) {
        super(record);
    }



    /**
     * Gets the stroke mode.
     */
    public final byte getMode() {
        // Nothing is cached, so each call reads lowByte() again.
        return TypeHelper.convertToByte(this.lowByte(), 6);
    }
}
