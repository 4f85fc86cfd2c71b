/*
 * Record adding four short fields, value, offset, length and count, each written by a setter and
 * not read back here.
 */
package com.belvovio.signature.internal.records;

public class QuadShortRecord extends RecordBase {
    private short value;
    private short offset;
    private short length;
    private short count;

    public QuadShortRecord(RecordBase source) {
        super(source);
    }

    public final void setValue(short value) {
        this.value = value;
    }

    public final void setOffset(short offset) {
        this.offset = offset;
    }

    /**
     * Length is a short, so values above 32767 must be narrowed by the caller.
     */
    public final void setLength(short length) {
        this.length = length;
    }

    public final void setCount(short count) {
        this.count = count;
    }
}
