/*
 * Listens to the stroking pipeline for one subpath and adds cap and join geometry to three sinks.
 * The constructor fixes the start and end outlines, taken from the resolved style's points and
 * directions when present, or else from forward and reverse walks of the segment path. Drawing
 * calls track the current point, the first segment's start and the latest segment's end, each with
 * a direction vector. endSegment emits start caps and joins and moves the latest end into
 * lastLine. finish emits the remaining end cap and end join, so it relies on endSegment having run
 * for lastLine and lastX/lastY to be set.
 */
package com.belvovio.signature.internal.stroke;

import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Position;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.render.engine.core.impl.curves.StrokeListener;
import com.belvovio.signature.internal.c.a.s.i.dash.DashFactory;
import com.belvovio.signature.internal.c.a.s.i.decorator.Decorator;
import com.belvovio.signature.internal.c.a.s.i.decorator.DecoratorFactory;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.lineend.LineEndPainter;
import com.belvovio.signature.internal.c.a.s.i.path.ForwardPathBuilder;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.c.a.s.i.path.ReversePathBuilder;
import com.belvovio.signature.internal.c.a.s.i.path.VectorMath;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.Offset;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.PathAligner;
import com.belvovio.signature.internal.render.engine.core.impl.style.SegmentPath;
import com.belvovio.signature.internal.render.engine.core.impl.style.SegmentPaths;
import com.belvovio.signature.internal.render.engine.core.impl.style.StrokeStyle;

/**
 * Receives the segments of a subpath and draws its start and end caps and
 * its line ends onto the given sinks.
 */
public class StrokeSegmentSink implements StrokeListener {

    private final ShapeState state;
    /**
     * cap is the pen's start cap code and join is its end cap code; both are tested against the
     * 0xF0 bits and against the value 16 below.
     */
    private final int cap;
    private final int join;
    private final int dashStyle;
    private final boolean filled;

    private final PathSink fillSink;
    private final PathSink leftSink;
    private final PathSink rightSink;

    /**
     * Counts endSegment calls; zero means no segment has been closed off yet, which chooses
     * between start handling and repeated joins.
     */
    private int segmentCount = 0;
    /**
     * Set once, from the first line or curve that is drawn, and passed to every cap and join
     * drawer; it stays null if none arrives, and moveTo never resets it.
     */
    public Position paintContext = null;
    private MarginData leftOutline;
    private MarginData rightOutline;
    private Offset subpath;

    // Joins
    private final LineEndPainter joinPainter;

    private VectorMath solver = new VectorMath();

    /**
     * firstLine is the start of the first segment after the latest moveTo, currentLine is the end
     * of the most recent segment, and lastLine is currentLine as copied at the last endSegment.
     */
    private MarginData firstLine;
    private MarginData currentLine;
    private MarginData lastLine;

    private float startX;
    private float startY;
    private float currentX;
    private float currentY;
    private float lastX;
    private float lastY;

    public StrokeSegmentSink(ShapeState state, DrawingPath subpath, boolean filled,
                             StrokeStyle strokeInfo,
                             PathSink fillSink, PathSink leftSink, PathSink rightSink) {
        this.state = state;
        Pen pen = state.getScaledPath().getPath();
        this.cap = pen.getStartCap();
        this.join = pen.getEndCap();
        this.dashStyle = state.getScaledPath().getPath().getDashStyle();
        this.filled = filled;

        this.fillSink = fillSink;
        this.leftSink = leftSink;
        this.rightSink = rightSink;

        SegmentPath strokePath = strokeInfo.getSegmentPath();
        // A segment path with zero or one entries is replaced by one rebuilt from the subpath
        // before the outlines are walked.
        if (strokePath.size() <= 1) {
            strokePath = SegmentPaths.fromDrawingPath(subpath);
        }

        Offset leftPath = PathAligner.createStartAlignment(state.getScaledPath(), subpath);
        // An explicit start direction from the style takes priority over the ForwardPathBuilder
        // walk; the end outline below does the same with ReversePathBuilder.
        if (strokeInfo.getStartDirection() != null) {
            this.leftOutline = MarginData.create(
                    leftPath, strokeInfo.getStartPoint(), strokeInfo.getStartDirection());
        } else {
            this.leftOutline = buildForward(leftPath, strokePath);
        }

        Offset rightPath = PathAligner.createEndAlignment(state.getScaledPath(), subpath);
        if (strokeInfo.getEndDirection() != null) {
            this.rightOutline = MarginData.create(
                    rightPath, strokeInfo.getEndPoint(), strokeInfo.getEndDirection());
        } else {
            this.rightOutline = buildReverse(rightPath, strokePath);
        }

        this.subpath = PathAligner.createDefaultAlignment(state.getScaledPath(), subpath);
        this.joinPainter = DashFactory.createCap(pen, this.subpath);
    }

    @Override
    public void moveTo(float x, float y) {
        currentX = x;
        startX = x;
        currentY = y;
        startY = y;
        // Only the per-subpath lines reset here; lastLine, lastX/lastY, paintContext and
        // segmentCount carry over across moveTo.
        firstLine = null;
        currentLine = null;
    }

    @Override
    public void lineTo2(float x, float y) {
        // A line ending within 0.001 of the current point is dropped and leaves all state
        // unchanged; quads and curves have no such check.
        if (GeometryUtil.areCoordinatesClose(currentX, currentY, x, y, 0.001f)) {
            return;
        }
        // p[0], p[1] are paired with the segment's start point and p[2], p[3] with its end point.
        float[] p = solver.segmentVector(currentX, currentY, x, y);
        if (paintContext == null) {
            paintContext = subpath.getNormal(p[0], p[1])
                    .positionAt(currentX, currentY, p[0], p[1]);
        }
        if (firstLine == null) {
            firstLine = MarginData.create(subpath, startX, startY, p[0], p[1]);
        }
        currentLine = MarginData.create(subpath, x, y, p[2], p[3]);
        currentX = x;
        currentY = y;
    }

    @Override
    public void quadTo2(float x1, float y1, float x2, float y2) {
        float[] p = solver.quadVector(currentX, currentY, x1, y1, x2, y2);
        if (paintContext == null) {
            paintContext = subpath.getNormal(p[0], p[1])
                    .positionAt(currentX, currentY, p[0], p[1]);
        }
        if (firstLine == null) {
            firstLine = MarginData.create(subpath, startX, startY, p[0], p[1]);
        }
        currentLine = MarginData.create(subpath, x2, y2, p[2], p[3]);
        currentX = x2;
        currentY = y2;
    }

    @Override
    public void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3) {
        float[] p = solver.cubicVector(currentX, currentY, x1, y1, x2, y2, x3, y3);
        if (paintContext == null) {
            paintContext = subpath.getNormal(p[0], p[1])
                    .positionAt(currentX, currentY, p[0], p[1]);
        }
        if (firstLine == null) {
            firstLine = MarginData.create(subpath, startX, startY, p[0], p[1]);
        }
        currentLine = MarginData.create(subpath, x3, y3, p[2], p[3]);
        currentX = x3;
        currentY = y3;
    }

    @Override
    public void closePath2() {
    }

    @Override
    public void finish() {
        // A start cap is emitted here only if endSegment never ran. If it never ran, lastX/lastY
        // are still zero and lastLine is still null for the end checks.
        if (segmentCount == 0 && needsStartCap()) {
            emitStartCap();
        }
        if (needsEndCap()) {
            emitEndCap();
        }
        if (needsEndJoin()) {
            emitLastJoin();
        }
    }

    @Override
    public void endSegment() {
        // The first segment gets the optional start cap and start join. Each later segment gets a
        // first join for the current firstLine and a last join for the previous segment's
        // lastLine, each checked inside its own method.
        if (segmentCount == 0) {
            if (needsStartCap()) {
                emitStartCap();
            }
            if (needsStartJoin()) {
                emitFirstJoin();
            }
        } else {
            emitFirstJoin();
            emitLastJoin();
        }

        // Runs after the emits above, so emitLastJoin still sees the previous segment's line.
        lastLine = currentLine;
        lastX = currentX;
        lastY = currentY;
        segmentCount++;
    }

    private boolean needsStartCap() {
        // Any bit in 0xF0 forces a cap, as with 16 or 255. Codes 0 to 15 fall through to checking
        // whether the start outline begins exactly at the subpath start, using exact float
        // equality.
        if ((cap & 0xF0) != 0) return true;
        if (leftOutline != null
                && leftOutline.origin.getX() == startX
                && leftOutline.origin.getY() == startY) {
            return true;
        }
        return false;
    }

    private boolean needsEndCap() {
        if ((join & 0xF0) != 0) return true;
        if (rightOutline != null
                && rightOutline.origin.getX() == lastX
                && rightOutline.origin.getY() == lastY) {
            return true;
        }
        return false;
    }

    private boolean needsStartJoin() {
        return needsJoin(cap, leftOutline, startX, startY);
    }

    private boolean needsEndJoin() {
        return needsJoin(join, rightOutline, lastX, lastY);
    }

    private boolean needsJoin(int capOrJoin, MarginData outline, float x, float y) {
        // For filled subpaths the answer depends only on dashStyle; otherwise code 16, or an
        // outline whose origin differs from the given point, needs a join.
        if (filled) return dashStyle != 0;
        return capOrJoin == 16
                || (outline != null
                && (outline.origin.getX() != x || outline.origin.getY() != y));
    }

    private void emitStartCap() {
        // Start caps are drawn into fillSink with the start outline and end caps into leftSink
        // with the end outline; a missing decorator or outline draws nothing.
        Decorator decorator = DecoratorFactory.createDecorator(state, filled, true);
        if (decorator != null && leftOutline != null) {
            decorator.drawStart(fillSink, leftOutline, paintContext);
        }
    }

    private void emitEndCap() {
        Decorator decorator = DecoratorFactory.createDecorator(state, filled, false);
        if (decorator != null && rightOutline != null) {
            decorator.drawEnd(leftSink, rightOutline, paintContext);
        }
    }

    private void emitFirstJoin() {
        // Both joins draw into rightSink through joinPainter. Each needs a recorded line and
        // either a non-zero dashStyle or its matching code equal to 16.
        if (joinPainter != null && firstLine != null
                && (dashStyle != 0 || cap == 16)) {
            joinPainter.drawStart(rightSink, firstLine, paintContext);
        }
    }

    private void emitLastJoin() {
        if (joinPainter != null && lastLine != null
                && (dashStyle != 0 || join == 16)) {
            joinPainter.drawEnd(rightSink, lastLine, paintContext);
        }
    }

    private MarginData buildForward(Offset p, SegmentPath path) {
        return new ForwardPathBuilder(p).build(path);
    }

    private MarginData buildReverse(Offset p, SegmentPath path) {
        return new ReversePathBuilder(p).build(path);
    }
}
