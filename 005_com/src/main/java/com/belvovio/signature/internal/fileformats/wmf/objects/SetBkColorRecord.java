package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that attempts to match the logical color
    to the nearest physical color supported by the playback device.
 */
public class SetBkColorRecord extends WmfColorBase
{
    /**
     A ColorRef value that defines the logical
    color used to set the background color for the playback device.
     */
    private int colorRef;


    public int getColorRef()
    {
        return this.colorRef;
    }
    public void setColorRef(int value)
    {
        // This private field is separate from any state kept by WmfColorBase. It holds the raw
        // ColorRef int.
        this.colorRef = value;
    }
}
