/*
 * A BaseValue of type code 5 holding one double.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumericHelper;

final class NumericValue2 extends BaseValue
{
	private double value;
	
	@Override
    final int getType()
    {
        return 5;
    }
	
    @Override
    public final boolean equals(Object obj)
    {
        if (super.equals(obj) == false)
        {
            return false;
        }

        NumericValue2 other = (NumericValue2)obj;
        // Compares the two doubles through MathHelper.equals, but only after the base comparison
        // has passed.
        return MathHelper.equals(other.value, this.value);
    }
    
    @Override
    public final int hashCode()
    {
        // Combines the base hash with NumericHelper.doubleHash of the value by XOR.
        return super.hashCode() ^ NumericHelper.doubleHash(this.value);
    }

    final double getValue()
    {
        return value;
    }

    final void setValue(double value)
    {
        this.value = value;
    }
}
