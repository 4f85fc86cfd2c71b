/*
 * Four mutable edge offsets, as returned by an Offset's getNormal for MarginData, with helpers to
 * copy, zero, swap and test a point against them.
 */
package com.belvovio.signature.internal.c.a.s.i.path;

import com.belvovio.signature.internal.arcgeometry.LineSegment;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public class BoundsRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public void copyTo(BoundsRect other) {
        other.left = left;
        other.top = top;
        other.right = right;
        other.bottom = bottom;
    }

    public void reset() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    /**
     * Swaps left with right and top with bottom, not x with y.
     */
    public void swapAxes() {
        float swap = left;
        left = right;
        right = swap;
        swap = top;
        top = bottom;
        bottom = swap;
    }

    /**
     * Locates (x + left, y + top) against the line through the midpoints of the two offset edge
     * pairs; at the origin with w 10, h 0, left 1, right 3, top and bottom 0, that line runs from
     * (2, 0) to (12, 0).
     */
    public LineSegment.Position toShape(float x, float y, float w, float h) {
        float x1 = x + left;
        float y1 = y + top;
        float x2 = x + right;
        float y2 = y + bottom;
        float x3 = x + w + left;
        float y3 = y + h + top;
        float x4 = x + w + right;
        float y4 = y + h + bottom;
        return LineSegment.locatePoint(new PointF((x1 + x2) / 2, (y1 + y2) / 2), new PointF((x3 + x4) / 2,
                (y3 + y4) / 2), new PointF(x1, y1));
    }
}
