package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.metafile.internal.Exceptions.IO.IOException;

/**
 * EMF+ Draw Arc Record. Draws an elliptical arc. The arc is defined by the rectangle
 * specified by the Rect field and a pair of radials specified by the StartAngle and
 * SweepAngle fields. The arc is then described by the intersection of the ellipse with
 * these radials.
 */
public final class DrawArc extends EmfPlusObjectRecord
{
    private RectangleF rect = new RectangleF();
    private float startAngle;
    private float sweepAngle;

    public DrawArc(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Size of the data in the record,
     * depending on the RectFloat flag.
     *
     * @return Size of the data in the record.
     */
    @Override
    public int getDataSize()
    {
        // Computed from bit 14, not from the stored field: 28 when RectFloat is set, otherwise 36.
        // No setter changes what this returns.
        return getRectFloat() ? 28 : 36;
    }

    @Override
    public void setDataSize(int dataSize)
    {
        // Accepts only the size that matches the current RectFloat bit, 28 when set and 36 when
        // not. Any other value throws IOException, so the flags must be set first.
        if (getRectFloat() && dataSize == 28)
            super.setSize(dataSize);
        else if (!getRectFloat() && dataSize == 36)
            super.setSize(dataSize);
        else
            throw new IOException("Invalid value");
    }

    /**
     * Set if the Rect field contains data.
     * Not set if the Rect field is invalid and RectData is
     * present in the ObjectData field.
     *
     * @return RectFloat
     */
    public boolean getRectFloat()
    {
        // Tests bit 14 of the flags, mask 0x4000.
        return hasFlag(14);
    }

    /**
     * Contains the ObjectID value of the graphics object defined in this record.
     *
     * @return object id.
     */
    public byte getObjectId()
    {
        return super.getObjectId2();
    }

    @Override
    public int getSize()
    {
        // Also derived from bit 14, so this getter ignores the stored size. The EmfPlusRecord copy
        // constructor reads this computed value from a DrawArc source.
        return getRectFloat() ? 28 : 36;
    }

    @Override
    public void setSize(int value)
    {
        // Uses the same 28/36 rule as setDataSize. The check reads bit 14, so the flags must
        // already be in place before the call.
        if (getRectFloat() && value == 28)
            super.setSize(value);
        else if (!getRectFloat() && value == 36)
            super.setSize(value);
        else
            throw new IOException("Invalid value");
    }

    /**
     * A floating point value that indicates
     * the starting angle for the arc.
     *
     * @return the starting angle.
     */
    public float getStartAngle()
    {
        return startAngle;
    }

    public void setStartAngle(float startAngle)
    {
        this.startAngle = startAngle;
    }

    /**
     * A floating point value that indicates the sweep angle for the arc.
     *
     * @return a sweep angle.
     */
    public float getSweepAngle()
    {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle)
    {
        this.sweepAngle = sweepAngle;
    }

    /**
     * A rectangle that specifies the size of the ellipse of which the arc to be drawn is a part.
     *
     * @return a rectangle specified ellipse
     */
    public RectangleF getRect()
    {
        // Returns the internal rectangle itself, so changes made by the caller alter this record.
        return this.rect;
    }

    public void setRect(RectangleF value)
    {
        value.copyTo(this.rect);
    }
}
