/*
 * Stores red, green and blue components as ints and compares colors by value.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public class ColorValue extends FloatDataBase
{
    // / The red content value.
    private int red;

    public final int getRed()
    {
        return red;
    }

    public final void setRed(int value)
    {
        red = value;
    }

    // / The green content value.
    private int green;

    public final int getGreen()
    {
        return green;
    }

    public final void setGreen(int value)
    {
        green = value;
    }

    // / The blue content value.
    private int blue;

    public final int getBlue()
    {
        return blue;
    }

    public final void setBlue(int value)
    {
        blue = value;
    }

    protected final boolean sameAs(ColorValue other) {
        return getRed() == other.getRed() && getGreen() == other.getGreen() && getBlue() == other.getBlue();
    }

    public boolean equals(Object o) {
        if (ObjectHelper.referenceEquals(null, o)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, o)) {
            return true;
        }
        // Objects whose getType results differ are unequal here even if all three components
        // match, and this returns false before any component is read.
        if (ObjectHelper.getType(o) != ObjectHelper.getType(this))
            return false;
        return sameAs((ColorValue)o);
    }

    public int hashCode() {
        // Example: red 1, green 0, blue 0 gives ((1*397)^0)*397^0 = 157609; int arithmetic wraps
        // on overflow instead of failing.
        return ((getRed() * 397) ^ getGreen())* 397 ^ getBlue();
    }
}
