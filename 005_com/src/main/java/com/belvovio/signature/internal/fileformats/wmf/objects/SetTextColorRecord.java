package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that defines the text color for the playback
    device context.
 */
public class SetTextColorRecord extends WmfRecord
{
    /**
     * A ColorRef value that
    defines the text color for the playback device as a Windows
    COLORREF object.
     */
    private int colorRef;


    public int getColorRef()
    {
        return this.colorRef;
    }
    public void setColorRef(int value)
    {
        // The ColorRef is kept as a raw int. No color channels are split out or validated here.
        this.colorRef = value;
    }
}
