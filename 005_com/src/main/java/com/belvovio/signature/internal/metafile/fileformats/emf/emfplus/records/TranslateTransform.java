package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Translate World Transform Record. Specifies that the
 * new transformation matrix will be the result of translating
 * the current transformation matrix along the x-axis and y-axis
 * by the specified dx and dy.
 */
public final class TranslateTransform extends TransformRecordBase
{
    /**
     * Both default to 0, which means no offset until set.
     */
    private float dx;
    private float dy;

    public TranslateTransform(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Set if the translate world transformation should be applied after the current world transformation.
     * <p>
     * Not set if the translate world transformation should be applied before the current world transformation.
     *
     * @return order of translation
     */
    public boolean getPostMultipliedMatrix()
    {
        // Tests bit 13 of the flags, mask 0x2000. For example, flags 0x2000 reports true.
        return hasFlag(13);
    }

    /**
     * Translation value applied in the x-direction.
     *
     * @return x translation value
     */
    public float getDx()
    {
        return dx;
    }

    /**
     * No range check, so any float, including NaN, is stored.
     */
    public void setDx(float dx)
    {
        this.dx = dx;
    }

    /**
     * Translation value applied in the y-direction.
     *
     * @return y translation value
     */
    public float getDy()
    {
        return dy;
    }

    public void setDy(float dy)
    {
        this.dy = dy;
    }
}
