package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.core.api.system.imaging.util.TypeHelper;

public class LowByteRecordAlt extends BaseFrame {
    public LowByteRecordAlt(RecordBase source) {
        super(source);
    }

    /**
     * Value derived from the low byte of the flags.
     */
    public final byte lowByte3() {
        // Takes the signed low byte, which is negative for 0x80 and above.
        return TypeHelper.extractBits(lowByte(), 6);
    }
}
