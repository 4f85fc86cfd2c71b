/*
 * Caps the start of a line. Corners come from pointB and pointA, hits come from reverse walks of
 * the start style's two paths, and the hits are added as the style's start and end points before
 * the rectangle is drawn.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class AngledCapFront extends AngledCap {
    public AngledCapFront(float size, PathStyle pathStyle, FloatPoint base, FloatPoint tip, FloatPoint side, FloatPoint center) {
        super(size, pathStyle, base, tip, side, center);
    }

    @Override
    public void computeShape() {
        computeCorners(pointB, pointA);

        // Reverse iterators are used here, while the back cap walks its paths forward.
        segmentOne = createSegment(startStyle.getFirstPath().getReverseIterator());
        segmentTwo = createSegment(startStyle.getSecondPath().getReverseIterator());

        normalize(style.getStartSegment().getStartPoint(), segmentOne.getCount());
        normalize(style.getStartSegment().getEndPoint(), segmentTwo.getCount());
    }

    @Override
    public void applyEndpoints() {
        if (segmentOne.getPoint() != null) {
            style.addStartPoint(segmentOne.getPoint().getX(), segmentOne.getPoint().getY());
        }

        if (segmentTwo.getPoint() != null) {
            style.addEndPoint(segmentTwo.getPoint().getX(), segmentTwo.getPoint().getY());
        }
    }

    @Override
    public void drawBody() {
        // Traces the same rectangle as the back cap but in the opposite order: three, four, two,
        // one.
        style.moveTo(cornerThree.getX(), cornerThree.getY());
        style.lineTo(cornerFour.getX(), cornerFour.getY());
        style.lineTo(cornerTwo.getX(), cornerTwo.getY());
        style.lineTo(cornerOne.getX(), cornerOne.getY());
    }
}
