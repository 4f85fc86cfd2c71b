package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Adds no state; it only forwards either a source record or a type code to RecordBase.
 */
public abstract class AbstractOffsetRecord extends RecordBase {
    /**
     * Initializes a new instance of AbstractOffsetRecord.
     *
     * @param record Base record object.
     */
    protected AbstractOffsetRecord(RecordBase record) {
        super(record);
    }

    /// <summary>
    /// Initializes a new instance of AbstractOffsetRecord.
    /// </summary>
    /// <param name="type">Type of record.</param>
    protected AbstractOffsetRecord(int type) {
        super(type);
    }
}
