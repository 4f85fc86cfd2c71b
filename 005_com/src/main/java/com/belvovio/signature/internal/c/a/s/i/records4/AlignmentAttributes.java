package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Stores alignment attributes.
 */
public class AlignmentAttributes extends BaseFrame {
    public AlignmentAttributes(RecordBase record) {
        super(record);
    }



    /**
     * Gets the alignment mask (low 12 bits of the flags).
     */
    public final short getMask() {
        // Keeps bits 0 to 11. For example, flags 0xF123 give 0x123 (291).
        return (short) (this.getFlags() & 0xFFF);
    }
}
