package com.belvovio.signature.internal.c.a.s.i.metafile;

/**
 * Record whose level is stored in bits 8-11 of the flags
 */
public abstract class ShiftedFlagsRecord extends MetafileRecord {

    protected ShiftedFlagsRecord(MetafileRecord previous) {
        super(previous);
    }

    public ShiftedFlagsRecord() {
    }

    public final byte getLevel() {
        // Bits 8 to 11 only, so the level is 0 to 15: flags 0x0A35 give 0xA00 >> 8 = 10.
        return (byte) ((getFlags() & 0xf00) >> 8);
    }
}
