/*
 * Pairs a Matrix with an array of Samples fills; both start null and are stored as given.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Matrix;

public final class FillRecord extends PropertyValue
{
    private Matrix matrix;

    public final Matrix getMatrix()
    {
        return matrix;
    }

    public final void setMatrix(Matrix value)
    {
        matrix = value;
    }

    private Samples[] fills;

    public final Samples[] getFills()
    {
        return fills;
    }

    /**
     * Keeps the caller's array reference, so later changes to its elements show here.
     */
    public final void setFills(Samples[] value)
    {
        fills = value;
    }
}
