package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;

/**
 * EMF+ Set World Transform Record. Sets the world transform in the graphics context.
 */
public final class SetWorldTransform extends FlagsRecordBase
{
    private RectangleF rect = new RectangleF();

    public SetWorldTransform(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * The CM value stored in bits 8-11 of the flags.
     *
     * @return CM value
     */
    public byte getCm()
    {
        // Bits 8-11 of the flags, the same nibble that CompositingMode reads.
        return getFlagsNibble();
    }

    /**
     * An EMF+ RectF Object, which specifies the new world transform.
     *
     * @return transform values.
     */
    public RectangleF getRect()
    {
        // Returns the internal instance, not a copy. Changes made through it alter this record.
        return this.rect;
    }

    public void setRect(RectangleF value)
    {
        value.copyTo(this.rect);
    }
}
