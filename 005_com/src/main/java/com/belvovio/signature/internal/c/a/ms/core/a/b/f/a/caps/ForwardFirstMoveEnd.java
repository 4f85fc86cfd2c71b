/*
 * Fits the starting end of a stroke to a RoundCapBase cap, taking the corners from controlPoint2
 * toward controlPoint1. initialize searches each side of the front subpath forward for the point
 * where it meets the cap. It then trims the builder's front sides by the steps counted.
 * adjustCurve then opens the front side with a move and the back side with a line at those points.
 * No paintCap is declared here, and adjustCurve depends on initialize having set both
 * intersections.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class ForwardFirstMoveEnd extends RoundCapBase {
    public ForwardFirstMoveEnd(float strokeWidth, StrokeBuilder strokeBuilder, FloatPoint p1, FloatPoint p2,
                               FloatPoint p3, FloatPoint p4) {
        super(strokeWidth, strokeBuilder, p1, p2, p3, p4);
    }

    @Override
    public void initialize() {
        computeCorners(this.controlPoint2, this.controlPoint1);
        this.frontIntersection = findIntersection(this.frontSubPath.getFrontSide().forwardIterator());
        this.backIntersection = findIntersection(this.frontSubPath.getBackSide().forwardIterator());

        // The trims use the iteration counts just found, so they must follow both searches.
        skipFront(this.strokeBuilder.getFrontSubPath().getFrontSide(), this.frontIntersection.getIterationsCount());
        skipFront(this.strokeBuilder.getFrontSubPath().getBackSide(), this.backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {
        // A null intersection point means that side gets no first point from this cap.
        if (this.frontIntersection.getIntersectionPoint() != null) {
            this.strokeBuilder.addFrontFirstMoveTo(this.frontIntersection.getIntersectionPoint().getX(),
                    this.frontIntersection.getIntersectionPoint().getY());
        }

        if (this.backIntersection.getIntersectionPoint() != null) {
            this.strokeBuilder.addBackFirstLineTo(this.backIntersection.getIntersectionPoint().getX(),
                    this.backIntersection.getIntersectionPoint().getY());
        }
    }
}
