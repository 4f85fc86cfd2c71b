/*
 * Wraps a PointCollection shape with an int count set independently; nothing derives count from
 * the shape.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

/**
 * The referenced shape record.
 */
public final class ShapeRefRecord extends Attributes
{
    /**
     * Null until setShape is called.
     */
    private PointCollection shape;

    public final PointCollection getShape()
    {
        return shape;
    }

    public final void setShape(PointCollection value)
    {
        shape = value;
    }

    private int count;

    public final int getCount()
    {
        return count;
    }

    public final void setCount(int value)
    {
        count = value;
    }
}
