/*
 * Holds a float width and height where a Dimension2D is expected, widening them to double on read
 * and narrowing them to float in setSize.
 */
package com.belvovio.signature.internal.c.a.s.i.geom;

import java.awt.geom.Dimension2D;
import java.io.Serializable;

public class SizeF extends Dimension2D implements Serializable
{
    public float width;

    public float height;

    public SizeF()
    {
        this(0, 0);
    }

    public SizeF(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    @Override
    public double getWidth()
    {
        return width;
    }

    @Override
    public double getHeight()
    {
        return height;
    }

    @Override
    public void setSize(double width, double height)
    {
        this.width = (float) width;
        this.height = (float) height;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof SizeF) {
            SizeF d = (SizeF) obj;
            // The fields are compared with ==, so a size holding NaN never equals itself, while
            // 0.0 and -0.0 compare equal.
            return (width == d.width) && (height == d.height);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Multiplication binds first, so the height bits times 31 are XORed with the width bits,
        // and the 64-bit result is folded into 32 bits.
        long bits = Double.doubleToLongBits(getWidth()) ^ Double.doubleToLongBits(getHeight()) * 31L;
        return (int) bits ^ (int) (bits >> 32);
    }

    @Override
    public String toString()
    {
        return getClass().getName() + "[width=" + width + ",height=" + height + "]";
    }

}
