package com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins;

import com.belvovio.signature.internal.arcgeometry.LineSegment;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.curves.CurveMath;

/**
 * Provides shared helpers for joins: matching a stroke side, and intersecting the two offset lines
 * that meet at a vertex.
 */
abstract class JoinBase implements Join {

    /**
     * True only for left with LEFT, or not-left with RIGHT; any other position gives false.
     */
    protected boolean matchesSide(LineSegment.Position orientation, boolean left) {
        return (left && orientation == LineSegment.Position.LEFT) || (!left && orientation == LineSegment.Position.RIGHT);
    }

    /**
     * The first line passes through (ix+ox1, iy+oy1) and (ix-px+ox1, iy-py+oy1); the second
     * through (ix+ox2, iy+oy2) and that point moved by (vx, vy). CurveMath writes the meeting
     * point into res[0] and res[1].
     */
    protected PointF offsetIntersection(
            float ix, float iy, float px, float py, float vx, float vy, float ox1, float oy1, float ox2, float oy2) {

        // Intersects the offset line along the incoming direction with the offset line along the outgoing direction.
        float ox11 = ix - px + ox1, oy11 = iy - py + oy1;
        float ox12 = ix + ox1, oy12 = iy + oy1;
        float ox21 = ix + ox2, oy21 = iy + oy2;
        float ox22 = ix + vx + ox2, oy22 = iy + vy + oy2;

        float[] res = new float[2];
        CurveMath.intersectLines(ox11, oy11, ox12, oy12, ox21, oy21, ox22, oy22, res, 0);

        return new PointF(res[0], res[1]);
    }
}
