package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.PointF;

/**
 * EMF+ Draw Lines Record. Creates a series of lines
 * based on the points specified in the Points field,
 * using the Pen object specified in the PenID field
 * in the EMF+ Object Table Entry. If the first and
 * last points of the series of lines are the same,
 * the lines are joined.
 */
public final class DrawLines extends EmfPlusObjectRecord
{
    private PointF[] points;

    public DrawLines(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * This flag is currently not used.
     *
     * @return compressed
     */
    public boolean getCompressed()
    {
        // Tests bit 14 of the flags, mask 0x4000.
        return hasFlag(14);
    }

    /**
     * Points are to be interpreted relative
     * to the previous line.
     *
     * @return Relative
     */
    public boolean getRelative()
    {
        // Tests bit 11 of the flags, mask 0x0800. For example, flags 0x0800 reports true.
        return hasFlag(11);
    }

    /**
     * Contains the ObjectID value of the pen object used to draw the lines.
     *
     * @return object id.
     */
    public byte getObjectId()
    {
        // Low byte of the flags, bits 0-7, which is independent of the relative and compressed
        // bits.
        return super.getObjectId2();
    }

    public PointF[] getPoints()
    {
        return points;
    }

    /**
     * Stored by reference, with no null or length check.
     */
    public void setPoints(PointF[] points)
    {
        this.points = points;
    }
}
