package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Represents an ExtRecord object.
 */
public final class ExtRecord extends EmfObjectRecordBase {
    public ExtRecord(RecordBase record) {
        super(record);
    }

    /**
     * Initializes a new instance of ExtRecord.
     */
    public ExtRecord() {
        // Fixed record type code used when building the record from scratch.
        super(35);
    }
}
