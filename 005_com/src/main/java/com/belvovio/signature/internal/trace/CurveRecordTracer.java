/*
 * Trims the start of a path for a custom cap whose shape is the stroke path from params. Contexts
 * are FinalTraceState objects. The checked builder marks a context final when twice the stroke
 * radius is below the shape's target length. Both line hooks lead to traceFinalRecord. A final
 * context appends the line as soon as the shape's length is not negative, and otherwise once the
 * line reaches the limit. A non-final context skips short lines, restarts the path when hitFlag is
 * set, or appends the line and rotates the stroke path.
 */
package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.segments.Segment;
import com.belvovio.signature.internal.c.a.s.i.segments.SegmentList;
import com.belvovio.signature.internal.stroke.SizedPath;

/**
 * Traces custom caps that use a stroke path.
 */
public class CurveRecordTracer extends StrokeTracer {

    public CurveRecordTracer(SizedPath shape,
                             PathPair rotation) {
        super(shape, rotation);
    }

    @Override
    protected DrawingPath createBasePath() {
        return this.params.getStrokePath();
    }

    protected FinalTraceState createFinalState() {
        return new FinalTraceState();
    }

    protected FinalTraceState createCheckedState() {
        // The cast relies on the base builder returning a FinalTraceState.
        FinalTraceState k = (FinalTraceState) super.buildContext();

        // With radius 3 and target length 10, 6 < 10 holds, so the context is final.
        if (2.0f * getStrokeRadius() < shape.getTargetLength()) {
            k.isFinal = true;
        }

        return k;
    }

    @Override
    protected float getClampedWidth() {
        float width = super.getClampedWidth();

        // A negative length leaves the width as the base computed it. With width 4, length 2 and
        // target 10, 8 < 10 holds and the width drops to 2.
        if (shape.getLength() >= 0) {
            // Halve the width when width times length
            // falls short of the target length.
            if ((width * shape.getLength()) < shape.getTargetLength()) {
                width /= 2;
            }
        }

        return width;
    }

    protected boolean isFinalStepAllowed(FinalTraceState k) {

        // A step is refused only for a final context whose shape length is not negative; all other
        // cases allow it.
        if (k.isFinal) {
            if (shape.getLength() >= 0) {
                return false;
            }
        }

        return true;
    }

    protected void traceFinalRecord(FinalTraceState k) {
        float endX = k.coords[0];
        float endY = k.coords[1];
        float startX = k.endX;
        float startY = k.endY;
        double distance = GeometryUtil.distanceBetween(k.startX, k.startY,
                endX, endY);

        if (k.isFinal) {
            // The line is skipped only when the length is negative and the line still ends inside
            // the limit. With length -1, distance 2 and limit 5, nothing is added and tracing goes
            // on.
            if (!(shape.getLength() < 0) || !(distance < (double) k.limit)) {
                k.path.add(Segment.lineTo(endX, endY));
                k.finished = true;
            }
        } else if (distance < (double) (params.getWeight() * geometry.getWidth())) {
            // Ignore short lines
        } else if (distance == (double) k.limit) {
            // Without hitFlag, a line ending exactly on the limit only updates the recorded point.
            if (k.hitFlag) {
                k.path.clear();
                k.path.add(Segment.lineTo(endX, endY));
                k.finished = true;
            }
        } else if (distance > (double) k.limit) {
            if (k.hitFlag) {
                // The offset point is computed with offset (0, radius); the collected path is then
                // discarded.
                PointF iPoint = computeOffsetPoint(k, endX, endY,
                        new PointF(0, k.radius));

                k.path.clear();

                // The line to that point is left out when it lies within 0.01 of the previous
                // point, which would give an almost zero-length line.
                if (!GeometryUtil.arePointsClose(iPoint,
                        new PointF(k.endX, k.endY), 0.01f)) {
                    k.path.add(Segment.lineTo(iPoint.getX(), iPoint.getY()));
                }

                k.path.add(Segment.lineTo(endX, endY));

                k.finished = true;
            } else {
                k.path.add(Segment.lineTo(endX, endY));
                k.finished = true;

                // This matches the fill-path tracer: no rotation on the first line after a move or
                // for a zero angle.
                if (k.startX != startX || k.startY != startY) {
                    float angle = computeIntersectionAngle(k, startX, startY, endX, endY);

                    if (angle != 0.0) {
                        // Rotate the cap to follow the line.
                        Matrix tx = new Matrix();
                        tx.rotate2((float) Math.toDegrees(angle));
                        params.getStrokePath().transform(tx);
                        k.rotation = this.params;
                    }
                }
            }
        }

        // Recorded in every branch, so the next line sees this end as its previous point.
        recordPoint(k, endX, endY);
    }

    @Override
    protected void traceRecord(PathContext k2) {
        traceFinalRecord((FinalTraceState) k2);
    }

    @Override
    protected boolean isStepAllowed(PathContext k) {
        return isFinalStepAllowed((FinalTraceState) k);
    }

    /**
     * buildContext and createContext both return the checked state, so either base path gets
     * isFinal set.
     */
    @Override
    protected PathContext buildContext() {
        return createCheckedState();
    }

    @Override
    protected PathContext createContext3() {
        // createContext3 returns an unchecked state whose isFinal stays false.
        return createFinalState();
    }

    @Override
    protected void traceShape(TraceContext k2) {
        traceFinalRecord((FinalTraceState) k2);
    }

    @Override
    protected TraceContext createContext() {
        return createCheckedState();
    }

    @Override
    public Result resolve(SegmentList vlist) {
        return super.resolve(vlist);
    }
}
