package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * This record defines a function that sets the foreground raster operation mix mode of the playback device.
 */
public class SetRop2Record extends WmfRecord
{
    /**
     * Unsigned integer that defines the Metafile Raster Operation Modes enumeration table.
     */
    private int drawMode;
    /**
     * Determines the value of the reserved field.
     */
    private int reserved;


    public int getDrawMode()
    {
        return this.drawMode;
    }
    public void setDrawMode(int value)
    {
        // The draw mode is stored as a raw int, with no check against the enumeration.
        this.drawMode = value;
    }


    public void setReserved(int value)
    {
        // There is no getter for the reserved value, so this class never reads it back.
        this.reserved = value;
    }
}
