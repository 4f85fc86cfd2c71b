/*
 * Base for transforms that rewrite coordinates in place in a float array. transformPoint wraps one
 * x,y pair in a two-element array, transforms it and returns a new PointF.
 */
package com.belvovio.signature.internal.barcode.detection;

public abstract class PointTransform
{
    /**
     * Package-private, so only classes in this package can subclass it.
     */
    PointTransform()
    {
    }

    public abstract void transform(float[] points);

    public com.belvovio.signature.internal.barcode.drawing.PointF transformPoint(float x, float y)
    {
        float[] points = new float[]{ x, y };
        this.transform(points);
        return new com.belvovio.signature.internal.barcode.drawing.PointF(points[0], points[1]);
    }
}
