/*
 * Record type with no fields of its own, built only from another record's RecordBase state.
 */
package com.belvovio.signature.internal.records;

public class EmptyRecordN extends RecordBase {
    public EmptyRecordN(RecordBase src) {
        super(src);
    }
}
