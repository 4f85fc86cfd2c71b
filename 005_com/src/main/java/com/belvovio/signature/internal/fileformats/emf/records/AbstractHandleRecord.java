package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Represents a AbstractHandleRecord Object.
 */
public abstract class AbstractHandleRecord extends RecordBase
{
    /**
     * Initializes a new instance of AbstractHandleRecord.
     * @param record Base record object.
     */
    protected AbstractHandleRecord(RecordBase record)
    {
        // Adds no state; the source record goes straight to RecordBase.
        super( record );
    }
}
