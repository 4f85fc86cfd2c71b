/*
 * Carries one background mode value. The record is built from an existing base record or fresh
 * under the fixed type code 18.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Sets the background mix mode of each graphics object
 */
public final class EmfBackgroundModeRecord extends EmfRecordBase
{
    private int backgroundMode;

    public EmfBackgroundModeRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    /**
     * On this path backgroundMode stays 0 until its setter runs.
     */
    public EmfBackgroundModeRecord()
    {
        super(18);
    }


    public int getBackgroundMode()
    {
        return backgroundMode;
    }

    public void setBackgroundMode(int value)
    {
        this.backgroundMode = value;
    }
}
