/*
 * Attributes subclass holding font settings: a name, style, alignment, stretch, weight and a float
 * size. Every setter stores its argument unchecked.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class FontInfo extends Attributes
{
    private String name;

    public final String getName()
    {
        return this.name;
    }

    /**
     * A null name is accepted and returned as is by getName.
     */
    public final void setName(String value)
    {
        this.name = value;
    }

    private int style;

    public final int getStyle()
    {
        return this.style;
    }

    public final void setStyle(int value)
    {
        this.style = value;
    }

    /**
     * Align is the only field in this class without a getter.
     */
    private int align;
    public final void setAlign(int value)
    {
        this.align = value;
    }

    private int stretch;

    public final int getStretch()
    {
        return this.stretch;
    }

    public final void setStretch(int value)
    {
        this.stretch = value;
    }

    private int weight;

    public final int getWeight()
    {
        return this.weight;
    }

    public final void setWeight(int value)
    {
        this.weight = value;
    }

    /**
     * Unlike the int style, stretch and weight, size is a float, so fractional values are kept.
     */
    private float size;

    public final float getSize()
    {
        return this.size;
    }

    public final void setSize(float value)
    {
        this.size = value;
    }
}
