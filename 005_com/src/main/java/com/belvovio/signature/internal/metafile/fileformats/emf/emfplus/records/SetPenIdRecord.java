package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * An EmfplusSetPenId object record specifies the pen objectto be set in the Objects table.
 */
public final class SetPenIdRecord extends EmfPlusObjectRecord{
    public SetPenIdRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    /**
     * Gets the pen object ID.
     */
    public int getPenId(){
        return penId;
    }

    public void setPenId(int value)

    {
        // Only values above 63 are rejected; the exception is thrown before assignment, so the
        // previous id stays.
        if (value > 63){ throw new com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException("value");}

        penId = value;
    }

    private int penId;
}
