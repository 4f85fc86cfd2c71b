/*
 * Record type adding no fields; it only wraps the RecordBase state of another record.
 */
package com.belvovio.signature.internal.records;

public class EmptyRecordB extends RecordBase {
    public EmptyRecordB(RecordBase src) {
        super(src);
    }
}
