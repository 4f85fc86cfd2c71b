/*
 * Holds a shape's integer left, top, width, height, depth and alpha, a FillRecord brush and a
 * RectangleF as plain mutable state that callers set. No setter checks its input. Every field
 * starts at zero or null except the RectangleF, which is created with the object.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;

public final class BrushedShapeRecord extends AbstractRecord
{
    private int left;

    public final int getLeft()
    {
        return left;
    }

    public final void setLeft(int value)
    {
        left = value;
    }

    private int top;

    public final int getTop()
    {
        return top;
    }

    public final void setTop(int value)
    {
        top = value;
    }

    private FillRecord brush;

    public final FillRecord getBrush()
    {
        return brush;
    }

    public final void setBrush(FillRecord value)
    {
        brush = value;
    }

    /**
     * This field is never null and never reassigned; getMatrix returns this very instance, so
     * callers share it.
     */
    private RectangleF matrix = new RectangleF();

    public final RectangleF getMatrix()
    {
        return matrix;
    }

    /**
     * Passes the stored RectangleF to the argument's copyTo; a null argument throws
     * NullPointerException.
     */
    public final void copyMatrixTo(RectangleF value)
    {
        value.copyTo(matrix);
    }

    private int width;

    public final void setWidth(int value)
    {
        width = value;
    }

    private int height;

    public final void setHeight(int value)
    {
        height = value;
    }

    private int depth;

    public final int getDepth()
    {
        return depth;
    }

    public final void setDepth(int value)
    {
        depth = value;
    }

    private int alpha;

    public final int getAlpha()
    {
        return alpha;
    }

    public final void setAlpha(int value)
    {
        alpha = value;
    }
}
