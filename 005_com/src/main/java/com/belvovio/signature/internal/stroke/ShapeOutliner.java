/*
 * Turns the shape held by a ShapeState into a list of ShapeBundle results, one per non-empty
 * subpath, all built eagerly in the constructor. For each subpath it temporarily changes the
 * custom caps on the shared pen and builds three transform-wrapped PathBuilder collectors. It then
 * puts the optional dash generator in front of a PathPipeline that reports to a StrokeSegmentSink,
 * and pushes the resolved segment path through that chain. The collectors' shapes become the
 * bundle's fill, outline and clip, and the pen's caps are restored afterwards, even when stroking
 * throws.
 */
package com.belvovio.signature.internal.stroke;

import com.belvovio.signature.internal.animation.exceptions.InvalidEnumArgumentException;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.curves.PathPipeline;
import com.belvovio.signature.internal.render.engine.core.impl.curves.StrokeListener;
import com.belvovio.signature.internal.c.a.s.i.dash.DashFactory;
import com.belvovio.signature.internal.c.a.s.i.dash.DashGenerator;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins.CornerJoin;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins.Join;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins.LimitedCornerJoin;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins.NoOpJoin;
import com.belvovio.signature.internal.graphics.rendering.shapes.stroking.joins.OutlineJoin;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.Offset;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.PathAligner;
import com.belvovio.signature.internal.shapes3.ShapeBundle;
import com.belvovio.signature.internal.shapes3.ShapeList;
import com.belvovio.signature.internal.render.engine.core.impl.style.StrokeStyle;
import com.belvovio.signature.internal.render.engine.core.impl.style.StrokeStyleResolver;
import com.belvovio.signature.internal.transform.TransformUtil;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Converts a shape into outlines: each non-empty subpath is stroked into
 * fill, outline and clip shapes. Shapes with NaN or infinite coordinates
 * give no outlines.
 */
public class ShapeOutliner {

    private ShapeState state;
    private final ShapeList outlines;

    public ShapeOutliner(ShapeState shape) {
        this.state = shape;
        // Outlines are computed once here, so state must already hold its shape, scaled pen and
        // transform; later changes to state do not show up in getOutlines.
        this.outlines = buildOutlines();
    }

    private ShapeList buildOutlines() {
        // A single non-finite coordinate anywhere rejects the whole shape, giving an empty list
        // rather than partial results.
        if (!hasFiniteCoordinates(state.getShape())) {
            return new ShapeList();
        }
        DrawingPath drawingPath = DrawingPath.fromShape(state.getShape());
        DrawingPath[] subpaths = drawingPath.splitSubpaths(false);
        ShapeList result = new ShapeList();
        for (DrawingPath subpath : subpaths) {
            // A subpath whose path iterator is already done has no segments and gets no bundle, so
            // the list can be shorter than the subpath array.
            if (!subpath.getShapePath().getPathIterator(null).isDone()) {
                result.add(buildSubpathOutline(subpath));
            }
        }
        return result;
    }

    private ShapeBundle buildSubpathOutline(DrawingPath subpath) {
        // This pen belongs to the shared SizedPath, so the cap changes below affect every later
        // user of it; StyleSaver snapshots the caps first and the finally block writes them back.
        Pen origPen = state.getScaledPath().getPath();
        StyleSaver saved = new StyleSaver(origPen);

        try {
            subpath.flatten();
            StrokeStyle strokePath = resolveStyle(subpath);

            // For cap code 255, the resolved style's custom start cap replaces the pen's own, but
            // only when the style supplies one; the end cap below follows the same rule.
            if (origPen.getStartCap() == 255) {
                Pen pen = origPen;
                if (strokePath.getCustomStartCap() != null) {
                    pen.setCustomStartCap(strokePath.getCustomStartCap());
                }
            }
            if (origPen.getEndCap() == 255) {
                Pen pen = origPen;
                if (strokePath.getCustomEndCap() != null) {
                    pen.setCustomEndCap(strokePath.getCustomEndCap());
                }
            }

            boolean isCurvy = subpath.hasCurves();

            PathBuilder fillShape = new PathBuilder();
            PathSink fillSink = createCollector(fillShape);

            PathBuilder leftShape = new PathBuilder();
            PathSink leftSink = createCollector(leftShape);

            PathBuilder rightShape = new PathBuilder();
            PathSink rightSink = createCollector(rightShape);

            // PathPipeline receives the fill collector as its path sink and the StrokeSegmentSink
            // as its listener, which adds caps and joins into the collectors.
            PathSink pipeline = createRenderer(subpath, fillSink,
                    new StrokeSegmentSink(state, subpath, isCurvy,
                            strokePath, leftSink, rightSink, fillSink));

            // When DashFactory returns a generator it becomes the chain head, so segments pass
            // through it before reaching PathPipeline; otherwise they go straight to PathPipeline.
            pipeline = applyEffect(subpath, pipeline);
            PathEmitter.emitFillPath(strokePath.getSegmentPath(), pipeline);

            ShapeBundle bundle = new ShapeBundle();
            bundle.fill = fillShape.getShape();
            bundle.outline = leftShape.getShape();
            bundle.clip = rightShape.getShape();
            return bundle;

        } finally {
            saved.restore(origPen);
        }
    }

    public ShapeList getOutlines() {
        return outlines;
    }

    private PathSink createCollector(PathBuilder builder) {
        // The pipeline writes to the sink returned by TransformUtil for the state's transform,
        // while the bare PathBuilder is kept separately to read the finished shape.
        return TransformUtil.wrapIfNotIdentity(state.getTransform(), builder);
    }

    private PathSink createRenderer(DrawingPath subpath,
                                    PathSink pathSink,
                                    StrokeListener pencil) {
        // When the alignment root is closed, its children are passed as separate alignments; an
        // open root is passed alone as a one-element list.
        Offset root = PathAligner.createAlignment(state.getScaledPath(), subpath);
        List<Offset> alignments = root.isClosed()
                ? root.getChildren()
                : Collections.singletonList(root);

        List<Join> joins = buildDashPatterns();
        return new PathPipeline(state.getScaledPath(), state.isClosed(),
                pathSink, pencil, alignments, joins);
    }

    private PathSink applyEffect(DrawingPath subpath, PathSink sink) {
        DashGenerator dashGen = DashFactory.createGenerator(
                state.getScaledPath().getPath(), subpath, sink);
        return (dashGen != null) ? dashGen : sink;
    }

    private StrokeStyle resolveStyle(DrawingPath subpath) {
        StrokeStyleResolver pathTransformer =
                new StrokeStyleResolver(state.getScaledPath());
        return pathTransformer.resolve(subpath);
    }

    /**
     * Builds the Join list handed to PathPipeline: one join per pair of compound values when
     * PathAligner reports a non-trivial pen, otherwise one join at half the width on both sides.
     */
    private List<Join> buildDashPatterns() {
        Pen pen = state.getScaledPath().getPath();
        float halfW = pen.getWidth() / 2f;

        if (PathAligner.isNonTrivialPath(pen)) {
            List<Join> dashPatterns = new ArrayList<>();
            float[] compound = pen.getCompoundArray();
            // Pairs are read at even indexes only, so an odd trailing value is ignored. Each value
            // becomes its distance from 0.5 times the full width; for example, width 10 with {0,
            // 0.25, 0.75, 1} gives joins (5, 2.5) and (2.5, 5).
            for (int i = 0; i < compound.length - 1; i++) {
                if (i % 2 == 0) {
                    float gap = compound[i];
                    float mark = compound[i + 1];
                    Join j = createLineJoin(pen,
                            Math.abs(0.5f - gap) * 2 * halfW,
                            Math.abs(0.5f - mark) * 2 * halfW);
                    dashPatterns.add(j);
                }
            }
            return dashPatterns;
        }
        return Arrays.asList(new Join[]{createLineJoin(pen, halfW, halfW)});
    }

    private Join createLineJoin(Pen pen, float dx, float dy) {
        // Maps line join codes 0 to 3 onto join objects; only code 2 uses dx and dy, together with
        // the pen's transform, and any other code throws InvalidEnumArgumentException.
        switch (pen.getLineJoin()) {
            case 0:
                return new CornerJoin(pen);
            case 1:
                return new NoOpJoin();
            case 2: {
                AffineTransform tf = pen.getTransform().toAffineTransform();
                return new OutlineJoin(dx, dy, tf);
            }
            case 3:
                return new LimitedCornerJoin(pen);
            default:
                throw new InvalidEnumArgumentException("LineJoin");
        }
    }

    private boolean hasFiniteCoordinates(Shape shape) {
        float[] seg = new float[6];
        PathIterator pi = shape.getPathIterator(null);
        while (!pi.isDone()) {
            // Cases fall through, so a cubic checks all three coordinate pairs, a quad checks two,
            // and a line or move checks one; close carries no coordinates.
            switch (pi.currentSegment(seg)) {
                case PathIterator.SEG_CUBICTO:
                    if (!isFiniteValue(seg[4]) || !isFiniteValue(seg[5])) return false;
                case PathIterator.SEG_QUADTO:
                    if (!isFiniteValue(seg[2]) || !isFiniteValue(seg[3])) return false;
                case PathIterator.SEG_LINETO:
                case PathIterator.SEG_MOVETO:
                    if (!isFiniteValue(seg[0]) || !isFiniteValue(seg[1])) return false;
                    break;
                case PathIterator.SEG_CLOSE:
                    break;
            }
            pi.next();
        }
        return true;
    }

    private boolean isFiniteValue(float v) {
        return !Float.isNaN(v) && !Float.isInfinite(v);
    }
}
