package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.Matrix;

/**
 * EMF+ Draw Path Record. Draws a previously defined PATH object.
 */
public final class DrawPath extends TransformRecordBase
{

    private Matrix path;

    public DrawPath(EmfPlusRecord source)
    {
        super(source);
    }

    public Matrix getPath()
    {
        return path;
    }

    /**
     * Stores the argument by reference. getPath returns this same instance, and null is accepted.
     */
    public void setPath(Matrix path)
    {
        this.path = path;
    }
}
