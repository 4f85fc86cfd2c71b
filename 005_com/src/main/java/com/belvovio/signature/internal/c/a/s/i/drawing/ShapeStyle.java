/*
 * PropertyValue combining a Matrix, a Samples set and a Transform, each stored and returned as is,
 * with null accepted. The Transform carries its own scale values apart from the Matrix, and
 * nothing here keeps the two consistent.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Matrix;

public class ShapeStyle  extends PropertyValue
{
    private Matrix matrix;

    public final Matrix getMatrix()
    {
        return this.matrix;
    }

    public final void setMatrix(Matrix value)
    {
        this.matrix = value;
    }

    private Samples samples;

    public final Samples getSamples()
    {
        return this.samples;
    }

    public final void setSamples(Samples value)
    {
        this.samples = value;
    }

    private Transform transform;

    public final Transform getTransform()
    {
        return this.transform;
    }

    public final void setTransform(Transform value)
    {
        this.transform = value;
    }
}
