package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;

/**
 * The Emfplus Draw Pie record draws a pie-shaped wedge bounded by the intersection of an ellipse and two radials.
 */
public final class DrawPieRecord  extends EmfPlusObjectRecord {
    public DrawPieRecord(EmfPlusRecord record) {
        super(record);
    }

    /**
     *Gets the compressed (16-bit) or uncompressed (32-bit) types flag.
     */
    public boolean getCompressed(){
        return super.hasFlag(14);//get is 14 bit
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    /**
     * Gets the starting angle for the arc, measured clockwise from the x-axis.
     */
    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float value)
    {
        // Accepts 0 up to but not including 360, so 359.5 is kept and 360 throws; a rejected value
        // leaves the old angle.
        if (value<0 || value >= 360){
            throw new com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException("value");
        }

        startAngle = value;
    }


    private float startAngle;

    /**
     *Gets the extent of the arc (the pie slice), measured clockwise from the start angle.
     */
    public float getSweepAngle(){
        return sweepAngle;
    }

    public void setSweepAngle(float value)
    {
        // Both ends are inclusive, so -360 and 360 are kept; a negative sweep runs opposite to the
        // clockwise direction.
        if (value < -360 || value > 360){
            throw new com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException("value");
        }

        sweepAngle = value;
    }
    private float sweepAngle;

    /**
     * Gets the destination rectangle.
     */
    public RectangleF getPath(){
        // Live rectangle shared with the caller; it starts empty and is never reassigned.
        return path;
    }

    public void copyPathTo(RectangleF target){
        target.copyTo(path);
    }

    private RectangleF path = new RectangleF();

}
