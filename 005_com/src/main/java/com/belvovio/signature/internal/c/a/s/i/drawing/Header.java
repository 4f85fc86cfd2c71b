/*
 * Attributes subclass carrying an int count and an EmptyValue marker, both stored and returned as
 * given without validation.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Header extends Attributes
{
    private int count;

    public final int getCount()
    {
        return this.count;
    }

    public final void setCount(int value)
    {
        this.count = value;
    }

    private  EmptyValue marker;

    public final EmptyValue getMarker()
    {
        return this.marker;
    }

    public final void setMarker(EmptyValue value)
    {
        this.marker = value;
    }
}
