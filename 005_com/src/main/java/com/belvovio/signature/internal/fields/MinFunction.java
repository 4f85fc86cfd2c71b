/*
 * Picks the smaller of two doubles, returning y on ties or NaN.
 */
package com.belvovio.signature.internal.fields;

final class MinFunction implements BinaryDoubleOp
{
    @Override
    public final double combine(double x, double y)
    {
        if (x < y)
        {
            return x;
        }

        return y;
    }
}
