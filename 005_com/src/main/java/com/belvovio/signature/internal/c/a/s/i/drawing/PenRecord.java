/*
 * Extends PointCollection with a PenData pen, left, top, right and bottom edges and an int flags
 * value. The edges are stored separately, so nothing keeps left at or below right or top at or
 * below bottom.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class PenRecord extends PointCollection
{
    /**
     * Null until setPen is called.
     */
    private PenData pen;

    public final PenData getPen()
    {
        return pen;
    }

    public final void setPen(PenData value)
    {
        pen = value;
    }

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

    private int right;

    public final int getRight()
    {
        return right;
    }

    public final void setRight(int value)
    {
        right = value;
    }

    private int bottom;

    public final int getBottom()
    {
        return bottom;
    }

    public final void setBottom(int value)
    {
        bottom = value;
    }

    /**
     * Kept as a raw int; no bit is interpreted here.
     */
    private int flags;

    public final int getFlags()
    {
        return flags;
    }

    public final void setFlags(int value)
    {
        flags = value;
    }
}
