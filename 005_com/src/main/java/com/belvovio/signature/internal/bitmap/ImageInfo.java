/*
 * Holds a lock's region, format and flags without setters; the package-private constructor is used
 * by BitmapLocker.lockBits, once per lock.
 */
package com.belvovio.signature.internal.bitmap;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;

/**
 * Region and lock parameters of a bitmap lock.
 */
public class ImageInfo
{
    private IntRectangle info;
    private int format;
    private int flags;

    ImageInfo(IntRectangle info, int format, int flags)
    {
        this.info = info;
        this.format = format;
        this.flags = flags;
    }

    public IntRectangle getInfo()
    {
        return info;
    }

    public int getFormat()
    {
        return format;
    }

    public int getFlags()
    {
        return flags;
    }
}
