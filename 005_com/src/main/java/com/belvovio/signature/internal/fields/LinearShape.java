package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Metrics;

/**
 * Maps shapes into the area between two anchor paths.
 */
final class LinearShape extends ShapeBuilder
{
    private float originX;
    private float originY;
    private float width;
    private float height;


    LinearShape()
    {
    }


    @Override
    protected final long mapCoordinate(long point)
            throws Exception
    {
        // Get start point offset
        float x = Float.intBitsToFloat((int) point) - originX, y = Metrics.getPointY(point) - originY;

        // Calculate percent from bounds
        float kx = x / width;
        float ky = y / height;
        // Fractions are clamped only from above; points before the origin give negative fractions,
        // and a NaN from zero width or height passes through.
        if (kx > 1)
            kx = 1.0f;
        if (ky > 1)
            ky = 1.0f;

        // Interpolate left and right polygon anchors along X value
        long leftAnchor = interpolator.pointAtLength(anchors[0], kx);
        long rigthAnchor = interpolator.pointAtLength(anchors[1], kx);

        // Interpolate anchor "line" along Y
        return PathPointAtLength.interpolatePoint(leftAnchor, rigthAnchor, Adapters.distance(leftAnchor, rigthAnchor) * ky);
    }

    @Override
    protected final void initialize()
    {
        // Get origin point
        originX = bounds.getX();
        originY = bounds.getY();
        width = bounds.getWidth();
        height = bounds.getHeight();
    }
}
