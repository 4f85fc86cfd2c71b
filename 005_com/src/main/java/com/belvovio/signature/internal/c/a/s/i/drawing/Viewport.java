/*
 * Attributes subclass holding left, top, width, height and a reserved int. Only top and width have
 * getters, and reserved is validated on every set.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public class Viewport extends Attributes
{
    private int left;

    public final void setLeft(int value)
    {
        this.left = value;
    }

    private int top;

    public final int getTop()
    {
        return this.top;
    }

    public final void setTop(int value)
    {
        this.top = value;
    }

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

    public final void setHeight(int value)
    {
        this.height = value;
    }

    private int reserved;
    public final void setReserved(int value)
    {
        // Only 0 passes. Anything else throws ArgumentOutOfRangeException2 before assignment, so
        // reserved keeps its previous value, which is 0 initially.
        if (value != 0)
        {
            throw new ArgumentOutOfRangeException2("value");
        }
        this.reserved = value;
    }
}
