package com.belvovio.signature.internal.c.a.s.i.records4;

public class ShiftedByteRecord extends BaseFrame {
    public ShiftedByteRecord(RecordBase source) {
        super(source);
    }

    /**
     * 7-bit value stored in bits 1..7 of the flags.
     */
    public final byte valueBits() {
        // Bit 0 is masked off and read by isFlag0. Flags 0x00FF give 127.
        return (byte) ((getFlags() & 0x00FE) >> 1);
    }

    /**
     * Flag bit 0.
     */
    public final boolean isFlag0() {
        return isFlagSet(0);
    }
}
