/*
 * Trims the start of a path for the built-in cap kinds 17 to 20. The kind sets two distances:
 * circleLimit, the radius around the subpath start that the cap covers, and halfLength, how far
 * from the start the new path begins, which is non-zero only for kind 20. Segments ending inside
 * the limit are dropped, and only their vector from the start is kept. The first segment reaching
 * past the limit is cut there and replaced by a move to the offset start, a line to the cut point
 * and the remaining part of the segment. The base tracer then copies the remaining segments.
 */
package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.segments.Segment;
import com.belvovio.signature.internal.stroke.SizedPath;

/**
 * Trims the start of a path for the built-in cap types 17 to 20.
 */
public class ShapeTracer
        extends SegmentTracer<TraceContext> {

    /**
     * Kinds other than 17 to 20 give a limit and half length of 0.
     */
    private int kind;

    public ShapeTracer(SizedPath stroke, int kind) {
        super(stroke);
        this.kind = kind;
    }

    /**
     * Distance from the path start within which the cap trims the path.
     */
    protected float circleLimit() {
        // For a pen width of 2, kind 17 gives 1.45, kinds 18 and 19 give 2, and kind 20 gives
        // about 3.464.
        switch (kind) {

            case 17:
                return 0.725f * geometry.getWidth();

            case 18:
            case 19:
                return
                        1.0f * geometry.getWidth();

            case 20:
                return
                        1.0f * (float) Math.sqrt(3) * geometry.getWidth();

            default:
                return 0;

        }
    }

    /**
     * Distance along the trimmed line at which the new path starts.
     */
    protected float halfLength() {
        switch (kind) {

            case 17:
            case 18:
            case 19:
                return 0.0f;

            case 20:
                // For kind 20 with width 2, this is about 1.732 from the start.
                return circleLimit() / 2.0f;

        }
        return 0;
    }

    @Override
    protected TraceContext createContext() {
        TraceContext k = new TraceContext();
        // The limit is computed once per resolve and reused for each segment.
        k.limit = circleLimit();
        return k;
    }

    @Override
    protected void traceShape(TraceContext k) {
        float endX = k.coords[0];
        float endY = k.coords[1];
        // The previous point is where this line begins.
        float startX = k.endX;
        float startY = k.endY;
        double distance = GeometryUtil.distanceBetween(k.startX, k.startY,
                endX, endY);
        float halfLength = halfLength();

        // With a limit of 0 (unknown kind or zero width), no distance is below it, so the first
        // line is always cut.
        if (distance < (double) k.limit && Math.abs(halfLength) < k.limit) {
            // Segment lies within the cap: only record its direction.
            float[] offset = pointCalculator.segmentVector(k.startX, k.startY, endX, endY);
            k.lastPoint = new PointF(offset[0], offset[1]);
        } else {
            // Start the segment at the edge of the cap.
            PointF iPoint = new PointF(k.startX, k.startY);
            // The crossing nearer the segment end is the cut point.
            PointF inter =
                    nearestIntersection(k.limit, k.startX, k.startY, startX, startY, endX, endY);

            PointF offsetPoint = iPoint;
            // For kind 20, the new path starts halfLength along the line from the subpath start
            // toward the cut point; for the other kinds it starts at the subpath start.
            if (halfLength != 0) {
                offsetPoint = GeometryUtil.pointOnLineAtDistance(
                        new Line(iPoint, inter), iPoint, inter, halfLength);
            }

            // On the first line after a move, the cut point lies on the line from the start, so
            // one line to the end is enough. Otherwise an extra vertex at the cut point keeps the
            // bend.
            if (k.startX == startX && k.startY == startY) {
                k.path.add(Segment.moveTo(offsetPoint.getX(), offsetPoint.getY()));
                k.path.add(Segment.lineTo(endX, endY));
            } else {
                k.path.add(Segment.moveTo(offsetPoint.getX(), offsetPoint.getY()));
                k.path.add(Segment.lineTo(inter.getX(), inter.getY()));
                k.path.add(Segment.lineTo(endX, endY));
            }

            float[] offset =
                    pointCalculator.segmentVector(k.startX, k.startY, inter.getX(), inter.getY());
            k.lastPoint = new PointF(offset[0], offset[1]);
            // The rest of the input path is now copied unchanged.
            k.finished = true;
        }

        recordPoint(k, endX, endY);
    }

    @Override
    protected void traceShapeQuad(TraceContext k) {
        float x2 = k.coords[0];
        float y2 = k.coords[1];
        float x3 = k.coords[2];
        float y3 = k.coords[3];
        double distance = GeometryUtil.distanceBetween(k.startX, k.startY,
                x3, y3);
        float halfLength = halfLength();

        if (distance < (double) k.limit && Math.abs(halfLength) < k.limit) {
            // Segment lies within the cap: only record its direction.
            float[] offset = pointCalculator.segmentVector(k.startX, k.startY, x3, y3);
            k.lastPoint = new PointF(offset[0], offset[1]);
        } else {
            // Start the curve at the edge of the cap.
            float inter = bisectAngle(k.limit, k.startX, k.startY, k.endX, k.endY, x2, y2, x3, y3);

            PointF pi = GeometryUtil.quadraticBezierPoint(inter, k.endX, k.endY, x2, y2, x3, y3);

            PointF iPoint = new PointF(k.startX, k.startY);
            PointF line = pi;
            PointF offsetPoint = iPoint;
            if (halfLength != 0) {
                offsetPoint = GeometryUtil.pointOnLineAtDistance(
                        new Line(iPoint, line), iPoint, line, halfLength);
            }

            k.path.add(Segment.moveTo(offsetPoint.getX(), offsetPoint.getY()));
            // This joins the offset start to the point where the curve crosses the limit.
            k.path.add(Segment.lineTo(pi.getX(), pi.getY()));

            // The part after t keeps the end point; its control point moves toward it by t.
            x2 = x2 + inter * (x3 - x2);
            y2 = y2 + inter * (y3 - y2);

            k.path.add(Segment.quadTo(x2, y2, x3, y3));

            float[] offset = pointCalculator.segmentVector(k.startX, k.startY, pi.getX(), pi.getY());
            k.lastPoint = new PointF(offset[0], offset[1]);
            k.finished = true;
        }

        // In the trimmed case the recorded end is the original end, which the copied rest of the
        // path continues from.
        recordPoint(k, x3, y3);
    }

    @Override
    protected void traceShapeCubic(TraceContext k) {
        float x2 = k.coords[0];
        float y2 = k.coords[1];
        float x3 = k.coords[2];
        float y3 = k.coords[3];
        float x4 = k.coords[4];
        float y4 = k.coords[5];
        double distance = GeometryUtil.distanceBetween(k.startX, k.startY,
                x4, y4);
        float halfLength = halfLength();

        if (distance < (double) k.limit && Math.abs(halfLength) < k.limit) {
            // Segment lies within the cap: only record its direction.
            float[] offset = pointCalculator.segmentVector(k.startX, k.startY, x4, y4);
            k.lastPoint = new PointF(offset[0], offset[1]);
        } else {
            // Start the curve at the edge of the cap.
            float inter = bisectCubic(k.limit,
                    k.startX, k.startY, k.endX, k.endY,
                    x2, y2, x3, y3, x4, y4);

            PointF pi = GeometryUtil.cubicBezierPoint(inter, k.endX, k.endY, x2, y2, x3, y3, x4, y4);

            PointF iPoint = new PointF(k.startX, k.startY);
            PointF lineEndPoint = pi;
            PointF offsetPoint = iPoint;
            if (halfLength != 0) {
                offsetPoint = GeometryUtil.pointOnLineAtDistance(
                        new Line(iPoint, lineEndPoint), iPoint, lineEndPoint, halfLength);
            }

            k.path.add(Segment.moveTo(offsetPoint.getX(), offsetPoint.getY()));
            k.path.add(Segment.lineTo(pi.getX(), pi.getY()));

            float[] dest = new float[8];
            float[] rest = new float[8];
            // The curve is split at the found parameter, and only the piece after it, read from
            // rest, is kept.
            CubicCurve.subdivide(inter, new float[]{k.endX, k.endY, x2, y2, x3, y3, x4, y4}, 0,
                    dest, 0, rest, 0);

            x2 = rest[2];
            y2 = rest[3];
            x3 = rest[4];
            y3 = rest[5];
            x4 = rest[6];
            y4 = rest[7];

            k.path.add(Segment.cubicTo(x2, y2, x3, y3, x4, y4));

            float[] offset = pointCalculator.segmentVector(k.startX, k.startY, pi.getX(), pi.getY());
            k.lastPoint = new PointF(offset[0], offset[1]);
            k.finished = true;
        }

        // The end point is stored directly rather than through recordPoint.
        k.endX = x4;
        k.endY = y4;
    }
}
