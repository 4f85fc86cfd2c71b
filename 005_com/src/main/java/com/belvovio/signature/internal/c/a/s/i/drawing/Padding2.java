/*
 * Primitive holding start, extent and end as write-only ints. Setting one never adjusts the
 * others, so end need not equal start plus extent.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Padding2 extends Primitive
{
    private int start;

    public final void setStart(int value)
    {
        this.start = value;
    }

    private int extent;

    public final void setExtent(int value)
    {
        this.extent = value;
    }

    private int end;

    public final void setEnd(int value)
    {
        this.end = value;
    }
}
