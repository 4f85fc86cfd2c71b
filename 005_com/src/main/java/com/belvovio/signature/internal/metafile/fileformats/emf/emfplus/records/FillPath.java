package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.Matrix;

/**
 * EMF+ Fill Path Record. Fills the interior of the path with
 * the current brush associated with the graphics context.
 * <p>
 * The brush used to fill the path is the currently defined brush
 * object in the graphics context.
 */
public final class FillPath extends TransformRecordBase
{
    private Matrix path;

    public FillPath(EmfPlusRecord source)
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
