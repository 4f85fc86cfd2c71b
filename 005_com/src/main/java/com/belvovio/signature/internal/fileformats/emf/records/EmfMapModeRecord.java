/*
 * Carries one map mode value. This record extends RecordBase directly rather than EmfRecordBase.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfMapModeRecord extends RecordBase
{
    private int mapMode;

    public EmfMapModeRecord(RecordBase aRecord)
    {
        super(aRecord);
    }


    public int getMapMode()
    {
        return mapMode;
    }

    public void setMapMode(int value)
    {
        this.mapMode = value;
    }
}
