/*
 * Shared base for cap geometry. The constructor snapshots a builder's first and last sub-paths
 * along with four control points, and the helpers edit or search those snapshots. skipFront and
 * skipBack delete items from either end of a list. findIntersection scans a list for the first
 * outline segment crossed by a given segment, while scaleVector and intersectSegments do the
 * vector math.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeItem;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeItemList;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeSubPath;

import java.util.Iterator;

public abstract class StrokeGeometry implements LineCap {
    protected float lineWidth;
    protected StrokeBuilder strokeBuilder;
    protected StrokeSubPath frontSubPath;
    protected StrokeSubPath backSubPath;
    protected FloatPoint controlPoint1;
    protected FloatPoint controlPoint2;
    protected FloatPoint controlPoint3;
    protected FloatPoint controlPoint4;
    protected StrokeGeometry(final float lineWidth, final StrokeBuilder strokeBuilder, final FloatPoint controlPoint1, final FloatPoint controlPoint2, final FloatPoint controlPoint3, final FloatPoint controlPoint4) {
        this.lineWidth = lineWidth;
        this.strokeBuilder = strokeBuilder;
        // StrokeSubPath.copy duplicates both item lists and every item, so trimming these copies
        // leaves the builder's sub-paths intact. With BaseStroker as the builder, an empty
        // sub-path list makes these calls throw IndexOutOfBoundsException.
        this.frontSubPath = strokeBuilder.getFirstSubPath().copy();
        this.backSubPath = strokeBuilder.getLastSubPath().copy();
        this.controlPoint1 = controlPoint1.copy();
        this.controlPoint2 = controlPoint2.copy();
        this.controlPoint3 = controlPoint3.copy();
        this.controlPoint4 = controlPoint4.copy();
    }
    protected void swapPoints(final FloatPoint point1, final FloatPoint point2) {
        // The temporary keeps point1's old coordinates because point1 is overwritten first. Both
        // objects change in place, so every holder of them sees the swap.
        final FloatPoint temp = new FloatPoint(point1.getX(), point1.getY());
        point1.setX(point2.getX());
        point1.setY(point2.getY());
        point2.setX(temp.getX());
        point2.setY(temp.getY());
    }
    protected void skipFront(final StrokeItemList itemList, final int count) {
        this.skipItems(itemList.forwardIterator(), count);
    }
    protected void skipBack(final StrokeItemList itemList, final int count) {
        this.skipItems(itemList.backwardIterator(), count);
    }
    private void skipItems(final Iterator<StrokeItem> iterator, final int count) {
        int skipped = 0;
        // Removes up to count items from the end the iterator starts at. Fewer are removed when
        // the list is shorter, and none when count is zero or less. The iterator must support
        // remove.
        while (iterator.hasNext() && skipped < count) {
            iterator.next();
            iterator.remove();
            ++skipped;
        }
    }
    protected Intersection findIntersection(final FloatPoint point1, final FloatPoint point2, final Iterator<StrokeItem> iterator) {
        FloatPoint intersection = null;
        int iterations = 0;
        FloatPoint previousPoint = null;
        // Items whose getPoint is null, such as close items, are skipped as endpoints but still
        // counted. Example: for items A, B, C where segment A-B crosses, the loop stops at B with
        // iterations 2, giving a count of 1; with no crossing the count is 3.
        while (intersection == null && iterator.hasNext()) {
            ++iterations;
            final FloatPoint currentPoint = iterator.next().getPoint();
            if (currentPoint != null) {
                if (previousPoint != null) {
                    intersection = intersectSegments(point1, point2, previousPoint, currentPoint);
                }
                previousPoint = currentPoint;
            }
        }
        return new Intersection(intersection, (intersection == null) ? iterations : (iterations - 1));
    }
    public static FloatPoint scaleVector(final FloatPoint vector, final float scale) {
        // Returns a vector in the same direction with length |scale|, reversed when scale is
        // negative. Example: (3, 4) with scale 10 gives coefficient 2 and (6, 8). A zero vector
        // yields NaN coordinates.
        final float normalizeCoef = scale / (float)Math.sqrt(vector.getX() * vector.getX() + vector.getY() * vector.getY());
        return new FloatPoint(vector.getX() * normalizeCoef, vector.getY() * normalizeCoef);
    }
    public static FloatPoint intersectSegments(final FloatPoint segment1point1, final FloatPoint segment1point2, final FloatPoint segment2point1, final FloatPoint segment2point2) {
        // Solves the segments parametrically: t is the position along segment 1 and u along
        // segment 2, and each lies in 0 to 1 inside its segment. Example: (0,0)-(2,2) against
        // (0,2)-(2,0) gives denominator 8, t = u = 0.5 and point (1,1).
        final float denominator = (segment1point1.getX() - segment1point2.getX()) * (segment2point2.getY() - segment2point1.getY()) - (segment1point1.getY() - segment1point2.getY()) * (segment2point2.getX() - segment2point1.getX());
        final float tNumerator = (segment1point1.getX() - segment2point1.getX()) * (segment2point2.getY() - segment2point1.getY()) - (segment1point1.getY() - segment2point1.getY()) * (segment2point2.getX() - segment2point1.getX());
        final float uNumerator = (segment1point1.getX() - segment1point2.getX()) * (segment1point1.getY() - segment2point1.getY()) - (segment1point1.getY() - segment1point2.getY()) * (segment1point1.getX() - segment2point1.getX());
        // A near-zero denominator means parallel directions, so overlapping collinear segments
        // return null. Because the threshold is absolute, it also rejects very short segments.
        if (Math.abs(denominator) < 1.0E-4) {
            return null;
        }
        final float t = tNumerator / denominator;
        final float u = uNumerator / denominator;
        if (0.0f <= t && t <= 1.0f && 0.0f <= u && u <= 1.0f) {
            return new FloatPoint(segment1point1.getX() + t * (segment1point2.getX() - segment1point1.getX()), segment1point1.getY() + t * (segment1point2.getY() - segment1point1.getY()));
        }
        return null;
    }
    protected static class Intersection {
        private FloatPoint point;
        private int iterationsCount;
        public Intersection(final FloatPoint point, final int iterationsCount) {
            this.point = point;
            this.iterationsCount = iterationsCount;
        }
        public FloatPoint getPoint() {
            return this.point;
        }
        public int getIterationsCount() {
            return this.iterationsCount;
        }
    }
}
