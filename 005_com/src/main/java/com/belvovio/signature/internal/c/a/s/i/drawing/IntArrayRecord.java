/*
 * Holds an int array with a start index and a length.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class IntArrayRecord extends PropertyValue
{
    private int index;
    private int length;
    private int[] values;

    public final void setIndex(int value)
    {
        index = value;
    }

    public final int getLength()
    {
        return length;
    }

    public final void setLength(int value)
    {
        length = value;
    }

    /**
     * Derives length from the array, so a null array throws NullPointerException; a later
     * setLength replaces that length.
     */
    public final void setValues(int[] value)
    {
        values = value;
        length = values.length;
    }
}
