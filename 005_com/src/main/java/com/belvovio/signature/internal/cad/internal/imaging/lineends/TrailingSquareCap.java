/*
 * End cap built from pointD and pointC with the arrowhead helpers. leftPoint and rightPoint go
 * through swapPoints, forward walks of the end style's paths are intersected, and the line is
 * extended to the hits with lineTo and lineToSecond.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class TrailingSquareCap extends TriangleLineEnd {
    public TrailingSquareCap(float size, PathStyle pathStyle, FloatPoint baseMain, FloatPoint baseSecondary, FloatPoint base, FloatPoint baseTertiary) {
        super(size, pathStyle, baseMain, baseSecondary, base, baseTertiary);
    }

    @Override
    public void computeShape() {
        buildArrowHead(pointD, pointC);
        // swapPoints runs before the intersection search, which follows it here.
        swapPoints(leftPoint, rightPoint);
        leftHit = findArrowIntersection(endStyle.getFirstPath().getIterator());
        rightHit = findArrowIntersection(endStyle.getSecondPath().getIterator());
        buildArrowHead(style.getEndSegment().getStartPoint(), leftHit.getCount());
        buildArrowHead(style.getEndSegment().getEndPoint(), rightHit.getCount());
    }

    @Override
    public void applyEndpoints() {
        // A side with no hit point keeps its current end.
        if (leftHit.getPoint() != null) {
            style.lineTo(leftHit.getPoint().getX(), leftHit.getPoint().getY());
        }

        if (rightHit.getPoint() != null) {
            style.lineToSecond(rightHit.getPoint().getX(), rightHit.getPoint().getY());
        }
    }

    @Override
    public void drawBody() {
        // Draws leftPoint, center, rightPoint as a two-segment open polyline.
        style.moveTo(leftPoint.getX(), leftPoint.getY());
        style.lineTo(center.getX(), center.getY());
        style.lineTo(rightPoint.getX(), rightPoint.getY());
    }
}
