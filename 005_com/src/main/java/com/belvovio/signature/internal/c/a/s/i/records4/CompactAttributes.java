/*
 * Exposes a weight computed on each call from the inherited lowByte(), with no field of its own.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

/**
 * Stores compact attributes.
 */
public class CompactAttributes extends BaseFrame {

    public CompactAttributes(RecordBase record) {
        super(record);
    }



    /**
     * Gets the weight.
     */
    public final byte getWeight() {
        // Nothing is cached, so each call reads lowByte() again.
        return TypeHelper.convertToByte(this.lowByte(), 6);
    }
}
