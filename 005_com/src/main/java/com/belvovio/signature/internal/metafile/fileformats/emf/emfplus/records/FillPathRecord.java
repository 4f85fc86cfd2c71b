/*
 * Holds a brush ID and a path rectangle for a fill. The color and compressed flags are read from
 * bits 15 and 14 through hasFlag.
 */
package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;

public final class FillPathRecord  extends EmfPlusObjectRecord {

    public FillPathRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public boolean isColor(){
        return super.hasFlag(15);
    }

    public boolean isCompressed(){
        return super.hasFlag(14);
    }

    public int getBrushId(){return brushId;}
    public void setBrushId(int value)
    {
        brushId = value;
    }

    /**
     * getPath returns the field itself, not a copy, so a caller that changes it changes this
     * record.
     */
    public RectangleF getPath(){return path;}
    public void copyPathTo(RectangleF target)
    {
        target.copyTo(path);
    }

    private int brushId;
    private RectangleF path = new RectangleF();
}
