/*
 * A BaseValue of type code 3 carrying one ColorSpec; equality, hashing and copying all take the
 * color into account along with the base value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class ColorValue2 extends BaseValue implements Cloneable
{
	private ColorSpec color;
	
	@Override
    final int getType()
    {
        return 3;
    }
	
    @Override
    public final boolean equals(Object obj)
    {
        if (super.equals(obj) == false)
        {
            return false;
        }

        // The cast runs only after the base comparison has passed.
        ColorValue2 other = (ColorValue2)obj;
        return Adapters.equals(other.color, color);
    }
    
    @Override
    public final int hashCode()
    {
        // A null color adds 0, so it hashes the same as the base value alone.
        return super.hashCode() ^ (color != null ? color.hashCode() : 0);
    }
    
    @Override
    final BaseValue copy()
    {
    	// The clone shares the color, so a non-null color is replaced with its own duplicate.
    	ColorValue2 copy  = (ColorValue2)memberwiseClone();
        if (color != null)
        {
            copy.color = color.duplicate();
        }

        return copy;
    }

    final ColorSpec getColor()
    {
        return color;
    }

    final void setColor(ColorSpec value)
    {
        color = value;
    }
    
    @Override
    protected final Object memberwiseClone()
    {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
