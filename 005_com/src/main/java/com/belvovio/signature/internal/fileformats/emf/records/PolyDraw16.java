/*
 * Holds a Point2 array, a byte array abTypes and a per-instance rectangle buffer for a
 * BaseDrawRecord; it has only the RecordBase constructor.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;

public final class PolyDraw16 extends BaseDrawRecord
{
    private Point2[] points;

    private byte[] abTypes;

    private Rectangle2 buffer = new Rectangle2();

    public PolyDraw16(RecordBase record)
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
     * Independent of setPoints: neither setter checks that the two arrays have equal lengths, and
     * both accept null.
     */
    public void setAbTypes(byte[] value)
    {
        abTypes = value;
    }

}
