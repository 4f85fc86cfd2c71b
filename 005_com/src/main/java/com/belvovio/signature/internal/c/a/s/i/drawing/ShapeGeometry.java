package com.belvovio.signature.internal.c.a.s.i.drawing;

/**
 * PropertyValue holding a float weights array and a Point2 segments array. The two are
 * independent, so their lengths are never checked against each other.
 */
public class ShapeGeometry extends PropertyValue
{
    private float[] weights;

    public final float[] getWeights()
    {
        return this.weights;
    }

    public final void setWeights(float[] value)
    {
        this.weights = value;
    }

    private Point2[] segments;

    public final Point2[] getSegments()
    {
        return this.segments;
    }

    public final void setSegments(Point2[] value)
    {
        this.segments = value;
    }
}
