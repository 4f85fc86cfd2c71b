package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * An EmfplusClosedCardinal Spline record specifies the data points for a graphics object that draws a closed
 * cardinal spline curve through an array of points.
 */
public final class ClosedCardinalSplineRecord extends EmfPlusObjectRecord {

    /**
     * numSegments, tension and points are stored as given; no setter checks that numSegments
     * agrees with the point count.
     */
    private int numSegments;
    private float tension;
    private com.belvovio.signature.internal.drawing.PointF[] _points;


    public ClosedCardinalSplineRecord(EmfPlusRecord record)
    {
        super(record);
    }

    /**
     * Gets the compressed (16-bit) or uncompressed (32-bit) data point types flag. The default value is false.
     */
    public boolean getCompressed(){
        // Same bit 14 test as the other point records here, so they share one compressed-flag
        // layout.
        return super.hasFlag(14);//get is 14 bit
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    /// <summary>
    /// Gets the tension for the cardinal spline.
    /// </summary>
    public float getTension(){return tension;}

    public void setTension(float value)
    {
        tension = value;
    }

    public void setNumSegments(int value)
    {
        numSegments = value;
    }

    /**
     * Returns the stored array by reference; null until setPoints is called.
     */
    public com.belvovio.signature.internal.drawing.PointF[] getPoints()
    {
        return _points;
    }

    public void setPoints(com.belvovio.signature.internal.drawing.PointF[] value)
    {
        _points = value;
    }

}
