package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfSelectPaletteRecord extends AbstractHandleRecord
{
    /**
     * The Index of the logical palette that is being selected.
     */
    private int ihPal;

    /**
     * Built only from an existing record. ihPal stays zero until setIhPal is called.
     */
    public EmfSelectPaletteRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public int getIhPal()
    {
        return ihPal;
    }

    public void setIhPal(int value)
    {
        this.ihPal = value;
    }
}
