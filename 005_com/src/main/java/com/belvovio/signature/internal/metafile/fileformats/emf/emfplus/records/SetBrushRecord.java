package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

public final class SetBrushRecord extends EmfPlusObjectRecord{
    /**
     * Gets the color translation flag.
     */
    public boolean isColor(){
        return super.hasFlag(15);
    }
    public SetBrushRecord(EmfPlusRecord record)
    {
            super(record);
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    /**
     * Gets the memory mapping of a graphics brush object stored in the Emfplus Objects table and to be the current brush object.
     */
    public int getBrushId() {
        return brushId;
    }

    /**
     * Stored as given with no range check, unlike SetPenIdRecord, which rejects ids above 63.
     */
    public void setBrushId(int value)
    {
        brushId = value;
    }
    private int brushId;
}
