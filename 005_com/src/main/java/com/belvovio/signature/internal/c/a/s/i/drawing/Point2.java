/*
 * PropertyValue pairing an index with a count, both ints stored and returned as given, with no
 * range or sign checks.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Point2  extends PropertyValue
{
    private int index;

    public final int getIndex()
    {
        return this.index;
    }

    public final void setIndex(int value)
    {
        this.index = value;
    }

    private int count;

    public final int getCount()
    {
        return this.count;
    }

    public final void setCount(int value)
    {
        this.count = value;
    }
}
