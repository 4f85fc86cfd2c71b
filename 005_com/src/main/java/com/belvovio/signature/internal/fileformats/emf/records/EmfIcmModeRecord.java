/*
 * Carries one ICM mode value, wrapped from an existing base record and stored without change.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfIcmModeRecord extends EmfRecordBase
{
    private int icmMode;

    public EmfIcmModeRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public int getIcmMode()
    {
        return icmMode;
    }

    public void setIcmMode(int value)
    {
        this.icmMode = value;
    }
}
