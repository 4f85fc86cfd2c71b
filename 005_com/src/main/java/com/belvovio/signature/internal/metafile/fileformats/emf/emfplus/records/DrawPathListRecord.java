package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * An EmfplusDraw Path List Record defines a series of shortcuts to indicate the path data to process.
 */
public final class DrawPathListRecord extends EmfPlusObjectRecord {


    /**
     * Null until setPaths is called; the array is stored and returned by reference, so an empty or
     * null list passes through unchanged.
     */
    private com.belvovio.signature.internal.drawing.RectangleF[] paths;

    public DrawPathListRecord(EmfPlusRecord record)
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

    public com.belvovio.signature.internal.drawing.RectangleF[] getPaths()
    {
        return paths;
    }
    public void setPaths(com.belvovio.signature.internal.drawing.RectangleF[] value) {
        paths = value;
    }


}
