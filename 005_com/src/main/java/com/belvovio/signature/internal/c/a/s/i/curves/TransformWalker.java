/*
 * Computes the bounding rectangle of a geometry tree by visiting it and uniting the extents of
 * polylines, Bezier curves, graphics paths and text. effectStack holds the composed transform for
 * the current depth, pushed and popped around TextLine, StyledElement and TextElement visits.
 * widthStack holds half the pen width of each enclosing TextLine. Each extent passes through
 * accumulate, which inflates it, transforms it and unites it into resultMatrix. transform resets
 * that result before every walk.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;

import java.util.Iterator;

public class TransformWalker extends GeometryVisitor {
    private BezierBounds layoutHelper;
    private FloatRectangle resultMatrix = new FloatRectangle();
    private com.belvovio.signature.internal.vendor.lib.runtime.collections.Generic.Stack<Float> widthStack = new com.belvovio.signature.internal.vendor.lib.runtime.collections.Generic.Stack<Float>();
    /**
     * Stays false until the first rectangle arrives, so the empty starting rectangle is never
     * merged into the union.
     */
    private boolean hasResult;
    private com.belvovio.signature.internal.vendor.lib.runtime.collections.Generic.Stack<com.belvovio.signature.internal.c.a.s.i.matrix.Matrix> effectStack = new com.belvovio.signature.internal.vendor.lib.runtime.collections.Generic.Stack<com.belvovio.signature.internal.c.a.s.i.matrix.Matrix>();

    @Override
    public void enterPoint(PointShape point) {
    }

    @Override
    public void leavePoint(PointShape point) {
    }

    @Override
    public void enterSegment(StyledElement segment) {
        pushState((Parented)segment);
    }

    /**
     * Multiplies a copy of the element's own matrix, or identity when it has none, by the matrix
     * on top of the stack, leaving the element's matrix untouched. At the outermost level the
     * element's matrix object itself is pushed.
     */
    private void pushState(Parented segment) {
        com.belvovio.signature.internal.c.a.s.i.matrix.Matrix currentEffect = segment.getStyle();
        if (currentEffect == null) {
            currentEffect = new com.belvovio.signature.internal.c.a.s.i.matrix.Matrix();
        }

        if (effectStack.size() > 0) {
            com.belvovio.signature.internal.c.a.s.i.matrix.Matrix itm = effectStack.peek();
            com.belvovio.signature.internal.c.a.s.i.matrix.Matrix mx = currentEffect.copy();
            mx.append(itm, 1);
            effectStack.push(mx);
        } else {
            effectStack.push(currentEffect);
        }
    }

    @Override
    public void leaveSegment(StyledElement segment) {
        popState();
    }

    private void popState() {
        effectStack.pop();
    }

    /**
     * Text contributes its getBounds rectangle under its own matrix, which is pushed and popped
     * around just that one rectangle.
     */
    @Override
    public void visitFill(TextElement text) {
        this.pushState((Parented)text);
        this.accumulate(text.getBounds().copy());
        this.popState();
    }

    /**
     * Each TextLine pushes half its pen width, or 0 without a pen, so a pen 4 wide grows its
     * leaves' rectangles by 2 on each side. Only the innermost line's value is used.
     */
    @Override
    public void enterPath(TextLine path) {
        this.pushState((Parented)path);
        if (path.getFontStyle() != null) {
            widthStack.push(path.getFontStyle().getWidth() / 2);
        } else {
            widthStack.push(0F);
        }
    }

    @Override
    public void leavePath(TextLine path) {
        widthStack.pop();
        this.popState();
    }

    /**
     * Shapes add nothing themselves; only their children are measured.
     */
    @Override
    public void visitText(PathShape text) {
    }

    @Override
    public void enterText(PathShape text) {
    }

    @Override
    public void visitGroup(PolylineElement segment) {
        Iterator iterator = segment.getPoints().getIterator();
        try {
            while (iterator.hasNext()) {
                accumulate(((com.belvovio.signature.internal.c.a.s.i.codec.PointF) iterator.next()).copy());
            }
        } finally {
            // release the iterator when it holds resources
            if (com.belvovio.signature.internal.vendor.lib.runtime.imaging.types.TypeHelper.isInstanceOf(iterator,
                    com.belvovio.signature.internal.vendor.lib.runtime.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.vendor.lib.runtime.ms.System.Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public void visitBezierShape(BezierShape segment) {
        FloatRectangle bnd = getLayoutHelper().computeBounds(segment);
        accumulate(bnd.copy().copy());
    }

    @Override
    public void visitImage(GraphicsPath segment) {
        accumulate(segment.getBounds().copy());
    }

    /**
     * The returned rectangle is this walker's own resultMatrix, which the next call overwrites. A
     * null layout returns the shared FloatRectangle.EMPTY.
     */
    public final FloatRectangle transform(GraphicsElement layout) {
        FloatRectangle.EMPTY.copyTo(resultMatrix);
        hasResult = false;
        if (layout == null) {
            return FloatRectangle.EMPTY;
        }
        layout.accept(this);
        return resultMatrix;
    }

    /**
     * Inflation comes before the transform, so pen width is given in the element's local units and
     * is scaled along with it.
     */
    private void accumulate(FloatRectangle rect) {
        if (widthStack.size() > 0) {
            float extrude = widthStack.peek();
            FloatRectangle.inflate(rect.copy(), extrude, extrude).copyTo(rect);
        }

        if (effectStack.size() > 0) {
            effectStack.peek().transformRect(rect.copy()).copyTo(rect);
        }

        if (hasResult) {
            FloatRectangle.union(resultMatrix.copy(), rect.copy()).copyTo(resultMatrix);
        } else {
            rect.copyTo(resultMatrix);
            hasResult = true;
        }
    }

    /**
     * A point counts as a zero-size rectangle, so a polyline's bound is the box around its points.
     */
    private void accumulate(com.belvovio.signature.internal.c.a.s.i.codec.PointF point) {
        accumulate(new FloatRectangle(point.copy(), com.belvovio.signature.internal.c.a.s.i.codec.SizeF.EMPTY.copy()));
    }

    private BezierBounds getLayoutHelper() {
        if (layoutHelper == null) {
            layoutHelper = new BezierBounds();
        }

        return layoutHelper;
    }

}
