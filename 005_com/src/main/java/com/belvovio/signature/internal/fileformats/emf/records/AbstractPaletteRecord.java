package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Represents a AbstractPaletteRecord Object.
 */
public abstract class AbstractPaletteRecord extends RecordBase
{
    /**
     * Initializes a new instance of AbstractPaletteRecord.
     * @param record Base record object.
     */
    protected AbstractPaletteRecord(RecordBase record)
    {
        // Adds no state; the source record goes straight to RecordBase.
        super( record );
    }
}
