/*
 * Builds a trace context from a flattened copy of a base path that a subclass supplies, then runs
 * the per-point and per-segment steps of the trace. buildContext feeds that path through
 * PathBuilder and finds the smallest y where its edges cross the y-axis. It turns that depth into
 * ctx.radius and a distance limit, and sets the stroke width. recordPoint marks the context
 * finished once a point moves past the limit. processSegment adds an origin point, stepped toward
 * the first path point or toward the intersection that computeIntersectionAngle stores. The
 * TraceContext overrides cast and forward to the typed versions.
 */
package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;
import com.belvovio.signature.internal.arcgeometry.LineSegment;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.PathAligner;
import com.belvovio.signature.internal.common.drawing.shapes.impl.segments.PathSegment;
import com.belvovio.signature.internal.stroke.PathEmitter;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.util.Iterator;
import java.util.List;

/**
 * {@link SegmentTracer} specialization that traces along the flattened outline of a base path.
 *
 * @param <TCtx> context subclass carrying algorithm state between passes.
 */
abstract class StrokeTracer<TCtx extends PathContext> extends SegmentTracer
{
    /**
     * Weight scales the stroke size and the limit; tolerance sets the step length in
     * processSegment.
     */
    protected final PathPair params;

    protected StrokeTracer(SizedPath target, PathPair style)
    {
        super(target);
        this.params = style;
    }

    /**
     * Uses the raw weight, so a weight of 0 gives 0 here even though getClampedWidth treats it as
     * 1.
     */
    protected float getStrokeRadius()
    {
        return shape.getWidth() * params.getWeight();
    }

    protected abstract DrawingPath createBasePath();

    protected abstract TCtx createContext();

    protected TCtx buildContext()
    {
        TCtx ctx = createContext();
        // Flattening runs on the deepClone result rather than on the path returned by
        // createBasePath.
        ctx.sourcePath = (DrawingPath) createBasePath().deepClone();
        // Flatten curves to line segments so the later passes work on line geometry.
        ctx.sourcePath.flatten();
        // Must come before findMinDistance, which reads the segment lists and closed flags stored
        // here; flattening first matters because PathBuilder records segments only for lines.
        extractPathData(ctx);

        float rawMinDistance = findMinDistance(ctx);
        // If no edge crosses the y-axis below the origin, the distance is 0, which makes limit 0
        // and turns off the check in recordPoint.
        ctx.radius = -rawMinDistance;

        float rawWeight = getClampedWidth();

        // For a lowest crossing at y=-4, scale 2 and weight 0.5, the limit is 4*2*0.5=4.
        ctx.limit = rawMinDistance * geometry.getScale() * rawWeight;

        float strokeWidth = rawWeight;
        // With shape width 10, weight 0.5 and height 4, the radius is 5, so the width of 0.5
        // doubles to 1.
        if (getStrokeRadius() >= shape.getHeight())
            strokeWidth += strokeWidth;

        ctx.lineWidth = strokeWidth;
        return ctx;
    }

    protected float getClampedWidth()
    {
        float w = params.getWeight();
        return w <= 0f ? 1f : w;
    }

    private float computeBrushLength()
    {
        float width = getClampedWidth();
        // A zero tolerance makes this 0, which skips the stepping in processSegment.
        return params.getTolerance() * geometry.getScale() * width;
    }

    protected void recordPoint(TCtx ctx, float x, float y)
    {
        ctx.endX = x;
        ctx.endY = y;
        // The distance must strictly exceed the limit, and finished is never cleared here; with
        // start (0,0) and limit 4, the point (3,3) at about 4.24 sets it.
        if (!ctx.finished && ctx.limit != 0.0f && GeometryUtil.distanceBetween(ctx.startX, ctx.startY, x, y) > ctx.limit)
            ctx.finished = true;
    }

    protected boolean shouldIntersect(TCtx ctx)
    {
        return true;
    }

    protected void processSegment(TCtx ctx)
    {
        // Runs before the origin is added, so lastPoint comes from the path's first point as it
        // was on entry.
        buildResult(ctx);

        PointF origin = new PointF(ctx.startX, ctx.startY);
        float brush = computeBrushLength();
        if (brush != 0.0f && shouldIntersect(ctx))
        {
            // Without an intersection, the origin steps toward the path's first point, which is
            // dropped if the step covers it; with one, it steps toward that point and nothing is
            // removed.
            if (ctx.intersectPoint == null)
            {
                Iterator<PathSegment> it = ctx.path.iterator();
                if (it.hasNext())
                {
                    PointF prev = it.next().getPoint();
                    origin = stepToward(brush, origin, prev, it);
                }
            }
            else
            {
                origin = stepToward(brush, origin, ctx.intersectPoint, null);
            }
        }

        ctx.path.add(PathSegment.create(origin.getX(), origin.getY()));
    }

    private void buildResult(TCtx ctx)
    {
        Iterator<PathSegment> it = ctx.path.iterator();
        if (it.hasNext())
        {
            PointF first = it.next().getPoint();
            float[] pt = pointCalculator.calculate(ctx.startX, ctx.startY, first.getX(), first.getY());
            ctx.lastPoint = new PointF(pt[0], pt[1]);
        }
    }

    private PointF stepToward(float remaining, PointF current, PointF prev, Iterator<PathSegment> it)
    {
        Line line = new Line(current, prev);
        PointF next = GeometryUtil.pointOnLineAtDistance(line, current, prev, remaining);
        // Removes the element last returned by next, the path's first point; at a distance of 3 to
        // it, a step of 5 removes it and a step of 2 keeps it.
        if (remaining > 0 && remaining >= GeometryUtil.pointDistance(current, prev) && it != null)
            it.remove();
        return next;
    }

    protected abstract void finishSegment(TCtx ctx);

    /**
     * Final and empty; the untyped moveTo and finish overrides route here, so subclasses cannot
     * add behaviour to these steps.
     */
    protected final void moveTo(TCtx ctx)
    { /* no-op hook */ }

    protected final void finish(TCtx ctx)
    { /* no-op hook */ }

    private void extractPathData(PathContext ctx)
    {
        PathBuilder builder = new PathBuilder();
        // Replays the flattened path into the builder, which collects per-subpath paths, segments
        // and closed flags.
        PathEmitter.emitShape(ctx.sourcePath, builder);
        ctx.flattenedPaths = builder.toPaths();
        ctx.segmentLists = builder.getSegments();
        ctx.closedFlags = builder.getClosedFlags();
    }

    private float findMinDistance(PathContext ctx)
    {
        Line axisY = new Line(new PointF(0f, 0f), new PointF(0f, 1f));
        float minY = 0;

        for (int k = 0; k < ctx.segmentLists.size(); k++)
        {
            List<LineSegment> segments = ctx.segmentLists.get(k);
            for (LineSegment seg : segments)
            {
                Line line = new Line(seg.getStartPoint(), seg.getEndPoint());
                PointF hit = axisY.intersection(line);
                // Starting minY at 0 admits only crossings below the origin, and null, non-finite
                // or off-segment hits are skipped; a segment from (-2,-3) to (2,-5) crosses at
                // y=-4, and hitFlag then takes that subpath's closed flag.
                if (hit != null && GeometryUtil.isFinite(hit) && hit.getY() < minY && seg.isPointBetween(hit, 0.01f))
                {
                    minY = hit.getY();
                    ctx.hitFlag = ctx.closedFlags.get(k);
                }
            }

            // Also tests the gap from the previous subpath's last segment end to this subpath's
            // first segment start; a lowest crossing there clears hitFlag.
            if (k > 0)
            {
                List<LineSegment> prev = ctx.segmentLists.get(k - 1);
                if (!prev.isEmpty() && !segments.isEmpty())
                {
                    LineSegment last = prev.get(prev.size() - 1);
                    LineSegment first = segments.get(0);
                    LineSegment connector = new LineSegment(last.getEndPoint(), first.getStartPoint());
                    Line line = new Line(connector.getStartPoint(), connector.getEndPoint());
                    PointF hit = axisY.intersection(line);
                    if (hit != null && GeometryUtil.isFinite(hit) && hit.getY() < minY && connector.isPointBetween(hit, 0.01f))
                    {
                        minY = hit.getY();
                        ctx.hitFlag = false;
                    }
                }
            }
        }

        return Math.abs(minY);
    }

    protected PointF computeOffsetPoint(PathContext ctx, float dx, float dy, PointF tip)
    {
        float sx = ctx.startX;
        float sy = ctx.startY;
        float[] ptX = pointCalculator.calculate(sx, sy, dx, dy);
        BoundsRect norm = PathAligner.createBasicAlignment(shape).normalize(ptX[0], ptX[1]);

        // The negated left and top of the normalized rect form the offset vector, which is scaled
        // by lineWidth next.
        float ox = -norm.left;
        float oy = -norm.top;

        ox *= ctx.lineWidth;
        oy *= ctx.lineWidth;

        // Treats tip and offset as a complex product: tip (1,0) adds the offset unchanged, and tip
        // (0,1) adds it turned a quarter turn, as (-oy, ox).
        float outX = offsetX(sx, ox, oy, tip.getX(), tip.getY());
        float outY = offsetY(sy, ox, oy, tip.getX(), tip.getY());
        return new PointF(outX, outY);
    }

    // X part of base + (tipX + i*tipY) * (ox + i*oy)
    private float offsetX(float base, float ox, float oy, float tipX, float tipY)
    {
        return base + tipX * ox - tipY * oy;
    }

    // Y part of base + (tipX + i*tipY) * (ox + i*oy)
    private float offsetY(float base, float ox, float oy, float tipX, float tipY)
    {
        return base + tipX * oy + tipY * ox;
    }

    /**
     * Solves where the line through (fx,fy) and (tx,ty) meets the circle of radius limit around
     * the start point. It stores the first root lying on the segment as intersectPoint and returns
     * the angle between start-to-(tx,ty) and start-to-hit. It returns 0 when there is no real root
     * or no root lies on the segment.
     */
    protected float computeIntersectionAngle(PathContext ctx, float fx, float fy, float tx, float ty)
    {
        Line seg = new Line(new PointF(fx, fy), new PointF(tx, ty));
        LineSegment seg2 = new LineSegment(fx, fy, tx, ty);
        double baseX = ctx.startX;
        double baseY = ctx.startY;
        double dist = ctx.limit;

        if (seg.isVertical())
        {
            // A vertical line x=tx gives (y-baseY)^2 + (tx-baseX)^2 = limit^2, a quadratic in y.
            double b = -2.0 * baseY;
            double a = 1;
            double c = baseY * baseY + (double) tx * tx - 2.0 * tx * baseX + baseX * baseX - dist * dist;
            double[] roots = GeometryUtil.solveQuadratic(a, b, c);
            if (roots == null)
                return 0;
            double yMatch = roots[0];
            PointF candidate = new PointF((float) tx, (float) yMatch);
            if (seg2.isPointBetween(candidate, 0.01f))
            {
                ctx.intersectPoint = new PointF((float) tx, (float) yMatch);
                PointF p1 = new PointF((float) (tx - baseX), (float) (ty - baseY));
                PointF p2 = new PointF((float) (tx - baseX), (float) (yMatch - baseY));
                return GeometryUtil.angleBetween(p1.getX(), p1.getY(), p2.getX(), p2.getY());
            }
            else if (roots.length >= 2)
            {
                yMatch = roots[1];
                PointF cand2 = new PointF((float) tx, (float) yMatch);
                if (seg2.isPointBetween(cand2, 0.01f))
                {
                    ctx.intersectPoint = new PointF((float) tx, (float) yMatch);
                    PointF p1 = new PointF((float) (tx - baseX), (float) (ty - baseY));
                    PointF p2 = new PointF((float) (tx - baseX), (float) (yMatch - baseY));
                    return GeometryUtil.angleBetween(p1.getX(), p1.getY(), p2.getX(), p2.getY());
                }
                return 0;
            }
        }
        else
        {
            // Writes the line as y = m·x + k with m = -A/B and k = -C/B; d_off is k minus baseY,
            // giving (x-baseX)^2 + (m·x + d_off)^2 = limit^2.
            double m = -(seg.coefficientA / seg.coefficientB);
            double d_off = -(seg.coefficientC / seg.coefficientB) - baseY;

            double a = 1 + m * m;
            double b = -2.0 * baseX + 2.0 * m * d_off;
            double c = d_off * d_off + baseX * baseX - dist * dist;
            // For start (0,0), limit 5 and a segment from (-10,4) to (10,4): m=0, d_off=4,
            // c=16-25=-9, and the roots are 3 and -3; both lie on the segment, so the first one
            // returned wins.
            double[] roots = GeometryUtil.solveQuadratic(a, b, c);
            if (roots == null)
                return 0;
            double xMatch = roots[0];
            PointF candidate = new PointF((float) xMatch, (float) seg.yAt((float) xMatch));
            if (seg2.isPointBetween(candidate, 0.01f))
            {
                ctx.intersectPoint = new PointF((float) xMatch, candidate.getY());
                PointF p1 = new PointF((float) (tx - baseX), (float) (ty - baseY));
                PointF p2 = new PointF((float) (xMatch - baseX), (float) (candidate.getY() - baseY));
                return GeometryUtil.angleBetween(p1.getX(), p1.getY(), p2.getX(), p2.getY());
            }
            else if (roots.length >= 2)
            {
                xMatch = roots[1];
                candidate = new PointF((float) xMatch, (float) seg.yAt((float) xMatch));
                if (seg2.isPointBetween(candidate, 0.01f))
                {
                    ctx.intersectPoint = new PointF((float) xMatch, candidate.getY());
                    PointF p1 = new PointF((float) (tx - baseX), (float) (ty - baseY));
                    PointF p2 = new PointF((float) (xMatch - baseX), (float) (candidate.getY() - baseY));
                    return GeometryUtil.angleBetween(p1.getX(), p1.getY(), p2.getX(), p2.getY());
                }
                return 0;
            }
        }
        // Reached in either branch when the first root misses and there is no second root.
        return 0;
    }

    @Override
    protected void recordPoint(TraceContext ctx, float x, float y)
    {
        // The unchecked cast holds for contexts produced by newContext, which builds them through
        // createContext.
        recordPoint((TCtx) ctx, x, y);
    }

    @Override
    protected void processSegment(TraceContext ctx)
    {
        processSegment((TCtx) ctx);
    }

    @Override
    protected void finish(TraceContext ctx)
    {
        finish((TCtx) ctx);
    }

    @Override
    protected void moveTo(TraceContext ctx)
    {
        moveTo((TCtx) ctx);
    }

    @Override
    protected void finishSegment(TraceContext ctx)
    {
        finishSegment((TCtx) ctx);
    }

    @Override
    protected TraceContext newContext()
    {
        return buildContext();
    }

}
