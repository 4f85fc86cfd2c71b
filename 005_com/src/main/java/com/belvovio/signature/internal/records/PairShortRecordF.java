/*
 * Record adding two short fields, value and offset, each written as given by a plain setter with
 * no getter.
 */
package com.belvovio.signature.internal.records;

public class PairShortRecordF extends RecordBase {
    private short value;
    private short offset;

    public PairShortRecordF(RecordBase src) {
        super(src);
    }

    public final void setValue(short value) {
        this.value = value;
    }

    public final void setOffset(short value) {
        this.offset = value;
    }
}
