/*
 * Adds four unsigned 32-bit fields after the V4 layout (intent, profile data, profile size and a
 * reserved value), read from offsets 108, 112, 116 and 120 only when the array holds at least 124
 * bytes. copyV5Fields transfers just these four fields, so copying a complete V5 header also needs
 * copyV4Fields, as BmpImage.initialize calls both.
 */
package com.belvovio.signature.internal.imaging.fileformats.bmp;

import com.belvovio.signature.internal.environment.ByteConverter;

public class BitmapV5Header extends BitmapV4Header
{
    private long intent;
    private long profileData;
    private long profileSize;
    private long reserved;

    /**
     * Through its superclass chain this constructor still gets a header size of 40 and 32 bits per
     * pixel.
     */
    public BitmapV5Header(){}

    public BitmapV5Header(byte[] rawHeader)
    {
        super(rawHeader);
        if (rawHeader.length >= 124)
        {
            intent = ByteConverter.toUInt32(rawHeader, 108);
            profileData = ByteConverter.toUInt32(rawHeader, 112);
            profileSize = ByteConverter.toUInt32(rawHeader, 116);
            reserved = ByteConverter.toUInt32(rawHeader, 120);
        }
    }

    public long getIntent() {
        return intent;
    }
    public void setIntent(long value) {
        intent = value;
    }
    public long getProfileData() {
        return profileData;
    }
    public void setProfileData(long value) {
        profileData = value;
    }
    public long getProfileSize() {
        return profileSize;
    }
    public void setProfileSize(long value) {
        profileSize = value;
    }
    public long getReserved() {
        return reserved;
    }
    public void setReserved(long value) {
        reserved = value;
    }

    static void copyV5Fields(BitmapV5Header source, BitmapV5Header destination)
    {
        destination.setIntent(source.getIntent());
        destination.setProfileData(source.getProfileData());
        destination.setProfileSize(source.getProfileSize());
        destination.setReserved(source.getReserved());
    }
}
