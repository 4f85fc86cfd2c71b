/*
 * Carries one layout mode value, wrapped from an existing base record and stored without change.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfLayoutModeRecord extends EmfRecordBase
{
    private int layoutMode;

    public EmfLayoutModeRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public int getLayoutMode()
    {
        return layoutMode;
    }

    public void setLayoutMode(int value)
    {
        this.layoutMode = value;
    }
}
