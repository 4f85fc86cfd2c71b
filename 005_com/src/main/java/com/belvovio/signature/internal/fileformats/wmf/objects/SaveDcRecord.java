package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record holds a saved device context index of the playback device.
 */
public class SaveDcRecord extends WmfRecord
{
    /**
     A 2-byte signed integer that defines which playback device context is to be restored to the playback device.
     */
    private short nSavedDc;


    public short getNSavedDc()
    {
        return this.nSavedDc;
    }
    public void setNSavedDc(short value)
    {
        // Held as a signed short, so negative values are kept exactly as passed in.
        this.nSavedDc = value;
    }
}
