/*
 * Stores a point both as its exact float position and as an integer pixel derived from it once at
 * construction; later changes to one field do not update the other.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.core.engine.detection.processing.geometry.Point2;
import com.belvovio.signature.internal.core.engine.detection.processing.geometry.PointF;

public class SamplePoint
{
    protected PointF exactPoint = new PointF();
    protected Point2 pixel = new Point2();
    
    public SamplePoint(PointF precise)
    {
        precise.copyTo(exactPoint);
        // The pixel is the exact coordinates plus 0.5, passed through IntBits.toInt.
        pixel = new Point2(
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(precise.getX() + 0.5, 14),
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(precise.getY() + 0.5, 14));
    }

    public Point2 getPixel(){return pixel;}
    public  PointF getExactPoint() { return exactPoint; }
}
