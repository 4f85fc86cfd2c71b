/*
 * Trims the start of a path for a custom cap whose shape is the fill path from params. It gives
 * the base tracer the fill path as its base path and a plain PathContext. Every line segment goes
 * through traceRecord. That method skips the line, restarts the path at it, or appends it and
 * rotates the fill path toward the line. Once the context is finished, later segments pass through
 * unchanged.
 */
package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.segments.Segment;
import com.belvovio.signature.internal.c.a.s.i.segments.SegmentList;
import com.belvovio.signature.internal.stroke.SizedPath;

/**
 * Traces custom caps that use a fill path.
 */
public class ArcTracer extends StrokeTracer {

    public ArcTracer(SizedPath shape,
                     PathPair rotation) {
        super(shape, rotation);
    }

    @Override
    protected DrawingPath createBasePath() {
        return this.params.getFillPath();
    }

    @Override
    protected PathContext createContext3() {
        return new PathContext();
    }

    @Override
    protected void traceRecord(PathContext k) {
        // coords hold the end of this line, and endX/endY hold the previous point left by
        // recordPoint.
        float x1 = k.coords[0];
        float y1 = k.coords[1];
        float moveX = k.endX;
        float moveY = k.endY;
        // The distance is measured from the subpath start set on the last move, not from the
        // previous point, so a cap can span several short lines.
        double distance = GeometryUtil.distanceBetween(k.startX, k.startY,
                x1, y1);
        // Lines ending nearer the start than weight times pen width change nothing but the
        // recorded point; with weight 2 and width 3, ends closer than 6 are skipped.
        if (distance < (double) (this.params.getWeight() * geometry.getWidth())) {
            // Ignore short lines
        } else if (distance == (double) k.limit) {
            // Exactly on the limit, everything collected so far is dropped and the path restarts
            // with one line to this point.
            k.path.clear();
            k.path.add(Segment.lineTo(x1, y1));
            k.finished = true;
        } else if (distance > (double) k.limit) {
            k.path.add(Segment.lineTo(x1, y1));
            k.finished = true;
            // When the previous point still equals the start, this is the first line after a move,
            // and no rotation is applied.
            if (k.startX != moveX || k.startY != moveY) {
                float angle = computeIntersectionAngle(k, moveX, moveY, x1, y1);
                if (angle != 0.0) {
                    // Rotate the cap to follow the line.
                    Matrix tx = new Matrix();
                    tx.rotate2((float) Math.toDegrees(angle));
                    params.getFillPath()
                            .transform(tx);
                    // The result's style points at params once its fill path has been transformed.
                    k.rotation = this.params;
                }
            }
        }
        // Recording the point even for skipped lines keeps the next line's previous point correct.
        recordPoint(k, x1, y1);
    }

    @Override
    protected void traceShape(TraceContext k) {
        traceRecord((PathContext) k);
    }

    @Override
    public Result resolve(SegmentList vlist) {
        return super.resolve(vlist);
    }
}
