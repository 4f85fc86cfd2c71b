/*
 * Record adding an int value and a short offset, both set through setters and not read back here.
 */
package com.belvovio.signature.internal.records;

public class IntShortRecord extends RecordBase {
    private int value;
    private short offset;

    public IntShortRecord(RecordBase src) {
        super(src);
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final void setOffset(short value) {
        this.offset = value;
    }
}
