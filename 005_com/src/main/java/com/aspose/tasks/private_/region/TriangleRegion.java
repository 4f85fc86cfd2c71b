/*
 * Holds a triangle A-B-C with two colors and answers whether a point lies inside it or on its
 * sides. The constructor precomputes the outline path, the three sides, and for each vertex a
 * segment to the midpoint of the opposite side along with that segment's length. contains uses the
 * outline, while onBoundary tests the sides with a tolerance scaled to each side's length.
 */
package com.aspose.tasks.private_.region;

import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.geometry.GeometryUtils;
import com.aspose.tasks.private_.geometry.LineSegment;
import com.aspose.tasks.private_.gradient.PathShape;

public class TriangleRegion extends Region {
    private PathShape outline;
    public FloatPoint vertexA;
    public FloatPoint vertexB;
    public FloatPoint vertexC;
    public Argb wrapX;
    public Argb wrapY;
    public LineSegment perpA;
    public LineSegment perpB;
    public LineSegment perpC;
    public double heightA;
    public double heightB;
    public double heightC;
    public LineSegment edgeAB;
    public LineSegment edgeAC;
    public LineSegment edgeBC;

    public TriangleRegion(FloatPoint a, FloatPoint b, FloatPoint c, Argb x, Argb y) {
        this.outline = new PathShape();
        this.outline.addLine(a, b);
        this.outline.addLine(b, c);
        this.outline.addLine(c, a);
        this.vertexA = a;
        this.vertexB = b;
        this.vertexC = c;
        this.wrapX = x;
        this.wrapY = y;
        // For A (0,0), B (4,0), C (0,4) the midpoint of BC is (2,2), so perpA runs (0,0)-(2,2) and
        // heightA is about 2.83.
        this.perpA = new LineSegment(this.vertexA, GeometryUtils.midpoint(this.vertexB, this.vertexC));
        this.perpB = new LineSegment(this.vertexB, GeometryUtils.midpoint(this.vertexA, this.vertexC));
        this.perpC = new LineSegment(this.vertexC, GeometryUtils.midpoint(this.vertexA, this.vertexB));
        this.heightA = GeometryUtils.distance(this.vertexA, GeometryUtils.midpoint(this.vertexB, this.vertexC));
        this.heightB = GeometryUtils.distance(this.vertexB, GeometryUtils.midpoint(this.vertexA, this.vertexC));
        this.heightC = GeometryUtils.distance(this.vertexC, GeometryUtils.midpoint(this.vertexA, this.vertexB));
        this.edgeAB = new LineSegment(this.vertexA, this.vertexB);
        this.edgeAC = new LineSegment(this.vertexA, this.vertexC);
        this.edgeBC = new LineSegment(this.vertexB, this.vertexC);
    }

    @Override // com.aspose.tasks.private_.region.Region
    public boolean contains(double x, double y) {
        return this.outline.contains(x, y);
    }

    @Override // com.aspose.tasks.private_.region.Region
    public boolean onBoundary(double x, double y) {
        // vertices B and C themselves are not counted as boundary points
        if (x == this.vertexB.getX() && y == this.vertexB.getY()) {
            return false;
        }
        if (x == this.vertexC.getX() && y == this.vertexC.getY()) {
            return false;
        }
        // Only the exact coordinates of B and C were rejected above, so points elsewhere on the
        // sides next to them still count.
        if (hitsSegment(x, y, this.edgeBC, this.vertexB, this.vertexC)) {
            return true;
        }
        if (hitsSegment(x, y, this.edgeAB, this.vertexA, this.vertexB)) {
            return true;
        }
        if (hitsSegment(x, y, this.edgeAC, this.vertexA, this.vertexC)) {
            return true;
        }
        return false;
    }

    private boolean hitsSegment(double x, double y, LineSegment segment, FloatPoint a, FloatPoint b) {
        // A point outside the inclusive bounding box of the two endpoints is rejected before any
        // distance is measured, so points beyond either end of the side never count.
        if (segment.isDegenerate() || segment.isUndefined() || !withinBox(x, y, a, b)) {
            return false;
        }
        // The tolerance is one thousandth of the side's length, so a side 100 units long accepts
        // points up to 0.1 away.
        double epsilon = GeometryUtils.distance(a, b) / 1000.0d;
        return ((double) segment.distanceTo(new FloatPoint((float) x, (float) y))) <= epsilon;
    }

    private boolean withinBox(double x, double y, FloatPoint p0, FloatPoint p1) {
        // x must lie between the two endpoint x values, in either order, and only then is y
        // checked the same way; for a horizontal side the y range is a single value, so y must
        // match it exactly.
        return ((double) p0.getX()) <= x && x <= ((double) p1.getX()) || ((double) p1.getX()) <= x && x <= ((double) p0.getX()) ? (((double) p0.getY()) <= y && y <= ((double) p1.getY())) || (((double) p1.getY()) <= y && y <= ((double) p0.getY())) : false;
    }
}
