package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.Rectangle2;

/**
 * EMF+ Set Clip Regions Record. Sets the clipping region to the
 * result of combining a number of rectangles with the current
 * clipping region using a GDI+ logical operation.
 */
public final class SetClipRects extends TransformRecordBase
{
    private Rectangle2[] rects;

    public SetClipRects(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Set if the rectangle data structures in the EMF+ Set Clip Regions Record are compressed.
     * <p>
     * Not set if the rectangle data structures in the EMF+ Set Clip Regions Record are not compressed.
     *
     * @return compressed
     */
    public boolean getCompressed()
    {
        // Tests mask 0x8000, bit 15 of the flags, which lies above the 15-bit rectangle count.
        // Any set value reports true because the mask is positive.
        return (getFlags() & 0x8000) > 0;
    }

    /**
     * The number of RectF objects contained in the Rects array.
     *
     * @return NumRects
     */
    public short getNumRects()
    {
        // Keeps bits 0-14 of the flags. For example, flags 0x8003 gives 3.
        return (short) (getFlags() & 0x7fff);
    }

    /**
     * Stored by reference. Its length is not checked against getNumRects.
     */
    public void setRects(Rectangle2[] rects)
    {
        this.rects = rects;
    }
}
