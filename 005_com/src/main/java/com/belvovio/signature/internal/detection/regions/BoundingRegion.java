/*
 * Grows an axis-aligned box one point at a time and, for each of its four edges, keeps the two
 * extreme points lying on that edge. BlockDetector feeds it through addPoint during the flood
 * fill, later reads and writes left, top, right and bottom directly, and sets density and the
 * excluded flag. toQuad turns the box into corner points relabelled by the orientation code.
 */
package com.belvovio.signature.internal.detection.regions;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.ext.engine.core.imaging.geometry.Point2;
import com.belvovio.signature.internal.ext.engine.core.imaging.geometry.Rect;
import com.belvovio.signature.internal.ext.engine.core.imaging.shapes.Quad;

public class BoundingRegion
{
    private boolean excluded;
    public float density;
    public float score = -1f;
    public boolean marked = false;
    private int orientation;
    public Quad quad;
    /**
     * left and top start at Integer.MAX_VALUE and right and bottom at -1, so the first addPoint
     * sets all four edges.
     */
    public int left = 2147483647;
    public int top = 2147483647;
    public int right = -1;
    public int bottom = -1;
    /**
     * The left pair are the topmost and bottommost points on the left edge, the top pair the
     * leftmost and rightmost on the top edge, and likewise for right and bottom.
     */
    public Point2 leftUpperPoint = new Point2(2147483647, 2147483647);
    public Point2 rightUpperPoint = new Point2(-1, 2147483647);
    public Point2 topLeftPoint = new Point2(2147483647, 2147483647);
    public Point2 bottomLeftPoint = new Point2(2147483647, -1);
    public Point2 leftLowerPoint = new Point2(2147483647, -1);
    public Point2 rightLowerPoint = new Point2(-1, -1);
    public Point2 topRightPoint = new Point2(-1, 2147483647);
    public Point2 bottomRightPoint = new Point2(-1, -1);

    public boolean isExcluded()
    {
        return excluded;
    }

    public void setExcluded(boolean value)
    {
        excluded = value;
    }

    /**
     * Width and height are edge differences, one less than the pixel count: left 10 and right 40
     * give width 30.
     */
    public Rect getBounds()
    {
        return new Rect(left, top, MathHelper.abs(right - left), MathHelper.abs(bottom - top));
    }

    public float getArea()
    {
        return MathHelper.abs(right - left) * MathHelper.abs(bottom - top);
    }

    public int getOrientation()
    {
        return orientation;
    }

    public void setOrientation(int value)
    {
        orientation = value;
    }

    /**
     * A new extreme on a side resets both of that side's points to this one; a point on the
     * existing edge only widens the pair. Example: (5,3), (5,9), (8,3) give left 5 from (5,3) to
     * (5,9), top 3 from (5,3) to (8,3), right 8 at (8,3) and bottom 9 at (5,9).
     */
    public void addPoint(int x, int y)
    {
        Point2 point = new Point2(x, y);
        if (x < left)
        {
            left = x;
            point.copyTo(leftUpperPoint);
            point.copyTo(leftLowerPoint);
        }
        else if (x == left)
        {
            if (y < leftUpperPoint.getY())
                leftUpperPoint = new Point2(x, y);
            if (y > leftLowerPoint.getY())
                leftLowerPoint = new Point2(x, y);
        }
        if (y < top)
        {
            top = y;
            point.copyTo(topLeftPoint);
            point.copyTo(topRightPoint);
        }
        else if (y == top)
        {
            if (x < topLeftPoint.getX())
                topLeftPoint = new Point2(x, y);
            if (x > topRightPoint.getX())
                topRightPoint = new Point2(x, y);
        }
        if (x > right)
        {
            right = x;
            point.copyTo(rightUpperPoint);
            point.copyTo(rightLowerPoint);
        }
        else if (x == right)
        {
            if (y < rightUpperPoint.getY())
                rightUpperPoint = new Point2(x, y);
            if (y > rightLowerPoint.getY())
                rightLowerPoint = new Point2(x, y);
        }
        if (y > bottom)
        {
            bottom = y;
            point.copyTo(bottomLeftPoint);
            point.copyTo(bottomRightPoint);
        }
        else if (y == bottom)
        {
            if (x < bottomLeftPoint.getX())
                bottomLeftPoint = new Point2(x, y);
            if (x > bottomRightPoint.getX())
                bottomRightPoint = new Point2(x, y);
        }
    }

    /**
     * Moves the right edge only when newX lies strictly between left and right; the right points
     * keep their y and take the new x.
     */
    public void clipRight(int newX)
    {
        if (newX < right && newX > left)
        {
            right = newX;
            rightUpperPoint.setX(newX);
            rightLowerPoint.setX(newX);
        }
    }

    /**
     * Orientations 2, 4 and 8 relabel the corners for a 90, 180 or 270 degree turn and write that
     * angle to angle[0], which needs at least one element; any other value gives the plain corners
     * and 0. With orientation 2 the upper-left corner becomes (right, top).
     */
    public com.belvovio.signature.internal.ext.engine.core.imaging.shapes.Quad toQuad(float[] angle)
    {
        Point2 leftUpper = new Point2(left, top);
        Point2 rightUpper = new Point2(right, top);
        Point2 leftLower = new Point2(left, bottom);
        Point2 rightLower = new Point2(right, bottom);
        angle[0] = 0f;
        if (getOrientation() == 2)
        {
            leftUpper = new Point2(right, top);
            rightUpper = new Point2(right, bottom);
            leftLower = new Point2(left, top);
            rightLower = new Point2(left, bottom);
            angle[0] = 90f;
        }
        else if (getOrientation() == 4)
        {
            leftUpper = new Point2(right, bottom);
            rightUpper = new Point2(left, bottom);
            leftLower = new Point2(right, top);
            rightLower = new Point2(left, top);
            angle[0] = 180f;
        }
        else if (getOrientation() == 8)
        {
            leftUpper = new Point2(left, bottom);
            rightUpper = new Point2(left, top);
            leftLower = new Point2(right, bottom);
            rightLower = new Point2(right, top);
            angle[0] = 270f;
        }
        return new com.belvovio.signature.internal.ext.engine.core.imaging.shapes.Quad(leftUpper.toPointF(), rightUpper.toPointF(), leftLower.toPointF(), rightLower.toPointF());
    }
}
