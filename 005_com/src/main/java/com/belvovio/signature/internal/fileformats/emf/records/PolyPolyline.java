/*
 * Holds a jagged Point2[][] and a per-instance rectangle buffer for a BaseDrawRecord. It is built
 * from a given RecordBase, or empty by passing 90 to the base.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;

public final class PolyPolyline extends BaseDrawRecord
{
    private Point2[][] polyPoints;

    private Rectangle2 buffer = new Rectangle2();

    public PolyPolyline(RecordBase record)
            {
        super(record);
            }

    public PolyPolyline()
            {
        super(90);
            }

    public void writeTo(Rectangle2  rect)
    {
        rect.copyTo(buffer);
    }

    public Point2[][] getPolyPoints()
    {
        return polyPoints;
    }

    /**
     * Stores the reference as given; null, empty outer arrays and empty inner arrays are all
     * accepted.
     */
    public void setPolyPoints(Point2[][] value)
    {
        polyPoints = value;
    }
}
