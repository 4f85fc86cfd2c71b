/*
 * Holds the shared state and geometry helpers for line-end shapes: the size, the PathStyle they
 * draw into with its start and end cap endpoints, and four caller-supplied points. Subclasses
 * compute their shape's points, then call findFirstIntersection to find where a straight edge of
 * the shape crosses the path's nodes. That call returns a Hit with a node count, and
 * skipFirstSegments or skipSecondSegments can use the count to remove that many leading nodes.
 * segmentIntersection and normalize are the static math these steps rely on.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathEndpoint;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathNode;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathSegments;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathStyle;
import java.util.Iterator;

public abstract class LineEnd implements Border {
    protected float size;
    protected PathStyle style;
    protected PathEndpoint startStyle;
    protected PathEndpoint endStyle;
    protected FloatPoint pointA;
    protected FloatPoint pointB;
    protected FloatPoint pointC;
    protected FloatPoint pointD;

    protected LineEnd(float size, PathStyle style, FloatPoint pointA, FloatPoint pointB, FloatPoint pointC, FloatPoint pointD) {
        this.size = size;
        this.style = style;
        this.startStyle = style.getStartCap().getEndpoint();
        this.endStyle = style.getEndCap().getEndpoint();
        this.pointA = pointA.copy();
        this.pointB = pointB.copy();
        this.pointC = pointC.copy();
        this.pointD = pointD.copy();
    }

    protected LineEnd.Hit findFirstIntersection(FloatPoint lineStart, FloatPoint lineEnd, Iterator<PathNode> nodes) {
        FloatPoint intersection = null;
        FloatPoint previous = null;
        int count = 0;

        // A node with a null point is counted but skipped, and it does not break the chain, so the
        // next segment starts from the last non-null point.
        while(intersection == null && nodes.hasNext()) {
            ++count;
            FloatPoint current = nodes.next().getPoint();
            if (current != null) {
                if (previous != null) {
                    intersection = segmentIntersection(lineStart, lineEnd, previous, current);
                }

                previous = current;
            }
        }

        // The count is the number of nodes read, minus the crossing segment's end node on a hit.
        // With nodes n1..n4 crossing between n3 and n4 the count is 3; with no hit it is every
        // node read.
        return new LineEnd.Hit(intersection, intersection == null ? count : count - 1);
    }

    protected void skipFirstSegments(PathSegments segments, int count) {
        this.removeLeading(segments.firstNodes(), count);
    }

    protected void skipSecondSegments(PathSegments segments, int count) {
        this.removeLeading(segments.secondNodes(), count);
    }

    /**
     * Removes nodes through the iterator, so the iterator must support remove; asking for more
     * nodes than remain simply empties it.
     */
    private void removeLeading(Iterator<PathNode> nodes, int count) {
        for(int index = 0; nodes.hasNext() && index < count; ++index) {
            nodes.next();
            nodes.remove();
        }

    }

    /**
     * Scales vector to the given length, so (3,4) with length 10 becomes (6,8); a zero vector
     * divides by zero and gives NaN components.
     */
    public static FloatPoint normalize(FloatPoint vector, float length) {
        float factor = length / (float)Math.sqrt((double)(vector.getX() * vector.getX() + vector.getY() * vector.getY()));
        return new FloatPoint(vector.getX() * factor, vector.getY() * factor);
    }

    // Intersection of segments p1-p2 and p3-p4, or null when they are parallel or do not cross.
    public static FloatPoint segmentIntersection(FloatPoint p1, FloatPoint p2, FloatPoint p3, FloatPoint p4) {
        // ratioA is the parameter along p1-p2 and ratioB the parameter along p3-p4. Both must fall
        // in 0..1, ends included, and the point is interpolated on p1-p2. For example, (0,0)-(2,2)
        // against (0,2)-(2,0) gives denominator 8, both ratios 0.5 and point (1,1).
        float denominator = (p1.getX() - p2.getX()) * (p4.getY() - p3.getY()) - (p1.getY() - p2.getY()) * (p4.getX() - p3.getX());
        float ratioA = (p1.getX() - p3.getX()) * (p4.getY() - p3.getY()) - (p1.getY() - p3.getY()) * (p4.getX() - p3.getX());
        float ratioB = (p1.getX() - p2.getX()) * (p1.getY() - p3.getY()) - (p1.getY() - p2.getY()) * (p1.getX() - p3.getX());
        if (Math.abs(denominator) < 0.0001) {
            return null;
        } else {
            ratioA /= denominator;
            ratioB /= denominator;
            return 0.0F <= ratioA && ratioA <= 1.0F && 0.0F <= ratioB && ratioB <= 1.0F ? new FloatPoint(p1.getX() + ratioA * (p2.getX() - p1.getX()), p1.getY() + ratioA * (p2.getY() - p1.getY())) : null;
        }
    }

    /**
     * Exchanges the coordinates in place, so every holder of either object sees the change; the
     * saved copy is needed because first is overwritten before second is read.
     */
    protected void swapPoints(FloatPoint first, FloatPoint second) {
        FloatPoint saved = new FloatPoint(first.getX(), first.getY());
        first.setX(second.getX());
        first.setY(second.getY());
        second.setX(saved.getX());
        second.setY(saved.getY());
    }

    /**
     * Result of a path walk: the crossing point, or null when none was found, and the node count
     * from the walk.
     */
    protected static class Hit {
        private FloatPoint point;
        private int count;

        public Hit(FloatPoint point, int count) {
            this.point = point;
            this.count = count;
        }

        public FloatPoint getPoint() {
            return this.point;
        }

        public int getCount() {
            return this.count;
        }
    }
}
