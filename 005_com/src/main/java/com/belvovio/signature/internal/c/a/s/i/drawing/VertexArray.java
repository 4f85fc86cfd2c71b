/*
 * PropertyValue holding a float coordinate array and a separate count. setCoordinates does not
 * update coordinateCount, so the count may differ from the array length.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class VertexArray  extends PropertyValue
{
    private float[] coordinates;

    public final float[] getCoordinates()
    {
        return this.coordinates;
    }

    public final void setCoordinates(float[] value)
    {
        this.coordinates = value;
    }

    private int coordinateCount;

    public final int getCoordinateCount()
    {
        return this.coordinateCount;
    }

    public final void setCoordinateCount(int value)
    {
        this.coordinateCount = value;
    }
}
