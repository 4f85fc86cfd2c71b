package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.drawing.RectangleF;

/**
 * The Emfplus Draw Path record draws the outline of a graphics object that has been added to the Emfplus Objects
 * table using an Emfplus Object record.
 */
public final class DrawPathRecord extends EmfPlusObjectRecord{

    /**
     * Starts as an empty RectangleF and is never reassigned, so getPath never returns null.
     */
    private RectangleF path = new RectangleF();

    public DrawPathRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public byte getObjectId(){
        return super.getObjectId2();
    }

    public boolean getCompressed(){
        return super.hasFlag(14);//get is 14 bit
    }

    /**
     * Gets the path to be drawn.
     */
    public RectangleF getPath(){
        // Returns the live instance; changes made by the caller alter this record's path.
        return path;
    }

    public void copyPathTo(RectangleF target){
        target.copyTo(path);
    }

}
