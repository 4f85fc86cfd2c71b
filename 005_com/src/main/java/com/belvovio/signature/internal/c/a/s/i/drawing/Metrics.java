/*
 * PropertyValue grouping int width and height, a float scale and an Attributes2 font reference.
 * Each accessor reads or replaces one field directly, and no accessor derives one field from
 * another.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Metrics  extends PropertyValue
{
    private int width;

    public final int getWidth()
    {
        return this.width;
    }

    public final void setWidth(int value)
    {
        this.width = value;
    }

    private int height;

    public final int getHeight()
    {
        return this.height;
    }

    public final void setHeight(int value)
    {
        this.height = value;
    }

    private float scale;

    public final float getScale()
    {
        return this.scale;
    }

    public final void setScale(float value)
    {
        this.scale = value;
    }

    private Attributes2 font;

    public final Attributes2 getFont()
    {
        return this.font;
    }

    public final void setFont(Attributes2 value)
    {
        this.font = value;
    }
}
