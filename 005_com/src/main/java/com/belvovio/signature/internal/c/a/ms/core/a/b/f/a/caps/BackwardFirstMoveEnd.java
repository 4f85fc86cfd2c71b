/*
 * Fits a wide cap to the starting end of a stroke, built from controlPoint2 toward controlPoint1.
 * initialize computes the cap corners and finds where each side of the front subpath meets the
 * cap. It then trims the builder's front sides by the number of steps each search took.
 * adjustCurve starts the two sides at those points, and paintCap outlines the cap. adjustCurve
 * reads the intersections that initialize stores, so initialize must run first.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class BackwardFirstMoveEnd extends WideCapBase {
    public BackwardFirstMoveEnd(float strokeWidth, StrokeBuilder strokeBuilder, FloatPoint p1, FloatPoint p2,
                                FloatPoint p3, FloatPoint p4) {
        super(strokeWidth, strokeBuilder, p1, p2, p3, p4);
    }

    @Override
    public void initialize() {
        computeCorners(this.controlPoint2, this.controlPoint1);

        this.frontIntersection = findIntersection(this.frontSubPath.getFrontSide().forwardIterator());
        this.backIntersection = findIntersection(this.frontSubPath.getBackSide().forwardIterator());

        // The skip counts come from the two searches, so trimming has to follow both
        // findIntersection calls.
        skipFront(this.strokeBuilder.getFrontSubPath().getFrontSide(), this.frontIntersection.getIterationsCount());
        skipFront(this.strokeBuilder.getFrontSubPath().getBackSide(), this.backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {
        // When a side has no intersection point, this cap gives that side no starting point.
        if (this.frontIntersection.getIntersectionPoint() != null) {
            this.strokeBuilder.addFrontFirstMoveTo(this.frontIntersection.getIntersectionPoint().getX(),
                    this.frontIntersection.getIntersectionPoint().getY());
        }

        if (this.backIntersection.getIntersectionPoint() != null) {
            this.strokeBuilder.addBackFirstLineTo(this.backIntersection.getIntersectionPoint().getX(),
                    this.backIntersection.getIntersectionPoint().getY());
        }
    }

    @Override
    public void paintCap() {
        // Produces an open outline of three edges from backLeft through backRight and frontRight
        // to frontLeft.
        this.strokeBuilder.addFrontMoveTo(this.backLeft.getX(), this.backLeft.getY());
        this.strokeBuilder.addFrontLineTo(this.backRight.getX(), this.backRight.getY());
        this.strokeBuilder.addFrontLineTo(this.frontRight.getX(), this.frontRight.getY());
        this.strokeBuilder.addFrontLineTo(this.frontLeft.getX(), this.frontLeft.getY());
    }
}
