/*
 * End cap with an open arrowhead built from pointD and pointC. topPoint and bottomPoint go through
 * swapPoints, and each is intersected with a forward walk of its end-style path. The line is
 * extended to the hits before the figure is drawn.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class LeadingTriangleCap extends OpenArrowLineEnd {
    public LeadingTriangleCap(float size, PathStyle pathStyle, FloatPoint startMain, FloatPoint startSecond,
                   FloatPoint start, FloatPoint startThird) {
        super(size, pathStyle, startMain, startSecond, start, startThird);
    }

    @Override
    public void computeShape() {
        buildOpenArrowHead(pointD, pointC);

        swapPoints(topPoint, bottomPoint);

        // topPoint pairs with the first path and bottomPoint with the second.
        leftHit = findSideIntersection(topPoint, endStyle.getFirstPath().getIterator());
        rightHit = findSideIntersection(bottomPoint, endStyle.getSecondPath().getIterator());

        buildOpenArrowHead(style.getEndSegment().getStartPoint(), leftHit.getCount());
        buildOpenArrowHead(style.getEndSegment().getEndPoint(), rightHit.getCount());
    }

    @Override
    public void applyEndpoints() {
        if (leftHit.getPoint() != null) {
            style.lineTo(leftHit.getPoint().getX(), leftHit.getPoint().getY());
        }

        if (rightHit.getPoint() != null) {
            style.lineToSecond(rightHit.getPoint().getX(), rightHit.getPoint().getY());
        }
    }

    @Override
    public void drawBody() {
        // Traces top, center, bottom and then leftPoint, four points in one sub-path.
        style.moveTo(topPoint.getX(), topPoint.getY());
        style.lineTo(center.getX(), center.getY());
        style.lineTo(bottomPoint.getX(), bottomPoint.getY());
        style.lineTo(leftPoint.getX(), leftPoint.getY());
    }
}
