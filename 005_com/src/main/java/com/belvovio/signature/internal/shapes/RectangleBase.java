/*
 * Quadrilateral stored as four corner points rather than as an origin and a size, so any Matrix
 * can map it corner by corner. Width and height are measured between corners on each call, and
 * hasSegments requires both to be positive.
 */
package com.belvovio.signature.internal.shapes;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.PathContainer;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.GeometryUtil;
import com.belvovio.signature.internal.core.api.imaging.system.TypeAttribute;

@TypeAttribute
public abstract class RectangleBase extends PathContainer {
    private PointF topLeft = new PointF();
    private PointF topRight = new PointF();
    private PointF bottomLeft = new PointF();
    private PointF bottomRight = new PointF();

    public RectangleBase() {
    }

    /**
     * Example: a rect with left 10, top 20, right 40 and bottom 60 gives top right (40, 20),
     * bottom right (40, 60) and bottom left (10, 60). Top left is copied into the existing PointF
     * from rect.toPoint().
     */
    public RectangleBase(RectangleF rect) {
        rect.toPoint().copyTo(topLeft);
        topRight = new PointF(rect.getRight(), rect.getTop());
        bottomRight = new PointF(rect.getRight(), rect.getBottom());
        bottomLeft = new PointF(rect.getLeft(), rect.getBottom());
    }

    public PointF getTopLeft() {
        return topLeft;
    }

    public PointF getTopRight() {
        return topRight;
    }

    public PointF getBottomLeft() {
        return bottomLeft;
    }

    public PointF getBottomRight() {
        return bottomRight;
    }

    public double getRectangleWidth() {
        // Distance from top left to top right, so after a transform it follows that edge rather
        // than any stored size.
        return GeometryUtil.distance(topLeft.copy(), topRight.copy());
    }

    public double getRectangleHeight() {
        return GeometryUtil.distance(topLeft.copy(), bottomLeft.copy());
    }

    @Override
    public boolean hasSegments() {
        // False when either the top edge or the left edge has zero length.
        return GeometryUtil.distance(topLeft.copy(), topRight.copy()) > 0 && GeometryUtil.distance(topLeft.copy(), bottomLeft.copy()) > 0;
    }

    @Override
	public void transform(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("transform");
        }
        // The write-back below depends on this order: topLeft, topRight, bottomLeft, bottomRight.
        PointF[] points={topLeft, topRight, bottomLeft, bottomRight};
        matrix.transformPoints(points);
        points[0].copyTo(topLeft);
        points[1].copyTo(topRight);
        points[2].copyTo(bottomLeft);
        points[3].copyTo(bottomRight);
    }
}
