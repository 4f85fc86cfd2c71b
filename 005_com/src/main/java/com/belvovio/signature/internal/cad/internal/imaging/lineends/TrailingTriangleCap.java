/*
 * Start cap with an open arrowhead built from pointB and pointA. topPoint and bottomPoint are
 * intersected with reverse walks of the start style's two paths, the hits are added as start and
 * end points, and the figure is drawn.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class TrailingTriangleCap extends OpenArrowLineEnd {
    public TrailingTriangleCap(float size, PathStyle pathStyle, FloatPoint startMainPoint, FloatPoint startSecondPoint,
            FloatPoint startPoint, FloatPoint startTertiaryPoint) {
        super(size, pathStyle, startMainPoint, startSecondPoint, startPoint, startTertiaryPoint);
    }

    @Override
    public void computeShape() {
        buildOpenArrowHead(pointB, pointA);
        // Unlike the end version, no swapPoints call is made here, so topPoint meets the first
        // path as built.
        leftHit = findSideIntersection(topPoint, startStyle.getFirstPath().getReverseIterator());
        rightHit = findSideIntersection(bottomPoint, startStyle.getSecondPath().getReverseIterator());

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
        // Traces bottom, center, top, then leftPoint: the end version's order with top and bottom
        // exchanged.
        style.moveTo(bottomPoint.getX(), bottomPoint.getY());
        style.lineTo(center.getX(), center.getY());
        style.lineTo(topPoint.getX(), topPoint.getY());
        style.lineTo(leftPoint.getX(), leftPoint.getY());
    }
}
