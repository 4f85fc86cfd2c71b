/*
 * Bundles the owner bounds, transform matrix, drawing path, slide, extra context and index that
 * LineFormat2 passes on when building a ShapeFill. Either constructor sets everything once through
 * init. Each field can later be changed through its setter, except index, which has none.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.support.graphics.TransformMatrix;

final class LineFormatContext {
    private ElementRenderer shape;
    private ShapeBounds3 owner;
    private TransformMatrix stroke;
    private DrawingPath lineDataRef;
    private ISlide frame;
    private ShapeContext3 extra;
    private int index;

    /**
     * Builds a context without a renderer, so shape stays null and index is -1.
     */
    public LineFormatContext(ShapeBounds3 owner, TransformMatrix stroke, DrawingPath lineDataRef, ISlide frame, ShapeContext3 extra) {
        init(owner, stroke, lineDataRef, frame, -1, extra);
    }

    /**
     * The renderer must be non-null, since its transform matrix is read here and stored as the
     * stroke matrix.
     */
    public LineFormatContext(ShapeBounds3 owner, ElementRenderer shape, DrawingPath lineDataRef, ISlide frame, int index, ShapeContext3 extra) {
        this.shape = shape;
        init(owner, shape.getTransformMatrix(), lineDataRef, frame, index, extra);
    }

    public final ElementRenderer getShape() {
        return this.shape;
    }

    public final void setShape(ElementRenderer value) {
        this.shape = value;
    }

    private void init(ShapeBounds3 owner, TransformMatrix stroke, DrawingPath lineDataRef, ISlide frame, int index, ShapeContext3 extra) {
        // The owner must be a ShapeTransform, or the cast throws ClassCastException. The context
        // stores the result of copy() rather than the owner it was given.
        setOwner(((ShapeTransform) owner).copy());
        setStroke(stroke);
        setLineDataRef(lineDataRef);
        setFrame(frame);
        this.index = index;
        setExtra(extra);
    }

    public final ShapeBounds3 getOwner() {
        return this.owner;
    }

    public final void setOwner(ShapeBounds3 value) {
        this.owner = value;
    }

    public final TransformMatrix getStroke() {
        return this.stroke;
    }

    public final void setStroke(TransformMatrix value) {
        this.stroke = value;
    }

    public final DrawingPath getLineDataRef() {
        return this.lineDataRef;
    }

    public final void setLineDataRef(DrawingPath value) {
        this.lineDataRef = value;
    }

    public final ISlide getFrame() {
        return this.frame;
    }

    public final void setFrame(ISlide value) {
        this.frame = value;
    }

    public final ShapeContext3 getExtra() {
        return this.extra;
    }

    public final void setExtra(ShapeContext3 value) {
        this.extra = value;
    }

    public final int getIndex() {
        return this.index;
    }
}
