/*
 * Square cap on the last sub-path: it places the cap around controlPoint3, skips that sub-path's
 * trailing items back to where the cap sides meet them, and draws the square outline. initialize
 * must run first, because adjustCurve and paintCap read what it sets.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class SquareCap extends CornerCapBase {

    public SquareCap(float lineWidth, StrokeBuilder strokeBuilder, FloatPoint startPoint, FloatPoint point1, FloatPoint point2, FloatPoint endPoint) {
        super(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
    }

    @Override
    public void initialize() {
        computeCorners(controlPoint4, controlPoint3);

        // This must follow computeCorners, which creates the side points, and come before the
        // searches that read them.
        swapPoints(frontSide, backSide);
        // Backward iterators start at the end, so the counts later passed to skipBack measure
        // items from the tail.
        frontIntersection = findSideIntersection(frontSide, backSubPath.getFront().backwardIterator());
        backIntersection = findSideIntersection(backSide, backSubPath.getBack().backwardIterator());

        skipBack(strokeBuilder.getLastSubPath().getFront(), frontIntersection.getIterationsCount());
        skipBack(strokeBuilder.getLastSubPath().getBack(), backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {

        // A found crossing extends the front or back outline with a line; a missing one adds
        // nothing.
        if (frontIntersection.getPoint() != null) {
            strokeBuilder.addFrontLineTo(frontIntersection.getPoint().getX(), frontIntersection.getPoint().getY());
        }
        if (backIntersection.getPoint() != null) {
            strokeBuilder.addBackLineTo(backIntersection.getPoint().getX(), backIntersection.getPoint().getY());
        }
    }

    @Override
    public void paintCap() {

        strokeBuilder.addFrontMoveTo(frontSide.getX(), frontSide.getY());
        strokeBuilder.addFrontLineTo(rightCorner.getX(), rightCorner.getY());
        strokeBuilder.addFrontLineTo(backSide.getX(), backSide.getY());
        strokeBuilder.addFrontLineTo(leftCorner.getX(), leftCorner.getY());
    }

}
