/*
 * Group element that adds an optional shadow style, a matrix and a text line to its children.
 * Through Parented it exposes the matrix as getStyle and the text line as getChild, which
 * ElementChecks inspects. accept wraps the group's own visit between enterSegment and
 * leaveSegment.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;

/**
 * The shape container, allowing to associate styles
 */
public class StyledElement extends GraphicsGroup implements Parented, Cloneable {
    private ShapeStyle shadow;

    public final ShapeStyle getShadow() {
        return this.shadow;
    }

    public final void setShadow(ShapeStyle value) {
        this.shadow = value;
    }

    private Matrix transform;

    /**
     * setStroke stores the matrix returned by getStyle, and setTransform stores the text line
     * returned by getChild.
     */
    public final void setStroke(Matrix value) {
        transform = value;
    }

    private TextLine widget;

    public final void setTransform(TextLine value) {
        widget = value;
    }

    @Override
    public final Matrix getStyle() {
        return transform;
    }

    @Override
    public final TextLine getChild() {
        return widget;
    }

    /**
     * Accept the visitor
     *
     * @param visitor The input visitor
     */
    @Override
    public void accept(GeometryVisitor visitor) {
        visitor.enterSegment(this);
        super.accept(visitor);
        visitor.leaveSegment(this);
    }

}
