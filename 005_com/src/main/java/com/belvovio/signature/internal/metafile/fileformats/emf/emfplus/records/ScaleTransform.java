package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Scale World Transform Record. Specifies that the new Transformation Matrix will be the
 * result of scaling the current Transformation Matrix around the origin
 */
public final class ScaleTransform extends TransformRecordBase
{
    /**
     * Both scales default to 0, not 1, until their setters are called.
     */
    private float sx;
    private float sy;

    public ScaleTransform(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Set if the scaling world transformation should be applied after the current world transformation.
     * <p/>
     * Not set if the scaling world transformation should be applied before the current world transformation.
     *
     * @return order of scaling
     */
    public boolean getPostMultipliedMatrix()
    {
        // Tests bit 13 of the flags, mask 0x2000. This is the same post-multiply bit that
        // RotateTransform and TranslateTransform test.
        return hasFlag(13);
    }

    /**
     * Scale value applied in the x-direction.
     *
     * @return x-scale value
     */
    public float getSx()
    {
        return this.sx;
    }

    /**
     * Zero and negative scales are stored as is.
     */
    public void setSx(float sx)
    {
        this.sx = sx;
    }

    /**
     * Scale value applied in the y-direction.
     *
     * @return y-scale value
     */
    public float getSy()
    {
        return this.sy;
    }

    public void setSy(float sy)
    {
        this.sy = sy;
    }
}
