package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;

/**
 *    This record defines a function that draws text using the currently selected
 *    font, background color, and text color on the playback device, using specified
 *    text alignment.
 */
public class DrawTextRecord extends WmfRecord
{
    private PaletteObject logBrush;
    private int start;

    public PaletteObject getLogBrush()
    {
        return this.logBrush;
    }

    public int getStart()
    {
        return this.start;
    }
    public void setStart(int value)
    {
        // Any int is accepted as the start value, including negative ones. It is stored without a
        // range check.
        this.start = value;
    }
}
