/*
 * Stores a float x and y position on a Primitive, each set independently, with no getters
 * declared.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class PositionRecord extends Primitive
{

    private float positionX;

    public final void setPositionX(float value)
    {
        positionX = value;
    }

    private float positionY;

    public final void setPositionY(float value)
    {
        positionY = value;
    }
}
