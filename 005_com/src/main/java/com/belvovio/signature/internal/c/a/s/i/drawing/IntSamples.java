/*
 * Samples subclass adding an int index array, stored by reference with no length check against
 * count.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class IntSamples  extends Samples
{
    private int[] indices;

    public final int[] getIndices()
    {
        return this.indices;
    }

    public final void setIndices(int[] value)
    {
        this.indices = value;
    }
}
