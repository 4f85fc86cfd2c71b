/*
 * AbstractRecord carrying int left and top values and a TextureBinding fill brush. Each field is
 * set and returned directly, and a null brush is accepted.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class RectBounds extends AbstractRecord
{
    private int left;

    public final int getLeft()
    {
        return this.left;
    }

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

    private TextureBinding fillBrush;

    public final TextureBinding getFillBrush()
    {
        return this.fillBrush;
    }

    public final void setFillBrush(TextureBinding value)
    {
        this.fillBrush = value;
    }
}
