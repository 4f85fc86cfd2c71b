/*
 * Holds the two justification ints, nBreakExtra and nBreakCount. Both are stored unchanged, and
 * neither has a getter.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfTextJustifyRecord extends EmfRecordBase
{
    private int nBreakExtra;
    private int nBreakCount;

    public EmfTextJustifyRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public void setNBreakExtra(int value)
    {
        this.nBreakExtra = value;
    }

    public void setNBreakCount(int value)
    {
        this.nBreakCount = value;
    }
}
