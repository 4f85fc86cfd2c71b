/*
 * Item record that behaves like ItemNibbleRecord: the 0..15 flag nibble and the constant 6 go to
 * TypeHelper.extractBits.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.core.api.system.imaging.util.TypeHelper;

public class ItemNibbleRecordAlt extends ItemBase {
    public ItemNibbleRecordAlt(RecordBase source) {
        super(source);
    }

    /**
     * Value derived from bits 8..11 of the flags.
     */
    public final byte nibble() {
        return TypeHelper.extractBits(nibbleValue(), 6);
    }
}
