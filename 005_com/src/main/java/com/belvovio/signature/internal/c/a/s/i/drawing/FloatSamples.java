/*
 * Samples subclass adding a float coefficient array, stored by reference beside the inherited
 * values and count.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class FloatSamples  extends Samples
{
    private float[] coefficients;

    public final float[] getCoefficients()
    {
        return this.coefficients;
    }

    public final void setCoefficients(float[] value)
    {
        this.coefficients = value;
    }
}
