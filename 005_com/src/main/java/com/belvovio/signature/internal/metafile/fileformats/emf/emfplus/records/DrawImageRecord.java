package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;

/**
 * The Emfplus Draw Image record draws an image using a
 * specified point or rectangular area.
 */
public final class DrawImageRecord extends  EmfPlusObjectRecord{
    /**
     * Path and transform start as empty rectangles and are never reassigned, so their getters
     * never return null.
     */
    public DrawImageRecord(EmfPlusRecord record) {
        super(record);
    }

    /**
     * Gets the compressed (16-bit) or uncompressed (32-bit) types flag.
     *
     */
    public boolean getCompressed(){
        return super.hasFlag(14);//get is 14 bit
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    /**
     * Gets the memory mapping of a graphics image attributeobject stored in the Emfplus Objects table and used for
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

    /**
     * Gets the destination point, rectangle, or parallelogram.
     */
    public RectangleF getPath(){
        // Returns the live rectangle, unlike DrawImagePointsRecord, which hands out copies of its
        // transform.
        return path;
    }

    public void copyPathTo(RectangleF target){
        target.copyTo(path);
    }

    private RectangleF path = new RectangleF();

    /**
     * Gets the source rectangle for transformation.
     */
    public RectangleF getTransform(){
        // Same sharing as getPath: the caller gets the field itself.
        return transform;
    }

    public void copyTransformTo(RectangleF target){
        target.copyTo(transform);
    }

    private RectangleF transform = new RectangleF();

    /**
     * Gets the units of source rectangle dimensions.
     */
    public int  getSrcUnit(){
        return srcUnit;
    }

    /**
     * Stored as given, with no check that it names a known unit.
     */
    public void setSrcUnit(int value)
    {
        srcUnit = value;
    }

    private int srcUnit;

}
