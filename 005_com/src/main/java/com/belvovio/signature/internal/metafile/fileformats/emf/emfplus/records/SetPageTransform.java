package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Set Page Transform Record. Sets the page transform in the graphics context.
 */
public final class SetPageTransform extends TransformRecordBase
{
    private float pageScale;

    public SetPageTransform(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * The unit to be used by GDI+ for graphics coordinates.
     * <p/>
     * Graphics coordinates are specified in world coordinates.
     * The world-to-device transformation is specified by the WorldToDevice transform.
     * World coordinates are first transformed by this transform. In the resulting
     * coordinate system, graphics operation coordinates are transformed by WorldToDevice
     * such that 1 unit corresponds to some distance, such as a pixel or a page unit,
     * and that are then further transformed.
     * If World to Device specifies a one-to-one transform, the world coordinate system
     * that is transformed by PageTransform has its origin at the top-left corner of the drawing
     * surface. The orientation of the coordinate axes, whether left-handed or right-handed,
     * is indicated by the geometric information (e.g., recorded in scaling records) in the Metafile.
     *
     * @return pageUnit, the low byte of the flags.
     */
    public int getPageUnit()
    {
        // Low byte of the flags. Because getLowByte returns a signed byte, values 128-255 come
        // back negative. For example, flags 0x0002 gives 2 and flags 0x00FF gives -1.
        return this.getLowByte();
    }

    /**
     * The scale to be applied to transform from the page space to the next destination space.
     *
     * @return PageScale value
     */
    public float getPageScale()
    {
        return this.pageScale;
    }

    /**
     * Stored as given. Zero, negative and non-finite scales are not rejected.
     */
    public void setPageScale(float pageScale)
    {
        this.pageScale = pageScale;
    }
}
