/*
 * Circle-based cap at a line's start. initPoints sets up from pointB and pointA,
 * findCircleIntersection runs on reverse walks of the start style's two paths, and the found
 * points are added as the style's start and end points. Drawing is inherited, since drawBody is
 * not overridden here.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class DoubleCap extends CircleLineEnd {
    public DoubleCap(float size, PathStyle pathStyle, FloatPoint base, FloatPoint tip, FloatPoint side, FloatPoint center) {
        super(size, pathStyle, base, tip, side, center);
    }

    @Override
    public void computeShape() {
        initPoints(pointB, pointA);

        leftHit = findCircleIntersection(startStyle.getFirstPath().getReverseIterator());
        rightHit = findCircleIntersection(startStyle.getSecondPath().getReverseIterator());

        normalize(style.getStartSegment().getStartPoint(), leftHit.getCount());
        normalize(style.getStartSegment().getEndPoint(), rightHit.getCount());
    }

    @Override
    public void applyEndpoints() {
        // Each side is updated only when its hit has a point.
        if (leftHit.getPoint() != null) {
            style.addStartPoint(leftHit.getPoint().getX(), leftHit.getPoint().getY());
        }

        if (rightHit.getPoint() != null) {
            style.addEndPoint(rightHit.getPoint().getX(), rightHit.getPoint().getY());
        }
    }
}
