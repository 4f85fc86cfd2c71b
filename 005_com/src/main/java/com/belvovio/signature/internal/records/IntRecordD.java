/*
 * Record adding one int field, value, which is written by its setter and never read here.
 */
package com.belvovio.signature.internal.records;

public class IntRecordD extends RecordBase {
    private int value;

    public IntRecordD(RecordBase src) {
        super(src);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
