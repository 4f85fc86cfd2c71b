/*
 * Item record whose nibble result comes from TypeHelper.extractBits, applied to the 0..15 flag
 * nibble with argument 6.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.core.api.system.imaging.util.TypeHelper;

public class ItemNibbleRecord extends ItemBase {
    public ItemNibbleRecord(RecordBase source) {
        super(source);
    }

    /**
     * Value derived from bits 8..11 of the flags.
     */
    public final byte nibble() {
        return TypeHelper.extractBits(nibbleValue(), 6);
    }
}
