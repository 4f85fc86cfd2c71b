package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that sets
    the playback device context's background mode.
 */
public class SetBkModeRecord extends WmfRecord
{
    /**
     * Unsigned integer that defines the Metafile Background mode enumeration.
     */
    private short bkMode;
    /**
     * Determines the value of the reserved field.
     */
    private int reserved;


    public short getBkMode()
    {
        return this.bkMode;
    }
    public void setBkMode(short value)
    {
        // The mode is stored as a signed short with no check against the enumeration.
        this.bkMode = value;
    }

    public void setReserved(int value)
    {
        // There is no getter for the reserved value, so this class never reads it back.
        this.reserved = value;
    }
}
