/*
 * Holds one int, regionMode, on a ShapeRecordBase2 record; the no-argument constructor passes 67
 * to the base.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class SelectClipPath extends ShapeRecordBase2
{
    private int regionMode;

    public SelectClipPath(RecordBase record)
            {
        super(record);
            }

    public SelectClipPath()
            {
        super(67);
            }

    public int getRegionMode()
    {
        return regionMode;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setRegionMode(int value)
    {
        regionMode = value;
    }
}
