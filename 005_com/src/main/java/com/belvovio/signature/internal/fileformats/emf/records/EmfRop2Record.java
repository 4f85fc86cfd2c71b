/*
 * Carries one foreground raster operation mode. The record is built from a base record or fresh
 * under the fixed type code 20.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Defines the foreground raster operation for each graphics object.
 */
public final class EmfRop2Record extends EmfRecordBase
{
    private int rop2Mode;

    public EmfRop2Record(RecordBase aRecord)
    {
        super(aRecord);
    }

    /**
     * On this path rop2Mode stays 0 until set.
     */
    public EmfRop2Record()
    {
        super(20);
    }


    public int getRop2Mode()
    {
        return rop2Mode;
    }

    public void setRop2Mode(int value)
    {
        this.rop2Mode = value;
    }
}
