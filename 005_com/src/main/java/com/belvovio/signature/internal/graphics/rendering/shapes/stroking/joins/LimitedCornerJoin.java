/*
 * Variant of CornerJoin that first measures how far the unclipped miter point lies from the
 * vertex, and runs the corner computation only when that check is false. Only one side is measured
 * per call: the left when usesLeftSide holds, otherwise the right when usesRightSide holds,
 * otherwise the check is false.
 */
package com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.curves.JoinState;
import com.belvovio.signature.internal.curves.PathPipeline;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.curves.Segment;

public class LimitedCornerJoin extends CornerJoin {

    public LimitedCornerJoin(Pen pen) {
        super(pen);
    }

    @Override
    public void join(PathPipeline pipe, JoinState state, PointF v, BoundsRect d, boolean left) {
        Segment s = pipe.getState();
        // True when the offset lines meet beyond halfWidth; in that case nothing is written to the
        // state.
        boolean noOffset = isWithinLimit(pipe, s, state, v, d, left);
        if (!noOffset) {
            super.join(pipe, state, v, d, left);
        }
    }

    private boolean isWithinLimit(PathPipeline pipe, Segment segment, JoinState state, PointF v, BoundsRect d, boolean left) {
        float x1 = segment.start.getX();
        float y1 = segment.start.getY();
        float vx = v.getX();
        float vy = v.getY();
        float x2 = segment.end.getX();
        float y2 = segment.end.getY();
        BoundsRect a = state.bounds;

        // A left-side result returns at once, so the right side is not measured in the same call.
        if (usesLeftSide(pipe, state, left)) {
            return checkMiterDistance(x2, y2, x1, y1, vx, vy, a.left, a.top, d.left, d.top, halfWidth);
        }
        if (usesRightSide(pipe, state, left)) {
            return checkMiterDistance(x2, y2, x1, y1, vx, vy, a.right, a.bottom, d.right, d.bottom, halfWidth);
        }

        return false;
    }

    /**
     * The miterLimit parameter receives halfWidth. Example: vertex at (0,0), intersection at
     * (0,25) and halfWidth 20 give 20 < 25, so the result is true.
     */
    private boolean checkMiterDistance(float ix, float iy, float px, float py, float vx, float vy, float ox1, float oy1, float ox2, float oy2, float miterLimit) {
        PointF intersection = offsetIntersection(ix, iy, px, py, vx, vy, ox1, oy1, ox2, oy2);
        // True when the offset lines meet beyond the miter length.
        return miterLimit < (float) GeometryUtil.pointDistance(new PointF(ix, iy), intersection);
    }
}
