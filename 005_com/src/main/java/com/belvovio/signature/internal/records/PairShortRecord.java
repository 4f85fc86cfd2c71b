/*
 * Record adding two short fields, value and offset, each stored by its own setter with no range
 * check.
 */
package com.belvovio.signature.internal.records;

public class PairShortRecord extends RecordBase {
    private short value;
    private short offset;

    public PairShortRecord(RecordBase source) {
        super(source);
    }

    public final void setValue(short value) {
        this.value = value;
    }

    public final void setOffset(short offset) {
        this.offset = offset;
    }
}
