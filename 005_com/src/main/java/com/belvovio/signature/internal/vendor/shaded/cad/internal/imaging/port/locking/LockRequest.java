/*
 * Holds the bounds, flags and format code of one lock. RasterConverter and both factories read it,
 * and it cannot be changed after construction.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.images.ImageSource;

public class LockRequest
{
    private ImageSource bounds;
    private int flags;
    private int format;

    /**
     * Package-private, so only code in the locking package, such as ImageLocker, can create
     * requests.
     */
    LockRequest(ImageSource bounds, int flags, int format)
    {
        this.bounds = bounds;
        this.flags = flags;
        this.format = format;
    }

    public ImageSource getBounds()
    {
        return bounds;
    }

    public int getFlags()
    {
        return flags;
    }

    public int getFormat()
    {
        return format;
    }
}
