/*
 * Bends copied shapes along the first anchor figure. initialize measures that figure's length and
 * bounds, and samples it to decide whether it is closed. beginShape records the bounds of each
 * source shape. mapCoordinate then moves every point to the curve point that matches that shape's
 * center and rotates it to follow the tangent there. ShapeBuilder.render calls initialize before
 * visiting, so the converter already exists when beginShape runs.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.ShapeConverter;

/**
 * Places shapes along a single anchor path.
 */
final class ArcLengthPathShape extends ShapeBuilder
{
    /**
     * Measured length of anchors[0]; dividing it by the source bounds width gives the stretch
     * factor.
     */
    private float pathLength;
    private boolean closed;
    /**
     * Bounds of the source shape being visited, replaced per shape in beginShape; its horizontal
     * center picks the position along the path.
     */
    private EmfPlusPoint currentAnchor;
    private EmfPlusPoint endAnchor;
    private ShapeConverter converter;


    ArcLengthPathShape()
    {
    }


    @Override
    public final void beginShape(EmfPlusPathData path) throws Exception
    {
        currentAnchor = converter.getPathBounds(path);
        super.beginShape(path);
    }

    @Override
    protected final long mapCoordinate(long point) throws Exception
    {
        EmfPlusFigure anchor = anchors[0];
        // Example: a 200-long path under 100-wide bounds gives factor 2; when not flipped, the
        // branch below shifts the center instead and resets factor to 1, so shapes keep their
        // size.
        float factor = pathLength / bounds.getWidth();

        // Center of the current shape
        long mid = Metrics.toPoint(currentAnchor.getX() + currentAnchor.getWidth() / 2, currentAnchor.getY() + currentAnchor.getHeight() / 2);

        // Path longer than the bounds: shift the center instead of stretching
        if (factor > 1 && !flipped)
        {
            // Fraction of the way the path length lies from the bounds width to the anchor
            // figure's width; with widths 100 and 300 and length 200 it is 0.5, putting dx halfway
            // between bounds.getX() and endAnchor.getX().
            float scale = (pathLength - bounds.getWidth()) / (endAnchor.getWidth() - bounds.getWidth());
            float dx = bounds.getX() - scale * (bounds.getX() - endAnchor.getX());

            mid = Metrics.toPoint(Float.intBitsToFloat((int) mid) - dx, Metrics.getPointY(mid));
            factor = 1f;
        }

        // Relative position along the path
        float p = (Float.intBitsToFloat((int) mid) * factor) / pathLength;

        // Point on the curve and a close neighbour
        int pointCompare = (p < 0.999f) ? 1 : -1;
        // The neighbour is sampled 0.001 ahead, or behind once p reaches 0.999 so the sample stays
        // near the end; pointCompare keeps the sign of the differences consistent.
        long p0 = interpolator.pointAtLength(anchor, p);
        long p1 = interpolator.pointAtLength(anchor, p + pointCompare * 0.001f);

        // Angle of the tangent
        float dz = pointCompare * (Metrics.getPointY(p0) - Metrics.getPointY(p1));
        float dx = Float.intBitsToFloat((int) p0) - Float.intBitsToFloat((int) p1);
        // atan only returns -90 to 90 degrees, so the check below subtracts 180 when the path runs
        // toward decreasing x.
        float angle = (float) MathHelper.toDegrees(Math.atan(dz / dx));
        if (pointCompare * (Float.intBitsToFloat((int) p0) - Float.intBitsToFloat((int) p1)) > 0f)
            angle -= 180;

        // Move the shape to the curve point and rotate it along the tangent
        Matrix m = new Matrix();
        // Moves the shape's horizontal center and the bounds' vertical center to the origin, so
        // scaling happens about that point.
        m.translate(-(currentAnchor.getX() + currentAnchor.getWidth() / 2), -(bounds.getY() + bounds.getHeight() / 2), 1);
        if (flipped)
        {
            m.scale(factor, factor, 1);
            m.translate(0, bounds.getHeight() / 2 * factor, 1);
            m.translate(Float.intBitsToFloat((int) p0), Metrics.getPointY(p0) - bounds.getHeight() / 2 * factor, 1);
        }
        else
        {
            // Closed paths anchor the shape by the bounds top and open ones by the bottom;
            // unflipped shapes are also shrunk to three quarters of factor.
            float dy = closed ? bounds.getY() : bounds.getBottom();
            m.scale(factor * 0.75f, factor * 0.75f, 1);
            m.translate(0, bounds.getY() + bounds.getHeight() / 2, 1);
            m.translate(Float.intBitsToFloat((int) p0), Metrics.getPointY(p0) - dy, 1);
        }

        // Rotation about the curve point comes after all translations, so the placed shape tilts
        // along the tangent at p0.
        m.rotateAt(angle, p0, 1);
        return m.transformPoint(point);
    }

    @Override
    protected final void initialize() throws Exception
    {
        converter = new ShapeConverter();

        // Length and bounds of the anchor path
        pathLength = PathLengthMeasure.measure(anchors[0]);
        // Bounds of the whole anchor figure; only the long-path shift in mapCoordinate reads them.
        endAnchor = converter.getFigureBounds(anchors[0]);

        // Sample start, middle and end of the path
        EmfPlusFigure p = anchors[0];
        long[] pairs = new long[3];
        for (int i = 0; i < pairs.length; i++)
        {
            // Samples at 0, 0.5 and 1, the same relative scale mapCoordinate passes to
            // pointAtLength; isClosed decides from these three points.
            float length = i * 0.5f;
            pairs[i] = interpolator.pointAtLength(p, length);
        }

        closed = Adapters.isClosed(pairs);
    }
}
