package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Draw Offset Record for dual world transform mode.
 * <p/>
 * If supported, enable dual world transform mode.
 * If not supported, (e.g. for EMF), this record has no effect.
 * <p/>
 * If dual world transform mode is enabled, select the display
 * coordinate space to be the current world space, and select
 * the EMF+ page coordinate space to be the initial world space.
 * This causes subsequent graphics operations to be transformed
 * by the inverse of the current (former) display coordinate
 * transform settings, followed by the transform that was in
 * effect when dual world transform mode was enabled.
 * <p/>
 * If dual world transform mode is disabled, select the EMF+
 * graphics coordinate space to be the current world space,
 * ignore the display coordinate space settings.
 */
public final class DisplayOffset extends FlagsRecordBase
{
    private float dx;
    private float dy;

    /**
     * Only the header comes from source. dx and dy are not taken from the flags and start at 0.
     */
    public DisplayOffset(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * An offset to be applied to the display coordinate system to allow compensation
     * for buffer regions that might have been drawn immediately prior to processing this record.
     *
     * @return x display offset
     */
    public float getDx()
    {
        return dx;
    }

    /**
     * Stored as given, with no range check, so negative, infinite or NaN offsets are kept.
     */
    public void setDx(float dx)
    {
        this.dx = dx;
    }

    /**
     * An offset to be applied to the display coordinate system to allow compensation
     * for buffer regions that might have been drawn immediately prior to processing this record.
     *
     * @return y display offset
     */
    public float getDy()
    {
        return dy;
    }

    /**
     * Same as setDx: any float is stored unchanged.
     */
    public void setDy(float dy)
    {
        this.dy = dy;
    }
}
