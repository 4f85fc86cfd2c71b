/*
 * Slot record with no fields that accepts only zero as its header flags.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public class SlotRecord extends SlotBase {
    public SlotRecord(RecordBase source) {
        super(source);
    }

    @Override
    public short getFlags() {
        return super.getFlags();
    }

    /**
     * Only zero flags are accepted for this record.
     */
    @Override
    public void setFlags(short value) {
        // Nonzero input throws before the base field changes; the copy constructor in RecordBase
        // bypasses this check.
        if (value != 0) {
            throw new ArgumentOutOfRangeException2("value");
        }
        super.setFlags(value);
    }
}
