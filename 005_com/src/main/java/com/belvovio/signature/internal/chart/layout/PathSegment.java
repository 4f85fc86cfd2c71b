/*
 * Groups a shape, its placement rectangle and a font state for one deferred draw.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;

final class PathSegment {
    private final LinePortionText shape;
    private final FloatRectangle transform = new FloatRectangle();
    private final FontState fill;

    public final LinePortionText getShape() {
        return shape;
    }

    public final FloatRectangle getTransform() {
        return transform;
    }

    public final FontState getFill() {
        return fill;
    }

    public PathSegment(LinePortionText shape, FloatRectangle transform, FontState fill) {
        this.shape = shape;
        // Writes the caller's rectangle into the segment's own FloatRectangle instead of keeping
        // that reference. getTransform returns this inner instance.
        transform.copyTo(this.transform);
        this.fill = fill;
    }
}
