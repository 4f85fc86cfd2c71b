/*
 * Carries the color space index ihCS on top of the handle record base. The value is stored and
 * returned unchanged.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfColorSpaceRecord extends AbstractHandleRecord
{
    private int ihCS;

    public EmfColorSpaceRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public int getIhCS()
    {
        return ihCS;
    }

    public void setIhCS(int value)
    {
        this.ihCS = value;
    }
}
