/*
 * Triangle cap on the first sub-path: the inherited computeCorner sets cornerA, cornerB and center
 * around controlPoint1, leading items are skipped up to where the cap meets them, and paintCap
 * draws a three-point outline.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class ReverseTriangleCap extends CapStroker {

    public ReverseTriangleCap(float lineWidth, StrokeBuilder strokeBuilder, FloatPoint startPoint, FloatPoint point1, FloatPoint point2, FloatPoint endPoint) {
        super(lineWidth, strokeBuilder, startPoint, point1, point2, endPoint);
    }

    @Override
    public void initialize() {
        // Same argument order as ReverseSquareCap, and unlike TriangleCap there is no swapPoints
        // call.
        computeCorner(controlPoint2, controlPoint1);

        frontIntersection = findCornerIntersection(frontSubPath.getFront().forwardIterator());
        backIntersection = findCornerIntersection(frontSubPath.getBack().forwardIterator());

        skipFront(strokeBuilder.getFirstSubPath().getFront(), frontIntersection.getIterationsCount());
        skipFront(strokeBuilder.getFirstSubPath().getBack(), backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {

        // A missing intersection adds nothing; a found one becomes the first front move or back
        // line.
        if (frontIntersection.getPoint() != null) {
            strokeBuilder.addFrontFirstMoveTo(frontIntersection.getPoint().getX(), frontIntersection.getPoint().getY());
        }
        if (backIntersection.getPoint() != null) {
            strokeBuilder.addBackFirstLineTo(backIntersection.getPoint().getX(), backIntersection.getPoint().getY());
        }
    }

    @Override
    public void paintCap() {

        // Order cornerA, cornerB, center is the opposite cyclic order to TriangleCap's cornerA,
        // center, cornerB.
        strokeBuilder.addFrontMoveTo(cornerA.getX(), cornerA.getY());
        strokeBuilder.addFrontLineTo(cornerB.getX(), cornerB.getY());
        strokeBuilder.addFrontLineTo(center.getX(), center.getY());
    }

}
