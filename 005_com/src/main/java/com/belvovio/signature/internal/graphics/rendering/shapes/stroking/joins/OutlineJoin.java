/*
 * Builds join geometry as curves. On a side that matches state.startSide (left) or state.endSide
 * (right), an Offsetter produces the offset arc between the incoming and outgoing offsets, and its
 * pieces are streamed into the pipeline. On a non-matching side in a multi-segment pipeline, the
 * miter intersection of the offset lines is stored in the JoinState instead. The left arc uses the
 * width1 offsetter with left/top offsets; the right arc uses the width2 offsetter with
 * right/bottom offsets and forward set.
 */
package com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.offset.OffsetCurve;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.offset.Offsetter;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.pieces.PathPiece;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.pieces.PathPieces;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.curves.JoinState;
import com.belvovio.signature.internal.curves.PathPipeline;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.curves.Segment;
import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.AffineTransform;
import java.util.Iterator;

/**
 * Class, that converts line joins to bezier paths.
 */
public class OutlineJoin extends JoinBase {

    private final Offsetter leftOffset;
    private final Offsetter rightOffset;

    /**
     * width1 drives the left arcs and width2 the right arcs; both share the same transform.
     */
    public OutlineJoin(float width1, float width2, AffineTransform transform) {
        super();
        leftOffset = new Offsetter(width1, transform);
        rightOffset = new Offsetter(width2, transform);
    }

    @Override
    public void join(PathPipeline pipe, JoinState state, PointF v, BoundsRect d, boolean left) {
        Segment s = pipe.getState();
        buildJoin(pipe, s, state, v, d, left);
    }

    private void buildJoin(PathPipeline pipe, Segment segment, JoinState state, PointF v, BoundsRect d, boolean left) {
        float x1 = segment.start.getX();
        float y1 = segment.start.getY();
        float vx = v.getX();
        float vy = v.getY();
        float x2 = segment.end.getX();
        float y2 = segment.end.getY();
        BoundsRect a = state.bounds;

        // For a single segment, startSide alone picks one arc per call: a match emits the left arc
        // and anything else emits the right one. No join points are stored.
        if (pipe.isSingle()) {
            if (matchesSide(state.startSide, left)) {
                emitSegment(leftOffset, pipe, state, x2, y2, a.left, a.top, d.left, d.top, false, left);
            } else {
                emitSegment(rightOffset, pipe, state, x2, y2, a.right, a.bottom, d.right, d.bottom, true, left);
            }
        } else {
            if (matchesSide(state.startSide, left)) {
                emitSegment(leftOffset, pipe, state, x2, y2, a.left, a.top, d.left, d.top, false, left);
            } else {
                // Both start join points receive the same miter point, so the pair collapses to a
                // single corner.
                state.startJoin1 = state.startJoin2 = offsetIntersection(x2, y2, x1, y1, vx, vy, a.left, a.top, d.left, d.top);
            }
            if (matchesSide(state.endSide, left)) {
                emitSegment(rightOffset, pipe, state, x2, y2, a.right, a.bottom, d.right, d.bottom, true, left);
            } else {
                state.endJoin1 = state.endJoin2 = offsetIntersection(x2, y2, x1, y1, vx, vy, a.right, a.bottom, d.right, d.bottom);
            }
        }
    }

    private void emitSegment(
            Offsetter offsetter, final PathPipeline pipe, final JoinState state,
            float x, float y,
            float ox1, float oy1, float ox2, float oy2, boolean forward, boolean left) {
        // Skips emission when GeometryUtil reports the two offsets as close within 1.0E-5, so no
        // OffsetCurve is built.
        if (GeometryUtil.areCoordinatesClose(ox1, oy1, ox2, oy2, 1.0E-5f)) {
            return;
        }
        OffsetCurve curve = new OffsetCurve(offsetter, ox1, oy1, ox2, oy2, left);
        // Pieces are placed relative to the vertex (x, y), and curve.isReversed picks the
        // direction of the walk.
        emitPath(pipe, state, x, y, forward, curve.isReversed(), curve.getPieces());
    }

    private void emitPath(final PathPipeline pipe, final JoinState state, final float x0, final float y0,
                          final boolean forward, boolean isReversed, PathPieces pieces) {
        // Emit the path piece by piece, shifted to (x0, y0), as primitive curves.
        PathSink sink = new PathSink() {
            @Override
            public void moveTo(float x, float y) {
                // NOP
            }

            @Override
            public void lineTo2(float x, float y) {
                pipe.lineSegment(state, x0 + x, y0 + y, forward);
            }

            @Override
            public void quadTo2(float qx1, float qy1, float qx2, float qy2) {
                pipe.quadAuto(state, x0 + qx1, y0 + qy1, x0 + qx2, y0 + qy2, forward);
            }

            @Override
            public void curveTo2(float cx1, float cy1, float cx2, float cy2, float cx3, float cy3) {
                pipe.cubicAuto(state, x0 + cx1, y0 + cy1, x0 + cx2, y0 + cy2, x0 + cx3, y0 + cy3, forward);
            }

            @Override
            public void closePath2() {
                // NOP
            }

            @Override
            public void finish() {
                // NOP
            }
        };

        // Walk the pieces in the direction matching the orientation of the offset curve.
        Iterator<PathPiece> iter = isReversed ? pieces.reverseIterator() : pieces.forwardIterator();
        while (iter.hasNext()) {
            iter.next().emit(sink);
        }
    }
}
