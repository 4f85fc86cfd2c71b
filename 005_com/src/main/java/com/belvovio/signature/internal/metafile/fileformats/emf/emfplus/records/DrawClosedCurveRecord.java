/*
 * Wraps an EMF+ record that carries points for a closed curve. It reads the compressed, relative
 * and closed-shape flags from bits 14, 11 and 13 through hasFlag, and holds a point array that
 * callers set and read.
 */
package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.PointF;

public final class DrawClosedCurveRecord extends EmfPlusObjectRecord {
    private PointF[] _points;

    public  DrawClosedCurveRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    public boolean getCompressed(){
        return super.hasFlag(14);   //get is 14 bit
    }

    public boolean getRelative(){
        return super.hasFlag(11); //get is 11 bit
    }

    public boolean getClosedShape(){
        return super.hasFlag(13);   //get is 13 bit
    }

    public PointF[] getPoints()
    {
        return _points;
    }

    /**
     * The array reference is stored as is, so later changes the caller makes to it show through
     * getPoints.
     */
    public void setPoints(PointF[] value)
    {
        _points = value;
    }

}
