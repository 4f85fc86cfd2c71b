/*
 * AbstractItem holding a single int, read and replaced through getValue and setValue.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Tag  extends AbstractItem
{
    private int value;

    public final int getValue()
    {
        return this.value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }
}
