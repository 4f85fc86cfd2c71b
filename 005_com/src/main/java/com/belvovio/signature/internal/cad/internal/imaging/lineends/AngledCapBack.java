/*
 * Caps the end of a line. Corners come from pointD and pointC, hits come from forward walks of the
 * end style's two paths, and the line is extended to those hits with lineTo and lineToSecond
 * before the rectangle is drawn as its own sub-path.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class AngledCapBack extends AngledCap {
    public AngledCapBack(float size, PathStyle pathStyle, FloatPoint base, FloatPoint tip, FloatPoint side, FloatPoint center) {
        super(size, pathStyle, base, tip, side, center);
    }

    @Override
    public void computeShape() {
        computeCorners(pointD, pointC);

        // Runs before createSegment, which reads cornerOne and cornerThree.
        swapPoints(cornerOne, cornerThree);
        swapPoints(cornerTwo, cornerFour);

        segmentOne = createSegment(endStyle.getFirstPath().getIterator());
        segmentTwo = createSegment(endStyle.getSecondPath().getIterator());

        // Each computeCorners call overwrites all four corners, so drawBody uses the corners from
        // the second call here.
        computeCorners(style.getEndSegment().getStartPoint(), segmentOne.getCount());
        computeCorners(style.getEndSegment().getEndPoint(), segmentTwo.getCount());
    }

    @Override
    public void applyEndpoints() {
        // A hit without a point is skipped and that path is left unchanged.
        if (segmentOne.getPoint() != null) {
            style.lineTo(segmentOne.getPoint().getX(), segmentOne.getPoint().getY());
        }

        if (segmentTwo.getPoint() != null) {
            style.lineToSecond(segmentTwo.getPoint().getX(), segmentTwo.getPoint().getY());
        }
    }

    @Override
    public void drawBody() {
        style.moveTo(cornerOne.getX(), cornerOne.getY());
        style.lineTo(cornerTwo.getX(), cornerTwo.getY());
        style.lineTo(cornerFour.getX(), cornerFour.getY());
        style.lineTo(cornerThree.getX(), cornerThree.getY());
    }
}
