/*
 * PropertyValue holding a float values array and an int count that are set separately. The count
 * is not derived from the array, and FloatSamples and IntSamples add further arrays.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Samples  extends PropertyValue
{
    private float[] values;

    public final float[] getValues()
    {
        return this.values;
    }

    public final void setValues(float[] value)
    {
        this.values = value;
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
