/*
 * PropertyValue pairing a Header brush, which can be read back, with an int width that has only a
 * setter.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class StrokeStyle extends PropertyValue
{
    private Header brush;

    public final Header getBrush()
    {
        return this.brush;
    }

    public final void setBrush(Header value)
    {
        this.brush = value;
    }

    private int width;

    public final void setWidth(int value)
    {
        this.width = value;
    }
}
