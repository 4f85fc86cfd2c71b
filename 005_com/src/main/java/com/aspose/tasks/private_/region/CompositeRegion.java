/*
 * Builds a region from three points as a small triangle at a0 plus a QuadStrip band beyond it, and
 * gives the band a center color and an edge color. The two cut points come from clamped linear
 * interpolation done separately on each axis, so each direction component sets how far along a0→b0
 * and a0→c0 the cut goes. contains accepts a point in either piece, and onBoundary always reports
 * false.
 */
package com.aspose.tasks.private_.region;

import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.gradient.PathShape;

public class CompositeRegion extends Region {
    private PathShape triangle;
    public QuadStrip gradient;

    public CompositeRegion(FloatPoint a0, FloatPoint b0, FloatPoint c0, Argb center, Argb edgeColor, FloatPoint direction) {
        // For example, a0 (0,0), b0 (10,0), c0 (0,10) and direction (0.5,0.5) give spread (5,0)
        // and focusX (0,5), so the band runs from edge (5,0)-(0,5) out to edge (10,0)-(0,10).
        FloatPoint spread = blendPoints(a0, b0, direction);
        FloatPoint focusX = blendPoints(a0, c0, direction);
        this.triangle = new PathShape();
        this.triangle.addLine(a0, spread);
        this.triangle.addLine(spread, focusX);
        this.triangle.addLine(focusX, a0);
        this.gradient = new QuadStrip(spread, focusX, b0, c0, center, edgeColor);
    }

    @Override // com.aspose.tasks.private_.region.Region
    public boolean contains(double x, double y) {
        return this.triangle.contains(x, y) || this.gradient.containsPoint(x, y);
    }

    @Override // com.aspose.tasks.private_.region.Region
    public boolean onBoundary(double x, double y) {
        return false;
    }

    public boolean containsTriangle(double x, double y) {
        return this.triangle.contains(x, y);
    }

    private FloatPoint blendPoints(FloatPoint start, FloatPoint end, FloatPoint ratio) {
        FloatPoint result = new FloatPoint();
        result.setX(lerp(start.getX(), end.getX(), ratio.getX()));
        result.setY(lerp(start.getY(), end.getY(), ratio.getY()));
        return result;
    }

    private float lerp(float start, float end, float ratio) {
        // the ratio is clamped to [0, 1]
        float clamped = Math.max(0.0f, Math.min(ratio, 1.0f));
        // Both branches compute start + clamped * (end - start), so a ratio of 1.5 acts as 1 and
        // the result never leaves the start-end interval.
        if (start > end) {
            return start - (clamped * (start - end));
        }
        return start + (clamped * (end - start));
    }
}
