package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.PointF;

/**
 * An EmfplusCardinal Spline record specifies the data points for a graphics object that draws a cardinal spline
 * curve through an array of points.
 */
public final class CardinalSplineRecord extends EmfPlusObjectRecord {

    /**
     * Tension defaults to 0 and is stored without any range check.
     */
    private float tension;
    private PointF[] _points;

    public CardinalSplineRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    /**
     * Gets the compressed (16-bit) or uncompressed (32-bit) data point types flag. The default value is false.
     */
    public boolean getCompressed(){
        return hasFlag(14);// //get is 14 bit
    }

    /// <summary>
    /// Gets the absolute or relative point coordinates flag.The default value is false.
    /// </summary>
    public boolean getRelative(){
        // Bit 11 is read independently of bit 14, so a record may report both relative and
        // compressed.
        return hasFlag(11);// get is 11 bit
    }

    /**
     * Gets the tension used for the spline.
     */
    public float getTension(){return tension;}

    public void setTension(float value)
    {
        tension = value;
    }

    /**
     * Returns the stored array itself, not a copy, so caller edits change this record; null until
     * setPoints runs.
     */
    public PointF[] getPoints()
    {
        return _points;
    }

    public void setPoints(PointF[] value)
    {
        _points = value;
    }
}
