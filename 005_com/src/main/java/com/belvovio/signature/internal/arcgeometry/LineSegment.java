/*
 * Classifies a point against the directed segment from start to end. The point is left or right of
 * the segment or, when collinear within a tolerance, behind the start, beyond the end or between
 * them.
 */
package com.belvovio.signature.internal.arcgeometry;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public class LineSegment {

    /**
     * The points are kept as given and returned by the getters, so changes to those PointF objects
     * show through.
     */
    private PointF startPoint;
    private PointF endPoint;

    public LineSegment(PointF start, PointF end) {
        this.startPoint = start;
        this.endPoint = end;
    }

    public LineSegment(float x1StartPoint, float y1startPoint, float x2EndPoint, float y2endPoint) {
        this.startPoint = new PointF(x1StartPoint, y1startPoint);
        this.endPoint = new PointF(x2EndPoint, y2endPoint);
    }


    public PointF getStartPoint() {
        return this.startPoint;
    }

    public PointF getEndPoint() {
        return this.endPoint;
    }

    public LineSegment.Position locatePointOnSegment(PointF toCheck, float epsilon) {
        return LineSegment.locatePointWithTolerance(this.startPoint, this.endPoint, toCheck, epsilon);
    }

    public boolean isPointBetween(PointF p, float epsilon) {
        return this.locatePointOnSegment(p, epsilon) == LineSegment.Position.BETWEEN;
    }

    public static LineSegment.Position locatePoint(PointF start, PointF end, PointF toCheck) {
        return LineSegment.locatePointWithTolerance(start, end, toCheck, 0.0);
    }

    /**
     * toLeft is the cross product (end - start) x (toCheck - start), twice the signed triangle
     * area, so areaPrecision bounds an area rather than a distance. Example with start (0,0) and
     * end (2,0): (1,1) gives 2, so LEFT; (3,0) gives 0 and lies farther than the end, so BEYOND;
     * (-1,0) points against the segment, so BEHIND. Both endpoints count as BETWEEN.
     */
    public static LineSegment.Position locatePointWithTolerance(PointF start, PointF end, PointF toCheck, double areaPrecision) {
        float toLeft = (end.getX() - start.getX()) * (toCheck.getY() - start.getY()) - (toCheck.getX() - start.getX()) * (end.getY() - start.getY());
        if (Math.abs(toLeft) <= areaPrecision) {
            // A collinear point counts as BEHIND when either axis of toCheck - start points
            // against the segment's direction.
            if (!((end.getX() - start.getX()) * (toCheck.getX() - start.getX()) < 0.0D) && !((end.getY() - start.getY()) * (toCheck.getY() - start.getY()) < 0.0D)) {
                return GeometryUtil.vectorLength(end.getX() - start.getX(), end.getY() - start.getY()) < GeometryUtil.vectorLength(toCheck.getX() - start.getX(), toCheck.getY() - start.getY()) ? Position.BEYOND : Position.BETWEEN;
            } else {
                return Position.BEHIND;
            }
        } else if (toLeft > 0.0D) {
            return Position.LEFT;
        } else {
            return Position.RIGHT;
        }
    }

    public enum Position {
        LEFT,
        RIGHT,
        BEHIND,
        BEYOND,
        BETWEEN;
    }
}
