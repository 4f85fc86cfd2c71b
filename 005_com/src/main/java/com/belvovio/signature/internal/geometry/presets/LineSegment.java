/*
 * A straight segment between two points, with its length computed once when it is built; shift and
 * copy return new segments rather than changing this one.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.lib.common.ms.System.MathUtils;

class LineSegment extends CurveSegment {
    private PointD start;
    private PointD end;
    private double length;

    public LineSegment(final PointD start, final PointD end) {
        // Copying into fresh points keeps later changes to the caller's points from moving this
        // segment.
        this.start = new PointD();
        this.end = new PointD();
        start.copyTo(this.start);
        end.copyTo(this.end);
        this.length = this.distance(this.start.copy(), this.end.copy());
    }

    @Override
    public double getLength() {
        return this.length;
    }

    @Override
    public CurveSegment copy() {
        return new LineSegment(this.start.copy(), this.end.copy());
    }

    @Override
    public CurveSegment shift(final double distance) {
        final Vector2 direction = Vector2.multiply(PointD.difference(this.start, this.end).normalize(),
                distance);
        return new LineSegment(Vector2.add(this.start, direction).copy(),
                Vector2.add(this.end, direction).copy());
    }

    @Override
    public PointD pointAt(final double position) {
        return new PointD(
                this.start.getXCoord() + (this.end.getXCoord() - this.start.getXCoord()) * position,
                this.start.getYCoord() + (this.end.getYCoord() - this.start.getYCoord()) * position
        );
    }

    @Override
    public Vector2 normalAt(double position, final double normalizeScale, final boolean leftNormal) {
        Vector2 direction = PointD.difference(this.start, this.end).normalize();
        direction.perpendicular().copyTo(direction);
        return leftNormal ? new Vector2(direction.x() * normalizeScale, direction.y() * normalizeScale)
                : new Vector2(-direction.x() * normalizeScale, -direction.y() * normalizeScale);
    }

    /**
     * Euclidean distance, for example 5 between (0,0) and (3,4).
     */
    private double distance(final PointD p1, final PointD p2) {
        double a = p1.getXCoord() - p2.getXCoord();
        double b = p1.getYCoord() - p2.getYCoord();
        return MathUtils.sqrt(a * a + b * b);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
