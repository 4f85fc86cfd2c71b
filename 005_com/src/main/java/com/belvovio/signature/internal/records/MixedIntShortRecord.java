/*
 * Record adding two int fields, value and offset, and two short fields, length and count, all set
 * through plain setters.
 */
package com.belvovio.signature.internal.records;

public class MixedIntShortRecord extends RecordBase {
    private int value;
    private int offset;
    private short length;
    private short count;

    public MixedIntShortRecord(RecordBase src) {
        super(src);
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final void setOffset(int value) {
        this.offset = value;
    }

    /**
     * Takes a short, so a caller with an int length must cast it; 40000, for example, becomes
     * -25536.
     */
    public final void setLength(short value) {
        this.length = value;
    }

    public final void setCount(short value) {
        this.count = value;
    }
}
