/*
 * Collects figures made of contours into a pending PathSet and turns them into Page segments
 * through a renderer. Callers start a figure and add contours or rectangles to it; starting the
 * next figure or rendering flushes the open one, marking each contour as hole or outer. render
 * then applies the optional effect, distorter, transform, outline and clip stages in that fixed
 * order before a PathBuilder2 emits segments, and then resets the pending set. The setters only
 * store collaborators, and none of them takes effect until render.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.common.LongList;
import com.belvovio.signature.internal.common.Matrix3D;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.common.OutlineCandidate;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.common.PathContour;
import com.belvovio.signature.internal.common.PathPoint;
import com.belvovio.signature.internal.common.PathSet;
import com.belvovio.signature.internal.common.ShapePath;
import com.belvovio.signature.internal.common.TransformVisitor;

final class PathBuilder3 {
    /**
     * Flushed figures; replaced by the transform and clip stages and emptied after each render.
     */
    private PathSet pending;
    private Candidate pen;
    private EmfPlusImageInfo fill;
    /**
     * Figure being built; null until startFigure or the first addFigure, and again after each
     * flush.
     */
    private ShapePath pendingFigure;
    /**
     * Passed as the third PathPoint argument for every point added by addFigure.
     */
    private float strokeWidth;
    private ArrayScaler effect;
    private PathClipper clipper;
    private PathTransformer distorter;
    private ElementVisitor2 renderer;
    private Matrix3D transform;
    private float width;
    private float height;

    PathBuilder3(float width, float height) {
        this.width = width;
        this.height = height;
        clear();
    }

    private void clear() {
        pending = new PathSet();
    }

    final void beginFigure(float strokeWidth) {
        startFigure(strokeWidth, null, null);
    }

    final void startFigure(float strokeWidth, EmfPlusImageInfo figureFill, Candidate figurePen) {
        // Flushing first queues the previous figure, so the pending count passed below grows by
        // one per figure: 0 for the first, 1 for the next.
        flush();
        this.strokeWidth = strokeWidth;
        pendingFigure = new ShapePath(1, pending.getCount(), figureFill, figurePen);
    }

    final void addRectangle(EmfPlusPoint o) {
        LongList rectangle;
        (rectangle = new LongList())
                .add(Metrics.packPoint(o.getLeft(), o.getTop()));
        rectangle.add(Metrics.packPoint(o.getRight(), o.getTop()));
        rectangle.add(Metrics.packPoint(o.getRight(), o.getBottom()));
        rectangle.add(Metrics.packPoint(o.getLeft(), o.getBottom()));
        addFigure(rectangle, true);
    }

    final void addFigure(LongList points, boolean closed) {
        PathContour contour = new PathContour(closed);
        for (int i = 0; i < points.getCount(); i++) {
            long get = points.get(i);
            long value = get;
            int bits;
            // Each long packs one point: its low 32 bits are read back as the float x, and
            // Metrics.unpackY gives y.
            contour.append(new PathPoint(Float.intBitsToFloat(bits = (int) get),
                    Metrics.unpackY(get), strokeWidth));
        }
        // A contour added with no open figure starts an implicit figure with no fill and no pen.
        if (this.pendingFigure == null) {
            PathBuilder3 self = this;
            startFigure(0.0F, null, null);
        }
        ShapePath figure = this.pendingFigure;
        PathContour finished = contour;
        // A repeated end point is dropped, so a contour A, B, C, A keeps A, B, C; only the last
        // point is removed, and single-point contours are left as they are.
        if (contour.getCount() > 1) {
            PathPoint first = finished.getPoint(0);
            PathPoint last = finished.getPoint(finished.getCount() - 1);
            if (first.getX() == last.getX() && first.getY() == last.getY() && first.getZ() == last.getZ()) {
                finished.removeAt(finished.getCount() - 1);
            }
        }
        figure.appendContour(finished);
    }

    final void setPen(Candidate pen) {
        this.pen = pen;
    }

    final void setFill(EmfPlusImageInfo fill) {
        this.fill = fill;
    }

    final void setEffect(ArrayScaler effect) {
        this.effect = effect;
    }

    final void setDistorter(PathTransformer distorter) {
        this.distorter = distorter;
    }

    final void setClipper(PathClipper clipper) {
        this.clipper = clipper;
    }

    final void setTransform(Matrix3D transform) {
        this.transform = transform;
    }

    final void setRenderer(ElementVisitor2 renderer) {
        this.renderer = renderer;
    }

    final Page[] render(Matrix3D target, float originX, float originY)
            throws Exception {
        // With no renderer set, it returns an empty array without flushing, so the open figure and
        // pending paths are kept.
        if (renderer == null) {
            return new Page[0];
        }
        flush();
        // Pen and fill reach the renderer before any geometry does.
        renderer.visitNode(pen);
        renderer.visitStyle(fill);
        if (effect != null) {
            // The effect and distorter add derived paths beside the originals rather than
            // replacing them, and both build on the outer paths.
            pending.addPaths(effect.scale(pending.getOuterPaths(), height));
        }
        if (distorter != null) {
            // The distorter instance only switches this stage on; the static transformPaths gets
            // depth width + height, for example 100 for a 60 by 40 builder.
            pending.addPaths(PathTransformer.transformPaths(pending.getOuterPaths(), width + height));
        }
        // The transform runs after the added paths exist, so they are transformed too.
        if (transform != null) {
            TransformVisitor transformer = new TransformVisitor(transform);
            pending.accept(transformer);
            pending = transformer.getTransformed();
        }
        // Outlines are built only for an OutlineCandidate pen, from the already transformed fill,
        // stroke and outline paths.
        if (pen instanceof OutlineCandidate) {
            pending.addPaths(ShapeUtils.createOutlines(pending.getFillPaths(), pending.getStrokePaths(), pending.getOutlinePaths()));
        }
        // Clipping comes last, so it sees every added and transformed path.
        if (clipper != null) {
            pending.accept(clipper);
            pending = clipper.getResult();
        }
        PathBuilder2 builder = new PathBuilder2(target, transform, originX, originY, renderer);
        pending.accept(builder);
        // Pending is reset here, so the next render starts from an empty set.
        clear();
        return (Page[]) Adapters.toArray(builder.getSegments(),
                Page.class);
    }

    private void flush() {
        if (this.pendingFigure != null) {
            ShapePath figure;
            // A contour lying wholly inside another contour of the figure is marked as a hole.
            boolean[] flags = new boolean[(figure = this.pendingFigure).getCount()];
            for (int i = 0; i < figure.getCount(); i++) {
                if (!flags[i]) {
                    PathContour outerContour = figure.getContour(i);
                    for (int innerIndex = 0; innerIndex < figure.getCount(); innerIndex++) {
                        PathContour innerContour;
                        if (i != innerIndex && !flags[innerIndex] && (innerContour = figure.getContour(innerIndex)).getCount() != 0) {
                            flags[innerIndex] = isPointInside(innerContour.getPoint(0), outerContour);
                            for (int pointIndex = 1; pointIndex < innerContour.getCount() && flags[innerIndex]; pointIndex++) {
                                flags[innerIndex] = isPointInside(innerContour.getPoint(pointIndex), outerContour);
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < figure.getCount(); i++) {
                PathContour outerContour = figure.getContour(i);
                if (flags[i]) {
                    outerContour.markAsHole();
                } else {
                    outerContour.markAsOuter();
                }
            }
            pending.addPath(this.pendingFigure);
            this.pendingFigure = null;
        }
    }

    /**
     * Only x and y are compared: the contour points and the tested point are all packed into longs
     * and passed to Adapters.containsPoint.
     */
    private static boolean isPointInside(PathPoint point, PathContour contour) {
        long[] keys = new long[contour.getCount()];
        for (int i = 0; i < contour.getCount(); i++) {
            PathPoint other = contour.getPoint(i);
            keys[i] = Metrics.packPoint((float) other.getX(), (float) other.getY());
        }
        long key = Metrics.packPoint((float) point.getX(), (float) point.getY());
        long keyCopy = key;
        long[] keyArray = keys;
        long keyCopy2 = key;
        return Adapters.containsPoint(key, null, keyArray);
    }
}
