/*
 * Carries one arc direction value. The record is built either from an existing base record or
 * fresh under the fixed type code 57.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Defines arc drawing direction for each graphics object.
 */
public final class EmfArcDirectionRecord extends EmfRecordBase
{
    private int arcDirection;

    public EmfArcDirectionRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    /**
     * On this path the direction stays 0 until setArcDirection is called.
     */
    public EmfArcDirectionRecord()
    {
        super(57);
    }

    public int getArcDirection()
    {
        return arcDirection;
    }

    public void setArcDirection(int value)
    {
        this.arcDirection = value;
    }
}
