/*
 * Carries one stretch mode value, wrapped from an existing base record and stored without change.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfStretchModeRecord extends EmfRecordBase
{
    private int stretchMode;

    public EmfStretchModeRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public int getStretchMode()
    {
        return stretchMode;
    }

    public void setStretchMode(int value)
    {
        this.stretchMode = value;
    }
}
