package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class FlaggedShortRecord extends ShapeBase {
    private Rectangle2[] items;

    public FlaggedShortRecord(RecordBase source) {
        super(source);
    }

    /**
     * Indicates whether bit 7 (0x80) of the flags is set.
     */
    public final boolean isHighBitSet() {
        // The mask is positive, so the result is 0 or 0x80 and the comparison holds even when the
        // short flags are negative.
        return (getFlags() & 0x0080) > 0;
    }

    /**
     * Value stored in bits 0..14 of the flags.
     */
    public final short getValue15() {
        // Bit 15 is dropped, so the result is never negative. Flags 0xFFFF give 32767.
        return (short) (getFlags() & 0x7FFF);
    }

    public final void setItems(Rectangle2[] value) {
        items = value;
    }
}
