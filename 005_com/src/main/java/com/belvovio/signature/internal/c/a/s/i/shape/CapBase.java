package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.StrokeBuffer;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.StrokeItem;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.StrokeList;

import java.util.Iterator;

/// <summary>
/// Abstract base class for all line cap shapes. Provides stroke side buffers, path tools, and intersection math.
/// </summary>
public abstract class CapBase implements CapShape {
    /// <summary>Pen stroke width.</summary>
    protected float width;

    /// <summary>Path drawing tools for constructing the cap geometry.</summary>
    protected PathBuilder graphics;

    /// <summary>Copy of the path's first segment.</summary>
    protected StrokeBuffer startSide;

    /// <summary>Copy of the path's last segment.</summary>
    protected StrokeBuffer endSide;

    /// <summary>Copy of the first boundary point.</summary>
    protected PointF pointA;

    /// <summary>Copy of the second boundary point.</summary>
    protected PointF pointB;

    /// <summary>Copy of the third boundary point.</summary>
    protected PointF pointC;

    /// <summary>Copy of the fourth boundary point.</summary>
    protected PointF pointD;

    /// <summary>
    /// Initializes the cap shape base with path, width, and boundary coordinates.
    /// </summary>
    ///
    /// <param name="width">Pen width.</param>
    /// <param name="graphics">Path builder for the cap geometry.</param>
    /// <param name="pointA">First boundary point.</param>
    /// <param name="pointB">Second boundary point.</param>
    /// <param name="pointC">Third boundary point.</param>
    /// <param name="pointD">Fourth boundary point.</param>
    protected CapBase(float width, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        this.width = width;
        this.graphics = graphics;
        // The sides are copied at construction. Subclasses search these copies in prepare() while
        // trimming the segments graphics still holds, so the search reads the sides as they were
        // here.
        this.startSide = graphics.firstSegment().copy();
        this.endSide = graphics.lastSegment().copy();
        this.pointA = pointA.copy();
        this.pointB = pointB.copy();
        this.pointC = pointC.copy();
        this.pointD = pointD.copy();
    }

    /// <summary>
    /// Finds the first intersection of a line segment with the stroke iterator.
    /// </summary>
    ///
    /// <param name="pointA">Start of the line segment.</param>
    /// <param name="pointB">End of the line segment.</param>
    /// <param name="iter">Iterator over stroke items.</param>
    ///
    /// <returns>The intersection hit result.</returns>
    protected Hit intersectPath(PointF pointA, PointF pointB, Iterator<StrokeItem> iter) {
        PointF i1 = null;
        int num = 0;
        PointF prev = null;
        // Walks item end points in iterator order, testing each segment from the previous non-null
        // end point to the current one. Null end points are skipped without resetting prev, and
        // the walk stops at the first hit.
        while ((i1 == null) && iter.hasNext()) {
            num++;
            PointF p = iter.next().endPoint();
            if (p != null) {
                if (prev != null) {
                    i1 = lineIntersection(pointA, pointB, prev, p);
                }
                prev = p;
            }
        }
        // Count is the number of items consumed before the hitting one, or every consumed item on
        // a miss, so a miss trims the whole side. Example: a hit on the segment ending at the
        // third item gives count 2.
        return new Hit(i1, (i1 == null) ? num : num - 1);
    }

    /// <summary>
    /// Removes the first N elements from the stroke list (trimming the start).
    /// </summary>
    ///
    /// <param name="list">The stroke list to trim.</param>
    /// <param name="count">Number of elements to remove from the start.</param>
    protected void trimStart(StrokeList list, int count) {
        skipElements(list.iterator(), count);
    }

    /// <summary>
    /// Removes the last N elements from the stroke list (trimming the end).
    /// </summary>
    ///
    /// <param name="list">The stroke list to trim.</param>
    /// <param name="count">Number of elements to remove from the end.</param>
    protected void trimEnd(StrokeList list, int count) {
        skipElements(list.descendingIterator(), count);
    }

    /// <summary>
    /// Iterator helper that skips and removes elements from a stroke list.
    /// </summary>
    ///
    /// <param name="iter">Iterator to skip from.</param>
    /// <param name="count">Number of elements to skip.</param>
    private void skipElements(Iterator<StrokeItem> iter, int count) {
        int i = 0;
        // Removes up to count items in the iterator's order. It stops early on a shorter list and
        // removes nothing when count is zero or negative. The iterator must support remove().
        while (iter.hasNext() && (i < count)) {
            iter.next();
            iter.remove();
            i++;
        }
    }

    /// <summary>
    /// Normalizes a vector to have the specified length.
    /// </summary>
    ///
    /// <param name="line">Input vector.</param>
    /// <param name="newLength">Target length.</param>
    ///
    /// <returns>A normalized PointF vector.</returns>
    public static PointF normalize(PointF line, float newLength) {
        // A zero vector divides by zero and yields NaN components. Example: (3,4) scaled to length
        // 10 gives (6,8).
        float scale = newLength / (float) Math.sqrt(line.getX() * line.getX() + line.getY() * line.getY());
        return new PointF(line.getX() * scale, line.getY() * scale);
    }

    /// <summary>
    /// Finds where two line segments intersect using parametric equations.
    /// </summary>
    ///
    /// <param name="pnt1">Start of line 1.</param>
    /// <param name="pnt2">End of line 1.</param>
    /// <param name="pnt3">Start of line 2.</param>
    /// <param name="pnt4">End of line 2.</param>
    ///
    /// <returns>The intersection point, or null if no intersection.</returns>
    public static PointF lineIntersection(PointF pnt1, PointF pnt2, PointF pnt3, PointF pnt4) {
        // deter is the cross product of the two directions. r is the fraction along pnt1 to pnt2,
        // and s the fraction along pnt3 to pnt4.
        float deter = (pnt1.getX() - pnt2.getX()) * (pnt4.getY() - pnt3.getY()) - (pnt1.getY() - pnt2.getY()) * (pnt4.getX() - pnt3.getX());
        float num1 = (pnt1.getX() - pnt3.getX()) * (pnt4.getY() - pnt3.getY()) - (pnt1.getY() - pnt3.getY()) * (pnt4.getX() - pnt3.getX());
        float num2 = (pnt1.getX() - pnt2.getX()) * (pnt1.getY() - pnt3.getY()) - (pnt1.getY() - pnt2.getY()) * (pnt1.getX() - pnt3.getX());
        // Parallel or nearly parallel lines give no point. The limit is absolute, so two very
        // short segments, such as 0.01 long each, can also fall below it.
        if (Math.abs(deter) < 0.0001) {
            return null;
        }
        float r = num1 / deter;
        float s = num2 / deter;
        // Both fractions must lie in [0,1], so touching at an end point counts as a hit. Example:
        // (0,0)-(2,0) against (1,-1)-(1,1) gives r = s = 0.5 and the point (1,0).
        if (((0 <= r) && (r <= 1)) && ((0 <= s) && (s <= 1))) {
            return new PointF(pnt1.getX() + r * (pnt2.getX() - pnt1.getX()), pnt1.getY() + r * (pnt2.getY() - pnt1.getY()));
        }
        else {
            return null;
        }
    }

    /// <summary>
    /// Swaps two PointF coordinate pairs in place.
    /// </summary>
    ///
    /// <param name="a">First point to swap with second.</param>
    /// <param name="b">Second point to swap with first.</param>
    protected void swapPoints(PointF a, PointF b) {
        // Mutates both objects, so every holder of a or b sees the change. The temporary is needed
        // because a is overwritten first. Passing the same object twice leaves it unchanged.
        PointF x = new PointF(a.getX(), a.getY());
        a.setX(b.getX());
        a.setY(b.getY());
        b.setX(x.getX());
        b.setY(x.getY());
    }

    /// <summary>
    /// Result of an intersection test: the intersection point and how many items should be trimmed.
    /// </summary>
    protected static class Hit {
        /// <summary>Intersection point with the stroke, or null if no intersection.</summary>
        private PointF point;

        /// <summary>Number of stroke items to trim near the intersection point.</summary>
        private int count;

        /// <summary>
        /// Gets the intersection point, or null if no intersection.
        /// </summary>
        ///
        /// <returns>The intersection point.</returns>
        public PointF getPoint() {
            return this.point;
        }

        /// <summary>
        /// Gets the number of stroke items to trim at the intersection.
        /// </summary>
        ///
        /// <returns>The trim count.</returns>
        public int getCount() {
            return this.count;
        }

        /// <summary>
        /// Initializes a new hit result with the given point and trim count.
        /// </summary>
        ///
        /// <param name="point">Intersection point with the stroke.</param>
        /// <param name="count">Number of stroke items to trim at the intersection.</param>
        public Hit(PointF point, int count) {
            this.point = point;
            this.count = count;
        }
    }
}
