/*
 * Mirrors the forward builder over the reversed sequence: build replays path.reverse() into this
 * sink, tracks the point set by moveTo, and stops at the first line, quad or cubic, whose start
 * direction it stores negated. The result, or null if nothing draws, comes from MarginData.create.
 */
package com.belvovio.signature.internal.c.a.s.i.path;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.Offset;
import com.belvovio.signature.internal.c.a.s.i.segment.PathSegment;
import com.belvovio.signature.internal.c.a.s.i.segment.SegmentSequence;
import com.belvovio.signature.internal.stroke.PathSink;

import java.util.Iterator;

public class ReversePathBuilder implements PathSink {
    private VectorMath calculator;
    private Offset shape;
    private PointF current;
    private PointF end;

    public ReversePathBuilder(Offset shape) {
        this.shape = shape;
        calculator = new VectorMath();
    }

    public MarginData build(SegmentSequence path) {
        // A new current point per call keeps MarginData from an earlier build from seeing later
        // moveTo updates, since create keeps the PointF reference.
        current = new PointF(0, 0);
        end = null;
        Iterator iterator = path.reverse().iterator();
        while (iterator.hasNext()) {
            ((PathSegment) iterator.next()).emit(this);
            if (end != null) {
                break;
            }
        }
        if (end == null) {
            return null;
        }
        return MarginData.create(shape, current, end);
    }

    @Override
    public void moveTo(float x, float y) {
        current.setX(x);
        current.setY(y);
    }

    @Override
    public void lineTo(float x0, float y0) {
        float[] vector = calculator.segmentVector(current.getX(), current.getY(), x0, y0);
        // Negated start direction: (2, 3) to (5, 7) gives (-3, -4), and a zero-length line gives
        // (-1, 0).
        end = new PointF(-vector[0], -vector[1]);
    }

    @Override
    public void quadTo(float x0, float y0, float x1, float y1) {
        float[] vector = calculator.quadVector(current.getX(), current.getY(), x0, y0, x1, y1);
        end = new PointF(-vector[0], -vector[1]);
    }

    @Override
    public void curveTo(float x0, float y0, float x1, float y1, float x2, float y2) {
        float[] vector = calculator.cubicVector(current.getX(), current.getY(), x0, y0, x1, y1, x2, y2);
        end = new PointF(-vector[0], -vector[1]);
    }

    @Override
    public void closePath() {
    }

    @Override
    public void finish() {
    }
}
