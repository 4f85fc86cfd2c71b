package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that sets the stretching mode of the
    playback device.
 */
public class SetStretchBltModeRecord extends WmfRecord
{

    /**
     Unsigned integer that defines the Metafile Stretch mode enumeration table.
     */
    private int stretchMode;
   /**
    * Determines the value of the reserved field.
    */
    private int reserved;
    public int getStretchMode()
    {
        return this.stretchMode;
    }
    public void setStretchMode(int value)
    {
        // The stretch mode is stored as a raw int, with no check against the enumeration.
        this.stretchMode = value;
    }
    public void setReserved(int value)
    {
        // There is no getter for the reserved value, so this class never reads it back.
        this.reserved = value;
    }
}
