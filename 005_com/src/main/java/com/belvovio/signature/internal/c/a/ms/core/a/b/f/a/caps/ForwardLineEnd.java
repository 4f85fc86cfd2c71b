/*
 * Fits the finishing end of a stroke to a RoundCapBase cap, taking the corners from controlPoint4
 * toward controlPoint3. initialize scans both sides of the back subpath with forward iterators to
 * find where each side meets the cap. It then trims the builder's back sides by the step counts
 * found. adjustCurve appends a line to each intersection point that exists. No paintCap is
 * declared here, and initialize must run before adjustCurve, which reads the stored intersections.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class ForwardLineEnd extends RoundCapBase {
    public ForwardLineEnd(float strokeWidth, StrokeBuilder strokeBuilder, FloatPoint p1, FloatPoint p2, FloatPoint p3,
                          FloatPoint p4) {
        super(strokeWidth, strokeBuilder, p1, p2, p3, p4);
    }

    @Override
    public void initialize() {
        computeCorners(this.controlPoint4, this.controlPoint3);
        this.frontIntersection = findIntersection(this.backSubPath.getFrontSide().forwardIterator());
        this.backIntersection = findIntersection(this.backSubPath.getBackSide().forwardIterator());

        // These skips depend on the counts from the searches above, so they must come after them.
        skipBack(this.strokeBuilder.getBackSubPath().getFrontSide(), this.frontIntersection.getIterationsCount());
        skipBack(this.strokeBuilder.getBackSubPath().getBackSide(), this.backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {
        if (this.frontIntersection.getIntersectionPoint() != null) {
            this.strokeBuilder.addFrontLineTo(this.frontIntersection.getIntersectionPoint().getX(),
                    this.frontIntersection.getIntersectionPoint().getY());
        }

        if (this.backIntersection.getIntersectionPoint() != null) {
            strokeBuilder.addBackLineTo(this.backIntersection.getIntersectionPoint().getX(),
                    this.backIntersection.getIntersectionPoint().getY());
        }
    }
}
