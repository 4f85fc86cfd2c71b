/*
 * Square cap on the first sub-path: it places the cap around controlPoint1, skips that sub-path's
 * leading items up to where the cap sides meet them, and draws the square outline. initialize must
 * run before the other two steps, which read what it sets.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class ReverseSquareCap extends CornerCapBase {

    public ReverseSquareCap(float lineWidth, StrokeBuilder strokeBuilder, FloatPoint startPoint, FloatPoint point1, FloatPoint point2, FloatPoint endPoint) {
        super(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
    }

    @Override
    public void initialize() {
        // Arguments are in reverse order to SquareCap, so controlPoint1 is the capped end and
        // controlPoint2 only sets the direction.
        computeCorners(controlPoint2, controlPoint1);

        frontIntersection = findSideIntersection(frontSide, frontSubPath.getFront().forwardIterator());
        backIntersection = findSideIntersection(backSide, frontSubPath.getBack().forwardIterator());

        // The skip counts come from the searches above, so these calls must follow them.
        skipFront(strokeBuilder.getFirstSubPath().getFront(), frontIntersection.getIterationsCount());
        skipFront(strokeBuilder.getFirstSubPath().getBack(), backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {

        // A null point means no crossing was found, and then nothing is added for that side.
        if (frontIntersection.getPoint() != null) {
            strokeBuilder.addFrontFirstMoveTo(frontIntersection.getPoint().getX(), frontIntersection.getPoint().getY());
        }
        if (backIntersection.getPoint() != null) {
            strokeBuilder.addBackFirstLineTo(backIntersection.getPoint().getX(), backIntersection.getPoint().getY());
        }
    }

    @Override
    public void paintCap() {

        strokeBuilder.addFrontMoveTo(backSide.getX(), backSide.getY());
        strokeBuilder.addFrontLineTo(rightCorner.getX(), rightCorner.getY());
        strokeBuilder.addFrontLineTo(frontSide.getX(), frontSide.getY());
        strokeBuilder.addFrontLineTo(leftCorner.getX(), leftCorner.getY());
    }

}
