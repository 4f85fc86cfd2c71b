package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that sets the layout direction
    of the playback device.
 */
public class SetLayoutRecord extends WmfRecord
{
    /**
     Unsigned integer that defines the Metafile Layout mode enumeration table.
     */
    private int layoutMode;


    public int getLayoutMode()
    {
        return this.layoutMode;
    }
    public void setLayoutMode(int value)
    {
        // The layout mode is kept as a raw int, with no check against the enumeration.
        this.layoutMode = value;
    }
}
