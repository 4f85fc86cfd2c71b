/*
 * Finds the starting direction of a segment sequence and wraps it in MarginData. build replays the
 * segments into this sink; moveTo only moves the current point, while the first line, quad or
 * cubic stores its start direction in end, which stops the loop. The current point and that
 * direction then go to MarginData.create.
 */
package com.belvovio.signature.internal.c.a.s.i.path;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.Offset;
import com.belvovio.signature.internal.c.a.s.i.segment.PathSegment;
import com.belvovio.signature.internal.c.a.s.i.segment.SegmentSequence;
import com.belvovio.signature.internal.stroke.PathSink;

import java.util.Iterator;

public class ForwardPathBuilder implements PathSink {
    private VectorMath calculator;
    private Offset shape;
    private PointF current;
    private PointF end;

    public ForwardPathBuilder(Offset shape) {
        this.shape = shape;
        calculator = new VectorMath();
    }

    /**
     * Returns null when nothing draws, as for an empty sequence or one of moves only; a fresh
     * current point per call keeps earlier results, which hold that PointF, from changing.
     */
    public MarginData build(SegmentSequence path) {
        this.current = new PointF(0, 0);
        this.end = null;
        Iterator iterator = path.iterator();
        while (iterator.hasNext()) {
            ((PathSegment) iterator.next()).emit(this);
            if (end != null) {
                break;
            }
        }
        if (end == null) {
            return null;
        }
        return MarginData.create(shape, this.current, this.end);
    }

    @Override
    public void moveTo(float x0, float y0) {
        this.current.setX(x0);
        this.current.setY(y0);
    }

    @Override
    public void lineTo(float x0, float y0) {
        // Keeps entries 0 and 1, the start direction: (2, 3) to (5, 7) gives (3, 4).
        float[] vector = calculator.segmentVector(current.getX(), current.getY(), x0, y0);
        end = new PointF(vector[0], vector[1]);
    }

    @Override
    public void quadTo(float x0, float y0, float x1, float y1) {
        float[] vector = calculator.quadVector(current.getX(), current.getY(), x0, y0, x1, y1);
        end = new PointF(vector[0], vector[1]);
    }

    @Override
    public void curveTo(float x0, float y0, float x1, float y1, float x2, float y2) {
        float[] vector = calculator.cubicVector(current.getX(), current.getY(), x0, y0, x1, y1, x2, y2);
        end = new PointF(vector[0], vector[1]);
    }

    @Override
    public void closePath() {
    }

    @Override
    public void finish() {
    }
}
