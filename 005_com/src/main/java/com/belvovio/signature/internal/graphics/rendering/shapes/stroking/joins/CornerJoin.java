/*
 * Computes clipped miter corners for a stroke join. join takes the current segment from the
 * pipeline, applyJoin decides which sides to process, and computeJoinPoints intersects the two
 * offset lines that meet at the segment end. When that intersection lies farther from the end than
 * halfWidth, intersectCircle pulls each corner back onto an ellipse built from that length and the
 * pen transform. Corner pairs are written into the JoinState only when both are finite, so earlier
 * values survive degenerate input.
 */
package com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins;

import com.belvovio.signature.internal.arcgeometry.Ellipse;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.curves.JoinState;
import com.belvovio.signature.internal.curves.PathPipeline;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.curves.Segment;

/**
 * Corner join that clips the corner at the miter length taken from the
 * {@link Pen} (miter limit times half the pen width).
 */
public class CornerJoin extends JoinBase {
    /**
     * Clip length, equal to the miter limit times half the pen width; with limit 4 and width 10 it
     * is 20. LimitedCornerJoin also reads it.
     */
    protected float halfWidth;
    /**
     * Built once from halfWidth and the pen transform matrix, then reused for every clipped
     * corner.
     */
    private Ellipse intersector;


    public CornerJoin(Pen pen) {
        super();
        halfWidth = pen.getMiterLimit() * (pen.getWidth() / 2);
        intersector = Ellipse.fromTransform(halfWidth, pen.getTransform().getMatrix());
    }

    @Override
    public void join(PathPipeline pipe, JoinState state, PointF v, BoundsRect d, boolean left) {
        Segment s = pipe.getState();
        applyJoin(pipe, s, state, v, d, left);
    }

    /**
     * The segment end (x2, y2) is the corner vertex and the segment start is passed as the
     * previous point. The left side pairs the left/top offsets of state.bounds and d, and the
     * right side pairs right/bottom; both sides can be processed in one call.
     */
    private void applyJoin(PathPipeline pipe, Segment segment, JoinState state, PointF v, BoundsRect d, boolean left) {
        float x1 = segment.start.getX();
        float y1 = segment.start.getY();
        float vx = v.getX();
        float vy = v.getY();
        float x2 = segment.end.getX();
        float y2 = segment.end.getY();
        BoundsRect a = state.bounds;

        if (usesLeftSide(pipe, state, left)) {
            final PointF[] intersections = computeJoinPoints(x2, y2, x1, y1, vx, vy, a.left, a.top, d.left, d.top, halfWidth);
            if (GeometryUtil.isFinite(intersections[0]) && (GeometryUtil.isFinite(intersections[1]))) {
                state.startJoin1 = intersections[0];
                state.startJoin2 = intersections[1];
            }
        }
        if (usesRightSide(pipe, state, left)) {
            final PointF[] intersections = computeJoinPoints(x2, y2, x1, y1, vx, vy, a.right, a.bottom, d.right, d.bottom, halfWidth);
            if (GeometryUtil.isFinite(intersections[0]) && GeometryUtil.isFinite(intersections[1])) {
                state.endJoin1 = intersections[0];
                state.endJoin2 = intersections[1];
            }
        }
    }

    /**
     * Zero-length segments never take the left side. For a multi-segment pipeline every other
     * segment does; for a single one, only when startSide matches the requested side.
     */
    protected boolean usesLeftSide(PathPipeline pipe, JoinState state, boolean left) {
        if (state.segmentInfo.isZeroLength()) return false;
        return !pipe.isSingle() || matchesSide(state.startSide, left);
    }

    protected boolean usesRightSide(PathPipeline pipe, JoinState state, boolean left) {
        // Unlike the left side, a zero-length segment always takes the right side.
        if (state.segmentInfo.isZeroLength()) return true;
        return !pipe.isSingle() || matchesSide(state.endSide, left);
    }

    /**
     * Returns one corner per offset. Both corners equal the unclipped intersection when it lies
     * within hw of (ix, iy).
     */
    protected PointF[] computeJoinPoints(
            float ix, float iy, float px, float py, float vx, float vy, float ox1, float oy1, float ox2, float oy2,
            float hw) {
        PointF offsetPoint1 = new PointF(ix + ox1, iy + oy1);
        PointF offsetPoint2 = new PointF(ix + ox2, iy + oy2);

        PointF intersection = offsetIntersection(ix, iy, px, py, vx, vy, ox1, oy1, ox2, oy2);
        PointF corner1 = intersection;
        PointF corner2 = intersection;

        // If the intersection is within the miter-clip limit, it is the 'corner',
        // if it is outside however, we will look for a corner of a corner join
        // construction by intersecting circle evolutes with stroke curve parallels.
        PointF origin = new PointF(ix, iy);
        float iPointDistance = (float) GeometryUtil.pointDistance(origin, intersection);
        if (hw < iPointDistance) {
            // If the line misses the ellipse, each corner falls back to its plain offset point at
            // the vertex.
            corner1 = intersectCircle(origin, intersection, iPointDistance, ox1, oy1);
            if (corner1 == null) {
                corner1 = offsetPoint1;
            }
            corner2 = intersectCircle(origin, intersection, iPointDistance, ox2, oy2);
            if (corner2 == null) {
                corner2 = offsetPoint2;
            }
        }

        return new PointF[]{corner1, corner2};
    }

    /**
     * Works relative to origin: the line runs from the offset point to the intersection, and the
     * root nearer the intersection is chosen and shifted back to absolute coordinates. It is
     * replaced by p if it ends up farther from origin than p. Returns null when intersectLine
     * returns null.
     */
    private PointF intersectCircle(PointF origin, PointF p, float iPointDistance, float offsetX, float offsetY) {
        PointF endPoint = new PointF(p.getX() - origin.getX(), p.getY() - origin.getY());
        PointF[] roots = intersector.intersectLine(
                new Line(new PointF(offsetX, offsetY), endPoint));
        if (roots != null) {
            PointF intersection = GeometryUtil.pointDistance(roots[0], endPoint) < GeometryUtil.pointDistance(roots[1], endPoint) ? roots[0] : roots[1];
            intersection.setX(intersection.getX() + origin.getX());
            intersection.setY(intersection.getY() + origin.getY());
            if (GeometryUtil.pointDistance(origin, intersection) > iPointDistance) {
                intersection = p;
            }
            return intersection;
        }

        return null;
    }
}
