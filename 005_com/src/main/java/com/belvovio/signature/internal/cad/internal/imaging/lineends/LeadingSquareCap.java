/*
 * Start cap built with TriangleLineEnd's arrowhead helpers from pointB and pointA. It finds where
 * reverse walks of the start style's paths cross the arrowhead, adds those hits as start and end
 * points, and draws a three-point figure.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class LeadingSquareCap  extends TriangleLineEnd {
    public LeadingSquareCap(float size, PathStyle pathStyle, FloatPoint baseA, FloatPoint baseB,
                FloatPoint baseC, FloatPoint baseD) {
        super(size, pathStyle, baseA, baseB, baseC, baseD);
    }

    @Override
    public void computeShape() {
        // buildArrowHead has to come first, because findArrowIntersection takes no points and
        // works from what it set.
        buildArrowHead(pointB, pointA);
        leftHit = findArrowIntersection(startStyle.getFirstPath().getReverseIterator());
        rightHit = findArrowIntersection(startStyle.getSecondPath().getReverseIterator());

        normalize(style.getStartSegment().getStartPoint(), leftHit.getCount());
        normalize(style.getStartSegment().getEndPoint(), rightHit.getCount());
    }

    @Override
    public void applyEndpoints() {
        if (leftHit.getPoint() != null) {
            style.addStartPoint(leftHit.getPoint().getX(), leftHit.getPoint().getY());
        }

        if (rightHit.getPoint() != null) {
            style.addEndPoint(rightHit.getPoint().getX(), rightHit.getPoint().getY());
        }
    }

    @Override
    public void drawBody() {
        // Draws leftPoint to rightPoint to center, an open polyline with no closing call here.
        style.moveTo(leftPoint.getX(), leftPoint.getY());
        style.lineTo(rightPoint.getX(), rightPoint.getY());
        style.lineTo(center.getX(), center.getY());
    }
}
