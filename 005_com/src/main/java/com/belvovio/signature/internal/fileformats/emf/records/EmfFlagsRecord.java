/*
 * Carries one int of flags, wrapped from an existing base record and stored without change.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfFlagsRecord extends EmfRecordBase
{
    private int flags;

    public EmfFlagsRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int value)
    {
        this.flags = value;
    }
}
