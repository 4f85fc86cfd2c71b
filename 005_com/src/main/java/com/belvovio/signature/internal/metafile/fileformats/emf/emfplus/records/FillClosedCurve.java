/*
 * Holds a brush id and a rectangle array as points for a fill closed curve record, reading two
 * flag bits via hasFlag.
 */
package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;

/**
 * EMF+ Fill Closed Curve Record.
 */
public final class FillClosedCurve extends EmfPlusObjectRecord
{
    private int brushId;
    private RectangleF[] points;

    public FillClosedCurve(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Bit 15 test: a short flag of 0x8000 sign-extends to 0xFFFF8000, which still matches mask
     * 0x8000, so it reports true.
     */
    public boolean isColor()
    {
        return hasFlag(15);
    }

    public boolean getCompressed()
    {
        return hasFlag(14);
    }

    public int getBrushId()
    {
        return brushId;
    }

    public void setBrushId(int brushId)
    {
        this.brushId = brushId;
    }

    public RectangleF[] getPoints()
    {
        return points;
    }

    public void setPoints(RectangleF[] points)
    {
        this.points = points;
    }
}
