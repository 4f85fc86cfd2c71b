package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Specifies the text alignment for subsequent text operations for each graphics object.
 */
public final class EmfTextAlignRecord extends EmfRecordBase
{
    private int textAlignmentMode;

    public EmfTextAlignRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    /**
     * Type-code constructor for new records. textAlignmentMode starts at zero and is stored
     * without checking its value.
     */
    public EmfTextAlignRecord()
    {
        super(22);
    }

    public int getTextAlignmentMode()
    {
        return textAlignmentMode;
    }

    public void setTextAlignmentMode(int value)
    {
        this.textAlignmentMode = value;
    }
}
