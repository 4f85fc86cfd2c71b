/*
 * Record with no fields of its own; the no-argument form starts at type 0 with its handle reset.
 */
package com.belvovio.signature.internal.records;

public class DefaultRecord extends RecordBase {
    public DefaultRecord() {
        super.setType(0);
        super.resetHandle();
    }

    public DefaultRecord(RecordBase src) {
        super(src);
    }
}
