/*
 * Holds a single length value for an effect and defines equality, hashing and copying over it.
 * equals defers to the base class before casting and then compares lengths with MathHelper;
 * hashCode XORs the base hash with the length's hash. copy is a field-by-field clone, which is
 * enough because the only field here is a primitive.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

final class ShapeDimension extends Effect implements Cloneable
{
    private double length;

    @Override
    public final boolean equals(Object obj)
    {
        // The cast below is reached only after the base equality check passes.
        if (!super.equals(obj))
        {
            return false;
        }
        ShapeDimension shapeDimension = (ShapeDimension)obj;
        return MathHelper.equals(shapeDimension.length, length);
    }

    @Override
    public final int hashCode()
    {
    	return super.hashCode() ^ HashHelper.getHashCode(length);
    }

    @Override
    final Effect copy()
    {
        return (ShapeDimension)memberwiseClone();
    }

    @Override
    final int typeId()
    {
        // Fixed type id for this effect kind.
        return 3;
    }

    final double getLength()
    {
        return length;
    }

    final void setLength(double length)
    {
        this.length = length;
    }

    private Object memberwiseClone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
