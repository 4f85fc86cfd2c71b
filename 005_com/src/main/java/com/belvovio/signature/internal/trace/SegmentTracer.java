/*
 * Runs one cap trace over a segment list. resolve makes a fresh context per call, puts each
 * segment's points in coords and dispatches on the segment type to moveTo or the abstract line,
 * quadratic and cubic hooks. Hooks share the subpath start set by moveTo and the previous point
 * kept by recordPoint. When a hook or a close sets finished, the rest of the list is copied as is.
 * finish and buildResult then turn the context into a Result; the bisect helpers let hooks find
 * curve parameters at a given distance from the start.
 */
package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.path.VectorMath;
import com.belvovio.signature.internal.c.a.s.i.segments.Segment;
import com.belvovio.signature.internal.c.a.s.i.segments.SegmentList;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.util.Iterator;

/**
 * Walks the segments of a path and lets subclasses trace
 * a cap at its start. Once a subclass marks the context as
 * finished, the remaining segments are copied unchanged.
 */
abstract class SegmentTracer<TCtx extends TraceContext>
        implements ShapeResolver {

    protected final SizedPath shape;
    /**
     * The pen of the shape; subclasses scale their limits by its width.
     */
    protected final Pen geometry;
    protected final VectorMath pointCalculator;

    protected SegmentTracer(SizedPath shape) {
        this.shape = shape;
        this.geometry = shape.getPath();
        this.pointCalculator = new VectorMath();
    }

    @Override
    public Result resolve(SegmentList vlist) {
        // Subclasses must return their own context type, because every call below casts it to TCtx
        // unchecked.
        TraceContext k = createContext();

        Iterator iterator = vlist.iterator();
        while (iterator.hasNext()) {
            Segment semantic = (Segment) iterator.next();

            // The segment that set finished was handled by its hook, which adds its own
            // replacement, so only later segments are copied here.
            if (k.finished) {
                k.path.add(semantic);
                continue;
            }

            // Hooks read coords before they call recordPoint for the segment's end.
            k.coords = semantic.getPoints();

            // Unfinished segments of any other type are neither traced nor added to the path.
            switch (semantic.getType()) {
                case 2: // move
                    moveTo((TCtx) k);
                    break;

                case 4: // line
                    traceShape((TCtx) k);
                    break;

                case 6: // quadratic curve
                    traceShapeQuad((TCtx) k);
                    break;

                case 8: // cubic curve
                    traceShapeCubic((TCtx) k);
                    break;

                case 10: // close
                    // A close ends the tracing, and segments after it are copied.
                    k.finished = true;
                    break;
            }

        }

        // finish runs whether or not any hook finished the trace.
        finish((TCtx) k);

        return buildResult((TCtx) k);
    }

    protected abstract TCtx createContext();

    /** Build the result based on traced information. */
    private Result buildResult(TCtx k) {

        Result b = new Result();

        // Determine the style
        b.style = k.rotation;
        // If no segment ever reached past the cap, nothing was added and the path is empty.
        b.path = k.path;

        // Store information about the start and end of the input line
        b.startPoint = new PointF(k.startX, k.startY);
        // lastPoint stays null when no hook set it, for example on a path holding only a move.
        b.endPoint = k.lastPoint;

        return b;
    }

    protected void moveTo(TCtx k) {
        k.startX = k.coords[0];
        k.startY = k.coords[1];
        // The start also becomes the previous point, so on the first line after a move the two are
        // equal, which subclasses test for.
        recordPoint(k, k.coords[0], k.coords[1]);
    }

    protected abstract void traceShape(TCtx k);

    protected abstract void traceShapeQuad(TCtx k);

    protected abstract void traceShapeCubic(TCtx k);

    protected void finish(TCtx k) {
        // Does nothing by default.
    }

    protected void recordPoint(TCtx k, float endX, float endY) {
        k.endX = endX;
        k.endY = endY;
    }

    protected PointF nearestIntersection(
            float distance,
            float x,
            float y,
            float x1,
            float y1,
            float x2,
            float y2) {

        PointF[] inter =
                GeometryUtil.intersectCircleLine(distance, x, y, x1, y1, x2, y2);

        // With a single intersection there is no choice to make.
        if(inter.length == 1) {
            return inter[0];
        }

        // Calculate the distance to the two intersections

        double dist0 = GeometryUtil.distanceBetween(
                inter[0].getX(), inter[0].getY(), x2, y2);

        double dist1 = GeometryUtil.distanceBetween(
                inter[1].getX(), inter[1].getY(), x2, y2);

        // Choose the intersection closer to the end point

        return (dist0 < dist1) ? inter[0] : inter[1];
    }

    protected float bisectAngle(
            float limit,
            float startX,
            float startY,
            float endX,
            float endY,
            float x1,
            float y1,
            float x2,
            float y2) {

        // Bisect for the t at which the curve is the limit away from the start.
        float mint = 0;
        // This assumes distance from the start grows with t over [0, 1].
        float maxt = 1;
        float t;

        while (true) {
            t = (mint + maxt) / 2;

            // The interval halves each pass, so it drops below 0.01 after seven passes (1/128),
            // bounding the curve evaluations.
            if (Math.abs(mint - maxt) < 0.01f) {
                break;
            }

            PointF iPoint = GeometryUtil.quadraticBezierPoint(t, endX, endY, x1, y1, x2, y2);

            double dist = GeometryUtil.distanceBetween(startX, startY, iPoint.getX(), iPoint.getY());
            // It also stops early once a point lies within 0.01 of the limit.
            if (Math.abs(dist - limit) < 0.01f) {
                break;
            }

            // Still inside the limit means the crossing comes later on the curve.
            if (dist < limit) {
                mint = t;
            } else {
                maxt = t;
            }
        }

        // If the whole curve stays inside the limit, mint climbs toward 1 and t ends at 1 - 1/256,
        // about 0.996.
        return t;
    }

    protected float bisectCubic(
            float limit,
            float startX,
            float startY,
            float endX,
            float endY,
            float x1,
            float y1,
            float x2,
            float y2,
            float x3,
            float y3) {

        // Scan in steps of 0.1 for the first point that is
        // at least the limit away from the start.
        float threshold = 0.1f;
        float maxt = 1;
        float mint;

        // The cubic may move away and back, so the first sample that reaches the limit is searched
        // for before bisecting. If no sample reaches it, the bracket ends at the curve end and t
        // comes out near 1.
        for (mint = 0; mint <= 1.0f - threshold; mint += threshold) {
            maxt = mint + threshold;

            PointF iPoint = GeometryUtil.cubicBezierPoint(
                    maxt, endX, endY, x1, y1, x2, y2, x3, y3);

            if (GeometryUtil.distanceBetween(startX, startY, iPoint.getX(), iPoint.getY()) >= limit) {
                break;
            }
        }

        // Then bisect within that step.
        float t;
        // Starting from a 0.1 bracket, four halvings (0.1/16 ≈ 0.006) bring it under 0.01.
        while (true) {
            t = (mint + maxt) / 2;

            if (Math.abs(mint - maxt) < 0.01f) {
                break;
            }

            PointF iPoint = GeometryUtil.cubicBezierPoint(
                    t, endX, endY, x1, y1, x2, y2, x3, y3);
            double dist = GeometryUtil.distanceBetween(startX, startY, iPoint.getX(), iPoint.getY());
            if (Math.abs(dist - limit) < 0.01f) {
                break;
            }

            if (dist < limit) {
                mint = t;
            } else {
                maxt = t;
            }
        }

        return t;
    }
}
