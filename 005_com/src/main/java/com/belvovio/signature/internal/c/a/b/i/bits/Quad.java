/*
 * Holds a quadrilateral as four public, mutable corner points and derives side lengths, a bounding
 * rectangle and a ClampingTransform that maps a width by height rectangle onto the corners.
 * getPoints and the copy constructor call copy on every corner, while the four-point constructor
 * keeps the references it is given.
 */
package com.belvovio.signature.internal.c.a.b.i.bits;

import com.belvovio.signature.internal.core.shared.engine.impl.graphics.Bitmap;
import com.belvovio.signature.internal.core.shared.engine.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.shared.engine.impl.geometry.Point2;
import com.belvovio.signature.internal.core.shared.engine.impl.geometry.Rect;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.core.shared.engine.impl.detection.BreakType;
import com.belvovio.signature.internal.barcode.detection.ClampingTransform;

public class Quad {

    public Point2 topLeft = new Point2();
    public Point2 topRight = new Point2();
    public Point2 bottomLeft = new Point2();
    public Point2 bottomRight = new Point2();

    public boolean isValid() {
        return topLeft.isValid() && topRight.isValid() && bottomLeft.isValid() && bottomRight.isValid();
    }


    /**
     * Heights and widths are plain coordinate differences, so they turn negative when the corners
     * are out of order.
     */
    public int getLeftHeight() {
        return bottomLeft.getY() - topLeft.getY();
    }

    public int getRightHeight() {
        return bottomRight.getY() - topRight.getY();
    }

    public int getTopWidth() {
        return topRight.getX() - topLeft.getX();
    }

    public int getBottomWidth() {
        return bottomRight.getX() - bottomLeft.getX();
    }

    public Quad() {
    }

    public Quad(Quad other) {
        this(other.topLeft.copy(), other.topRight.copy(), other.bottomLeft.copy(), other.bottomRight.copy());
    }

    public Quad(Point2 tl, Point2 tr, Point2 bl, Point2 br) {
        topLeft = tl;
        topRight = tr;
        bottomLeft = bl;
        bottomRight = br;
    }

    /**
     * Right and bottom corners sit at x + width and y + height: Rect(10, 20, 30, 40) gives top
     * right (40, 20), bottom left (10, 60) and bottom right (40, 60).
     */
    public Quad(Rect rect) {
        this(new Point2(rect.getX(), rect.getY()), new Point2(rect.getX() + rect.getWidth(), rect.getY()), new Point2(rect.getX(), rect.getY() + rect.getHeight()), new Point2(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()));
    }

    // Corners in clockwise order starting at the top left.
    public Point2[] getPoints() {
        Point2[] points = new Point2[4];
        points[0] = topLeft.copy();
        points[1] = topRight.copy();
        points[2] = bottomRight.copy();
        points[3] = bottomLeft.copy();
        return points;
    }

    /**
     * Keeps the same clockwise order as getPoints.
     */
    public ObjectList<Point2> getPointList() {
        Point2[] array = getPoints();
        return new ObjectList<Point2>(SystemArray.asList(array));
    }

    /**
     * Bounds are inclusive, hence the + 1: corners spanning x 10 to 40 give width 31. right and
     * bottom start at 0, so they never come out below 0.
     */
    public Rect getBounds() {
        int right = 0;
        int bottom = 0;
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        Point2[] array = getPoints();
        for (int i = 0; i < array.length; i++) {
            Point2 p = array[i];
            if (p.getX() > right) {
                right = p.getX();
            }

            if (p.getY() > bottom) {
                bottom = p.getY();
            }

            if (p.getX() < left) {
                left = p.getX();
            }

            if (p.getY() < top) {
                top = p.getY();
            }
        }

        return new Rect(left, top, right - left + 1, bottom - top + 1);
    }

    public Quad getBoundingQuad() {
        Rect bounds = getBounds().copy();
        return new Quad(bounds.copy());
    }

    // Maps the width x height rectangle onto this quad's corners.
    public ClampingTransform transform(Bitmap image, float width, float height) {
        // Source corners (0,0), (width,0), (width,height) and (0,height) are paired in that order
        // with top left, top right, bottom right and bottom left; the image size is then passed to
        // setSize.
        ClampingTransform tx = new ClampingTransform(BreakType.quadOf(0.0f, 0.0f, width, 0f, width, height, 0f, height, topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY()));
        tx.setSize(image.width, image.height);
        return tx;
    }
}
