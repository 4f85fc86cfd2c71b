/*
 * Record adding four short fields, value, offset, length and count, each written as given by its
 * own setter, with no checks or getters.
 */
package com.belvovio.signature.internal.records;

public class QuadShortRecordC extends RecordBase {
    private short value;
    private short offset;
    private short length;
    private short count;

    public QuadShortRecordC(RecordBase src) {
        super(src);
    }

    public final void setValue(short value) {
        this.value = value;
    }

    public final void setOffset(short value) {
        this.offset = value;
    }

    public final void setLength(short value) {
        this.length = value;
    }

    public final void setCount(short value) {
        this.count = value;
    }
}
