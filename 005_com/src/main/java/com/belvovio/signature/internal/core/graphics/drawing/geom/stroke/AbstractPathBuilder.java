/*
 * Buffers path pieces into a list of StrokeBuffer segments and writes them to a FillFormat target;
 * each segment's primary list is replayed in insertion order and its secondary list backwards.
 * Forward calls append to the primary list of the newest segment, reversed calls to its secondary
 * list, and close() starts a new segment. strokeOutline builds a start cap and an end cap through
 * CapFactory and runs prepare and then drawEnds on both before the first flush. It flushes again
 * after each drawBody, so each phase's pieces are emitted in that order, and every flush leaves
 * the segment list empty.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.stroke;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.shape.CapFactory;
import com.belvovio.signature.internal.c.a.s.i.shape.CapShape;
import com.belvovio.signature.internal.core.graphics.drawing.geom.curves.FillFormat;

import java.awt.geom.IllegalPathStateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractPathBuilder implements PathBuilder {
    protected final int startType;
    protected final int endType;
    /**
     * Receives every emitted move, line, quad, cubic and close.
     */
    protected final FillFormat target;
    /**
     * The newest segment is last; each flush clears the list.
     */
    protected final List<StrokeBuffer> segments;
    protected final int sampleType;

    private final float tolerance;

    protected AbstractPathBuilder(float tolerance, FillFormat target, int startType, int endType, int sampleType) {
        this.segments = new ArrayList<StrokeBuffer>();

        this.tolerance = tolerance;
        this.target = target;
        this.startType = startType;
        this.endType = endType;
        this.sampleType = sampleType;
    }

    @Override
    public void moveTo(float x, float y) {
        // Needs an existing segment, because firstSegment on an empty list throws
        // IndexOutOfBoundsException. Prepends a move item to that segment's primary list.
        firstSegment().addPrimaryFirst(StrokeItem.move(x, y));
    }

    @Override
    public void moveToReversed(float x, float y) {
        // Prepends a line item to the first segment's secondary list, which the reverse replay
        // emits last.
        firstSegment().addSecondaryFirst(StrokeItem.line(x, y));
    }

    @Override
    public void lineTo(float x, float y) {
        // Creates a segment if none exists, then appends a move item to its primary list.
        currentSegment().addPrimaryLast(StrokeItem.move(x, y));
    }

    @Override
    public void lineToReversed(float x, float y) {
        currentSegment().addPrimaryLast(StrokeItem.line(x, y));
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        // Only the control and end points are stored; the start point is whatever current point
        // the target has on replay.
        currentSegment().addPrimaryLast(StrokeItem.quad(x2, y2, x3, y3));
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        currentSegment().addPrimaryLast(StrokeItem.cubic(x2, y2, x3, y3, x4, y4));
    }

    @Override
    public void lineToSecondary(float x, float y) {
        currentSegment().addSecondaryLast(StrokeItem.line(x, y));
    }

    @Override
    public void quadToReversed(float x1, float y1, float x2, float y2, float x3, float y3) {
        // (x1, y1) is stored as the end point, so when the secondary list is replayed from the
        // back the quad runs from (x3, y3) back to (x1, y1).
        currentSegment().addSecondaryLast(StrokeItem.quad(x2, y2, x1, y1));
    }

    @Override
    public void cubicToReversed(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // The controls are swapped and (x1, y1) becomes the end point, so the reverse replay
        // traces the cubic backwards.
        currentSegment().addSecondaryLast(StrokeItem.cubic(x3, y3, x2, y2, x1, y1));
    }

    @Override
    public void close() {
        startSegment();
    }

    @Override
    public void strokeOutline(PointF pathStart, PointF pathEnd, PointF p0, PointF p1, PointF p2, PointF p3) {
        // No segment means nothing has been buffered, so no caps are created.
        if (segments.isEmpty()) {
            return;
        }

        CapShape cap1 = CapFactory.createCap(tolerance, true, startType, sampleType, this, pathStart, pathEnd, p0, p1, p2, p3);
        CapShape cap2 = CapFactory.createCap(tolerance, false, endType, sampleType, this, pathStart, pathEnd, p0, p1, p2, p3);

        cap1.prepare();
        cap2.prepare();
        cap1.drawEnds();
        cap2.drawEnds();

        flushSegments();
        cap1.drawBody();
        flushSegments();
        cap2.drawBody();
        flushSegments();
    }

    public StrokeBuffer firstSegment() {
        return segments.get(0);
    }

    public StrokeBuffer lastSegment() {
        return segments.get(segments.size() - 1);
    }

    /**
     * Creates the first segment lazily, so the appending methods never hit an empty list.
     */
    protected StrokeBuffer currentSegment() {
        if (segments.isEmpty()) {
            startSegment();
        }

        return segments.get(segments.size() - 1);
    }

    protected void startSegment() {
        segments.add(new StrokeBuffer());
    }

    protected void flushSegments() {
        for (StrokeBuffer stroke : segments) {
            // Checked before draining, because draining empties both lists.
            boolean hasSubPath = (stroke.getPrimary().size() > 0) || (stroke.getSecondary().size() > 0);

            drainPrimary(stroke);
            drainSecondary(stroke);

            if (hasSubPath) {
                target.closePath();
            }
        }

        segments.clear();
    }

    protected void drainPrimary(StrokeBuffer stroke) {
        Iterator<StrokeItem> iterator = stroke.getPrimary().iterator();
        while (iterator.hasNext()) {
            StrokeItem item = iterator.next();
            item.applyTo(target);

            iterator.remove();
        }
    }

    protected void drainSecondary(StrokeBuffer stroke) {
        // Items added last come out first: adding A then B emits B then A.
        Iterator<StrokeItem> iterator = stroke.getSecondary().descendingIterator();
        while (iterator.hasNext()) {
            StrokeItem item = iterator.next();

            try {
                item.applyTo(target);
            } catch (IllegalPathStateException e) {
                // No current point yet: emit the item as a move first, then replay it.
                int type = item.getType();
                // As a move, applyTo reads coords[0] and coords[1]. For a line or move that is its
                // end point, but for a quad or cubic it is the first control point.
                item.setType(StrokeItem.MOVE_TYPE);
                item.applyTo(target);
                item.setType(type);
                item.applyTo(target);
            }

            // Removing through the iterator empties the list while it is replayed.
            iterator.remove();
        }
    }
}
