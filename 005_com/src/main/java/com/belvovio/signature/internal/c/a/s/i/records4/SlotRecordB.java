/*
 * Second slot record with the same rule: no fields, and only zero accepted by setFlags.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public class SlotRecordB extends SlotBase {
    public SlotRecordB(RecordBase source) {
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
        // Values such as 0x0001 throw and leave the flags as they were; copying from a record
        // bypasses this.
        if (value != 0) {
            throw new ArgumentOutOfRangeException2("value");
        }
        super.setFlags(value);
    }
}
