/*
 * Record adding a single int field, value, with a setter and no getter.
 */
package com.belvovio.signature.internal.records;

public class IntRecordC extends RecordBase {
    private int value;

    public IntRecordC(RecordBase src) {
        super(src);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
