/*
 * Shared base for drawing records, built either from an existing RecordBase or from a numeric
 * record type.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public abstract class BaseDrawRecord extends RecordBase {

    protected BaseDrawRecord(RecordBase baseRecord) {
        super(baseRecord);
    }

    protected BaseDrawRecord(int recordType) {
        super(recordType);
    }
}
