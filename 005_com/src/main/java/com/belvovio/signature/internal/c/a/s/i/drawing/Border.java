/*
 * PropertyValue pairing a Header frame with an int weight, both plain fields set and read through
 * accessors without validation.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Border  extends PropertyValue
{
    private Header frame;

    public final Header getFrame()
    {
        return this.frame;
    }

    public final void setFrame(Header value)
    {
        this.frame = value;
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
}
