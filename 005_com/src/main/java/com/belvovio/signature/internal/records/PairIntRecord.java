/*
 * Record adding two int fields, value and offset, each stored by a setter without checks.
 */
package com.belvovio.signature.internal.records;

public class PairIntRecord extends RecordBase {
    private int value;
    private int offset;

    public PairIntRecord(RecordBase source) {
        super(source);
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }
}
