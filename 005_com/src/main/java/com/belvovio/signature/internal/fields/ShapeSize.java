/*
 * Holds a height, a width and an integer scale, compares them field by field, and duplicates them
 * with a shallow field copy.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

final class ShapeSize
        implements Cloneable
{

    private double height;
    private double width;
    private int scale;

    ShapeSize()
    {
        // A new instance has height 0, width 0 and scale 1.
        scale = 1;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // The type check must come before the cast on the next line.
        if (!Adapters.isSameType(this, obj))
        {
            return false;
        }
        ShapeSize treediff = (ShapeSize)obj;
        return (treediff.scale == scale) && MathHelper.equals(treediff.height, height) && MathHelper.equals(treediff.width, width);
    }

    @Override
    public final int hashCode()
    {
        // The hash is the XOR of the three field hashes, so swapping height and width gives the
        // same value, e.g. height 2, width 3 hashes the same as height 3, width 2.
        int i = 0;
        i ^= HashHelper.hashDouble(height);
        i ^= HashHelper.hashDouble(width);
        i ^= scale;
        return i;
    }

    final ShapeSize copy()
    {
        // All fields are primitives, so the shallow clone shares no state with the original.
        return ((ShapeSize)memberwiseClone());
    }

    final double getHeight()
    {
        return height;
    }

    final void setHeight(double value)
    {
        height = value;
    }

    final double getWidth()
    {
        return width;
    }

    final void setWidth(double value)
    {
        width = value;
    }

    final int getScale()
    {
        return scale;
    }

    final void setScale(int value)
    {
        scale = value;
    }

    /**
     * The class implements Cloneable, so super.clone copies the three fields; the checked
     * exception is wrapped in an unchecked one so copy needs no throws clause.
     */
    private Object memberwiseClone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new IllegalStateException(ex);
        }
    }
}
