package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.PointF;

/**
 * EMF+ Fill Polygon Record. Defines a sequence of lines that
 * surround an interior to be filled.
 */
public final class FillPolygon extends EmfPlusObjectRecord
{
    private int brushId;
    private PointF[] points;

    /**
     * Type, flags, size and data size are copied from source. brushId and points keep 0 and null
     * until their setters run.
     */
    public FillPolygon(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Returns true if a single ARGB value specified in the BrushID
     * field defines the driver-drawn polygon to be filled.
     * Returns false if the BrushID field contains a valid brush object ID
     * to be used to fill the polygon.
     *
     * @return see above description
     */
    public boolean isColor()
    {
        // Tests bit 15 of the flags, mask 0x8000. Because flags is a short, this is its sign bit,
        // so any negative flags value reports true.
        return hasFlag(15);
    }

    /**
     * This flag is currently not used.
     *
     * @return see above description
     */
    public boolean isCompressed()
    {
        // Tests bit 14 of the flags, mask 0x4000.
        return hasFlag(14);
    }

    public int getBrushId()
    {
        return brushId;
    }

    public void setBrushId(int brushId)
    {
        this.brushId = brushId;
    }

    public PointF[] getPoints()
    {
        return points;
    }

    public void setPoints(PointF[] points)
    {
        this.points = points;
    }
}
