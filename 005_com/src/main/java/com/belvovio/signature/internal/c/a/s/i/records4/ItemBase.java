/*
 * Abstract item base that extracts the flags nibble shared by its subclasses.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public abstract class ItemBase extends RecordBase {
    protected ItemBase(RecordBase source) {
        super(source);
    }

    /**
     * Bits 8..11 of the flags.
     */
    final byte nibbleValue() {
        // Example: flags 0x0A05 yields 10; the range is 0..15.
        return (byte) ((getFlags() & 0x0F00) >> 8);
    }
}
