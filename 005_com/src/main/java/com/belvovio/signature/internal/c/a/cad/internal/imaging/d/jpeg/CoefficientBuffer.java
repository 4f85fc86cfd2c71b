/*
 * Holds one block's coefficients as shorts in an array sized by BlockConstants.COEFFICIENT_COUNT.
 * The getter returns this same array and the setter swaps in the caller's array, so changes made
 * through either reference are seen by both.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.blocks.BlockConstants;

public class CoefficientBuffer
{
    private short[] coefficients = new short[BlockConstants.COEFFICIENT_COUNT];

    public short[] getCoefficients()
    {
        return coefficients;
    }

    /**
     * The new array is not checked for length, so later index calls are bounded by whatever array
     * was passed.
     */
    public void setCoefficients(short[] value)
    {
        coefficients = value;
    }

    public short getCoefficient(int index)
    {
        return coefficients[index];
    }

    public void setCoefficient(int index, short value)
    {
        coefficients[index] = value;
    }

}
