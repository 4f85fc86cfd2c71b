/*
 * Carries one int miter limit. The record is built from a base record or fresh under the fixed
 * type code 58.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Sets the miter limit for each graphics object.
 */
public final class EmfMiterLimitRecord extends EmfRecordBase
{
    private int miterLimit;

    public EmfMiterLimitRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    /**
     * On this path the limit stays 0 until setMiterLimit runs.
     */
    public EmfMiterLimitRecord()
    {
        super(58);
    }

    public int getMiterLimit()
    {
        return miterLimit;
    }

    public void setMiterLimit(int value)
    {
        this.miterLimit = value;
    }
}
