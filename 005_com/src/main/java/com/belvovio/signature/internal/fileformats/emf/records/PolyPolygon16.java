/*
 * Holds a jagged Point2[][] and a per-instance rectangle buffer. It is built from a given
 * RecordBase, or empty by passing 91 to the base constructor.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;

public final class PolyPolygon16 extends BaseDrawRecord
{
    private Point2[][] polyPoints;

    private Rectangle2 buffer = new Rectangle2();

    public PolyPolygon16(RecordBase record)
            {
        super(record);
            }

    public PolyPolygon16()
            {
        super(91);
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
     * Keeps the outer reference as given, with no copy and no length checks on the inner arrays.
     */
    public void setPolyPoints(Point2[][] value)
    {
        polyPoints = value;
    }
}
