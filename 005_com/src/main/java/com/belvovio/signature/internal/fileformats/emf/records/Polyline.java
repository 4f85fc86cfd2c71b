/*
 * Holds points as a two-level Point2[][] rather than a flat array, plus a per-instance rectangle
 * buffer. It is built from a given RecordBase, or empty by passing 7 to the base.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;

public final class Polyline extends BaseDrawRecord
{
    private Point2[][] polyPoints;

    private Rectangle2 buffer = new Rectangle2();
    public Polyline(RecordBase record)
            {
        super(record);
            }

    public Polyline() {
        super(7);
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
     * Stores the outer array reference; inner arrays may differ in length.
     */
    public void setPolyPoints(Point2[][] value)
    {
        polyPoints = value;
    }
}
