/*
 * Holds the data for filling a curve: a brush ID, a tension and a point array, all set by callers
 * after construction. The color, compressed, winding and relative flags come through hasFlag from
 * bits 15, 14, 13 and 11 of the wrapped record.
 */
package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.PointF;

public final class FillCurveRecord extends EmfPlusObjectRecord {

    private int brushId;
    private float tension;
    private PointF[] _points;

    public  FillCurveRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public boolean isColor(){
        return super.hasFlag(15);
    }

    public boolean getCompressed(){
        return super.hasFlag(14);
    }

    public boolean getWinding(){
        return super.hasFlag(13);
    }

    public boolean getRelative(){
        return super.hasFlag(11);
    }

    public int getBrushId(){return brushId;}
    public void setBrushId(int value)
    {
        brushId = value;
    }

    public float getTension(){return tension;}
    public void setTension(float value)
    {
        tension = value;
    }

    public PointF[] getPoints()
    {
        return _points;
    }

    public void setPoints(PointF[] value)
    {
        _points = value;
    }

}
