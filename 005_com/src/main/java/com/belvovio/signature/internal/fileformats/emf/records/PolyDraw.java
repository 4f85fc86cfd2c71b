/*
 * Holds a Point2 array, a byte array abTypes and a per-instance rectangle buffer for a
 * BaseDrawRecord built from a given RecordBase.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;

public final class PolyDraw extends BaseDrawRecord
{
    private Point2[] points;

    private byte[] abTypes;

    private Rectangle2 buffer = new Rectangle2();

    public PolyDraw(RecordBase record)
            {
        super(record);
            }

    public void writeTo(Rectangle2  rect)
    {
        rect.copyTo(buffer);
    }

    public Point2[] getPoints()
    {
        return points;
    }

    public void setPoints(Point2[] value)
    {
        points = value;
    }

    public byte[] getAbTypes()
    {
        return abTypes;
    }

    /**
     * Set apart from setPoints, so nothing here checks that abTypes.length equals points.length or
     * that either is non-null.
     */
    public void setAbTypes(byte[] value)
    {
        abTypes = value;
    }
}
