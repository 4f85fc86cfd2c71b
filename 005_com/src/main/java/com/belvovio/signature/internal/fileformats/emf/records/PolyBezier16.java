/*
 * Holds a Point2 array and a per-instance rectangle buffer for a BaseDrawRecord. Values come from
 * the given RecordBase or from the setters after the no-argument constructor runs.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;

public final class PolyBezier16 extends BaseDrawRecord
{
    private Point2[] points;

    private Rectangle2 buffer = new Rectangle2();

    public PolyBezier16(RecordBase record)
            {
        super(record);
            }

    /**
     * Builds an empty record with the fixed code 85; points stays null until set.
     */
    public PolyBezier16(){super(85);}

    public void writeTo(Rectangle2  rect)
    {
        rect.copyTo(buffer);
    }

    public Point2[] getPoints()
    {
        return points;
    }

    /**
     * Stores the array reference as given; null and empty arrays are both accepted.
     */
    public void setPoints(Point2[] value)
    {
        points = value;
    }
}
