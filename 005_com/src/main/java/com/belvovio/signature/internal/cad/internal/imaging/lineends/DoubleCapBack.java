/*
 * Circle-based cap at a line's end, set up from pointD and pointC. It intersects reverse walks of
 * the end style's two paths and extends the line to the hits with lineTo and lineToSecond;
 * drawBody comes from the superclass.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class DoubleCapBack extends CircleLineEnd {
    public DoubleCapBack(float size, PathStyle pathStyle, FloatPoint base, FloatPoint tip, FloatPoint side, FloatPoint center) {
        super(size, pathStyle, base, tip, side, center);
    }

    @Override
    public void computeShape() {
        initPoints(pointD, pointC);

        leftHit = findCircleIntersection(endStyle.getFirstPath().getReverseIterator());
        rightHit = findCircleIntersection(endStyle.getSecondPath().getReverseIterator());

        // These initPoints calls run after both hits are found, so they can use each hit's
        // getCount value.
        initPoints(style.getEndSegment().getStartPoint(), leftHit.getCount());
        initPoints(style.getEndSegment().getEndPoint(), rightHit.getCount());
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
}
