package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;

/**
 * The EmfplusDraw Image Points record draws an image witheither parallelogram or trapezoid adjustments.
 */
public final class DrawImagePointsRecord extends EmfPlusObjectRecord {

    public DrawImagePointsRecord(EmfPlusRecord record)
    {
        super(record);
    }

    /**
     * Gets the compressed (16-bit) or uncompressed (32-bit) types flag.
     */
    public boolean getCompressed(){
        return super.hasFlag(14);//get is 14 bit
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    /**
     * Gets the absolute or relative coordinates flag.
     * <remarks>Due to the nature of the formatting of the DrawImagePoints Emfplus record,
     * some relative coordinates in this record may be read as absolute.</remarks>
     */
    public boolean getRelative(){
        return super.hasFlag(11); //get is 11 bit
    }

    /**
     *Gets the memory mapping of a graphics image attributeobject stored in the Emfplus Objects table and used for
     * adjustable image display.
     */
    public int getImageAttributesId(){
        return imageAttributesId;
    }

    public void setImageAttributesId(int value)
    {
        imageAttributesId = value;
    }
    private int imageAttributesId;

    public int getSrcUnit(){return srcUnit;}

    public void setSrcUnit(int value)
    {
        srcUnit = value;
    }
    private int srcUnit;

    /**
     *Gets the rectangle to use as portions of the imageand defined in {@link RectangleF}.
     */
    public RectangleF getTransform(){
        // Returns a copy, so callers cannot change the stored source rectangle through the result.
        return transform.copy();
    }

    public void setTransform(RectangleF value)
    {
        // Stores a copy, so later edits to the argument do not reach this record; a null argument
        // fails here with a NullPointerException before the field changes.
        transform = value.copy();
    }
    private RectangleF transform = new RectangleF();

    /**
     * Gets an array of three or four points as parallelogram corners thatdetermines the destination of the image.
     */
    public PointF[] getPoints()
    {
        // Unlike the transform, the points array is shared, not copied; setPoints accepts any
        // length although three or four points are expected.
        return _points;
    }
    public void setPoints(PointF[] value) {
        _points = value;
    }
    private PointF[] _points;

}
