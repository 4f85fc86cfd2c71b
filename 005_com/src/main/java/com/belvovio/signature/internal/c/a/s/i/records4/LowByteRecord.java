package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.core.api.system.imaging.util.TypeHelper;

public class LowByteRecord extends BaseFrame {
    public LowByteRecord(RecordBase source) {
        super(source);
    }

    /**
     * Value derived from the low byte of the flags.
     */
    public final byte lowByte2() {
        // The low byte is signed, so flag bytes of 0x80 and above arrive here negative.
        return TypeHelper.extractBits(lowByte(), 6);
    }
}
