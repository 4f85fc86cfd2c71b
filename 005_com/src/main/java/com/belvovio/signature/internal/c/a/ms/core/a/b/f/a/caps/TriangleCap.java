/*
 * Triangle cap on the last sub-path: the inherited computeCorner sets cornerA, cornerB and center
 * around controlPoint3, trailing items are skipped back to where the cap meets them, and paintCap
 * draws a three-point outline.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class TriangleCap extends CapStroker {

    public TriangleCap(float lineWidth, StrokeBuilder strokeBuilder, FloatPoint startPoint, FloatPoint point1, FloatPoint point2, FloatPoint endPoint) {
        super(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
    }

    @Override
    public void initialize() {
        computeCorner(controlPoint4, controlPoint3);

        // Sits between computeCorner, which sets the corners, and the searches.
        swapPoints(cornerA, cornerB);
        frontIntersection = findCornerIntersection(backSubPath.getFront().backwardIterator());
        backIntersection = findCornerIntersection(backSubPath.getBack().backwardIterator());

        // The counts come from backward searches, so items are skipped from the tail.
        skipBack(strokeBuilder.getLastSubPath().getFront(), frontIntersection.getIterationsCount());
        skipBack(strokeBuilder.getLastSubPath().getBack(), backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {

        if (frontIntersection.getPoint() != null) {
            strokeBuilder.addFrontLineTo(frontIntersection.getPoint().getX(), frontIntersection.getPoint().getY());
        }
        if (backIntersection.getPoint() != null) {
            strokeBuilder.addBackLineTo(backIntersection.getPoint().getX(), backIntersection.getPoint().getY());
        }
    }

    @Override
    public void paintCap() {

        // The outline order is cornerA, center, cornerB.
        strokeBuilder.addFrontMoveTo(cornerA.getX(), cornerA.getY());
        strokeBuilder.addFrontLineTo(center.getX(), center.getY());
        strokeBuilder.addFrontLineTo(cornerB.getX(), cornerB.getY());
    }

}
