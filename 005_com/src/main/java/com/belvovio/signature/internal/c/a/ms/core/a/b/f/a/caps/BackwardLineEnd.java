/*
 * Fits a wide cap to the finishing end of a stroke, built from controlPoint4 toward controlPoint3.
 * initialize computes the corners and swaps the front and back pairs. It then walks each side of
 * the back subpath with a backward iterator to find where that side meets the cap, and trims the
 * builder's back sides by those step counts. adjustCurve extends each side by a line to its
 * intersection, and paintCap outlines the cap. adjustCurve reads what initialize stores, so
 * initialize must run first.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class BackwardLineEnd extends WideCapBase {
    public BackwardLineEnd(float strokeWidth, StrokeBuilder strokeBuilder, FloatPoint p1, FloatPoint p2, FloatPoint p3,
                           FloatPoint p4) {
        super(strokeWidth, strokeBuilder, p1, p2, p3, p4);
    }

    @Override
    public void initialize() {
        computeCorners(this.controlPoint4, this.controlPoint3);
        // swapPoints gets copies of the references, so it can affect these corner fields only by
        // changing the points' coordinates.
        swapPoints(this.frontLeft, this.backLeft);
        swapPoints(this.frontRight, this.backRight);
        this.frontIntersection = findIntersection(this.backSubPath.getFrontSide().backwardIterator());
        this.backIntersection = findIntersection(this.backSubPath.getBackSide().backwardIterator());

        // Both trims use the step counts found just above, so they must come after the searches.
        skipBack(this.strokeBuilder.getBackSubPath().getFrontSide(), this.frontIntersection.getIterationsCount());
        skipBack(this.strokeBuilder.getBackSubPath().getBackSide(), this.backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {
        // A side with no intersection point gets no extra line from this cap.
        if (this.frontIntersection.getIntersectionPoint() != null) {
            this.strokeBuilder.addFrontLineTo(this.frontIntersection.getIntersectionPoint().getX(),
                    this.frontIntersection.getIntersectionPoint().getY());
        }

        if (this.backIntersection.getIntersectionPoint() != null) {
            strokeBuilder.addBackLineTo(this.backIntersection.getIntersectionPoint().getX(),
                    this.backIntersection.getIntersectionPoint().getY());
        }
    }

    @Override
    public void paintCap() {
        // Traces three edges, frontLeft to frontRight to backRight to backLeft, and leaves the
        // backLeft-to-frontLeft edge open.
        this.strokeBuilder.addFrontMoveTo(this.frontLeft.getX(), this.frontLeft.getY());
        this.strokeBuilder.addFrontLineTo(this.frontRight.getX(), this.frontRight.getY());
        this.strokeBuilder.addFrontLineTo(this.backRight.getX(), this.backRight.getY());
        this.strokeBuilder.addFrontLineTo(this.backLeft.getX(), this.backLeft.getY());
    }
}
