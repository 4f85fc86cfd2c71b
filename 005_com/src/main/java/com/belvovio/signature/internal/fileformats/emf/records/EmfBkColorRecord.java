/*
 * Carries one ARGB color for a record, either wrapped from a base record or fresh under the fixed
 * type code 25.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfBkColorRecord extends EmfRecordBase
{
    private int argb32Color;

    public EmfBkColorRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public EmfBkColorRecord()
    {
        super(25);
    }

    public int getArgb32Color()
    {
        return argb32Color;
    }

    public void setArgb32Color(int value)
    {
        this.argb32Color = value;
    }
}
