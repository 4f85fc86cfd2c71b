/*
 * Record adding two short fields, value and offset, written by setters that store their argument
 * unchanged.
 */
package com.belvovio.signature.internal.records;

public class PairShortRecordB extends RecordBase {
    private short value;
    private short offset;

    public PairShortRecordB(RecordBase source) {
        super(source);
    }

    public final void setValue(short value) {
        this.value = value;
    }

    public final void setOffset(short offset) {
        this.offset = offset;
    }
}
