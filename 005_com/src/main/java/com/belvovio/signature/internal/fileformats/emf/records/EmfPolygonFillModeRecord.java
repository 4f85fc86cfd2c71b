/*
 * Carries one polygon fill mode value. The record is built from a base record or fresh under the
 * fixed type code 19.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Specifies the polygon fill mode for each graphics object.
 */
public final class EmfPolygonFillModeRecord extends EmfRecordBase
{
    private int polygonFillMode;

    public EmfPolygonFillModeRecord(RecordBase aRecord)
    {
        super(aRecord);

    }

    /**
     * On this path the mode stays 0 until its setter runs.
     */
    public EmfPolygonFillModeRecord()
    {
        super(19);
    }

    public int getPolygonFillMode()
    {
        return polygonFillMode;
    }

    public void setPolygonFillMode(int value)
    {
        this.polygonFillMode = value;
    }
}
