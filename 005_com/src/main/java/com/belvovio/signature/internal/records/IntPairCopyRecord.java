/*
 * Record with two int fields, value and offset, plus a copy constructor that carries them over
 * from another record of the same class.
 */
package com.belvovio.signature.internal.records;

public class IntPairCopyRecord extends RecordBase {
    private int value;
    private int offset;

    public IntPairCopyRecord(RecordBase src) {
        super(src);
    }

    public IntPairCopyRecord(IntPairCopyRecord src) {
        // Base state goes through RecordBase first, then both ints are copied by value.
        super(src);
        this.setValue(src.getValue());
        this.setOffset(src.getOffset());
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setOffset(int value) {
        this.offset = value;
    }
}
