package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.metafile.internal.helpers.TypeHelper;

/**
 * EMF+ Begin Container Record. Starts a transformation container.
 * <p>
 * This record is used to start a transformation container,
 * which can have its own world transform, clip region,
 * clipping mode, and container-specific transforms
 * for quality, icon scaling, and the interplay of pages.
 * All state of container-related values is saved.
 * A container is ended by an EMF+ End Container Record,
 * which restores values saved with this Record.
 */
public final class BeginContainer extends StateRecordBase
{
    /**
     * Both rectangles start as fresh instances. Their setters and getters pass through copy()
     * rather than sharing the field reference.
     */
    private RectangleF destRect = new RectangleF();
    private RectangleF srcRect = new RectangleF();
    private int stackIndex;

    public BeginContainer(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * The unit of measurement for the destination rectangle
     * which is used to create a new container.
     *
     * @return the unit of measurement.
     */
    public int getPageUnit()
    {
        // Passes the high byte of the flags (bits 8-15), together with 6, to
        // TypeHelper.getMaskedByte. The high byte is signed, so bit 15 makes it negative.
        return TypeHelper.getMaskedByte(getHighByte(), 6);
    }

    /**
     * A rectangle which defines the new coordinate
     * system for the world transform.
     *
     * @return destination rectangle.
     */
    public RectangleF getDestRect()
    {
        return this.destRect.copy();
    }

    public void setDestRect(RectangleF value)
    {
        // A null argument throws NullPointerException at copy(), and the stored rectangle is left
        // unchanged.
        this.destRect = value.copy();
    }

    /**
     * A rectangle which defines the source rectangle for the new container.
     * Any pixels in the source rectangle are transformed to the destination rectangle.
     *
     * @return A rectangle which defines the source rectangle
     */
    public RectangleF getSrcRect()
    {
        return this.srcRect.copy();
    }

    public void setSrcRect(RectangleF value)
    {
        // Same as setDestRect: null throws and the stored rectangle is kept.
        this.srcRect = value.copy();
    }

    /**
     * Index into graphics state stack.
     * When the field is ignored, the most recent container or state is being restored.
     *
     * @return index into graphics state stack.
     */
    public int getStackIndex()
    {
        return this.stackIndex;
    }

    /**
     * Starts at 0. Any int is stored without a range check.
     */
    public void setStackIndex(int stackIndex)
    {
        this.stackIndex = stackIndex;
    }
}
