/*
 * Holds, unchanged after construction, one lock's rectangle, flag bits (1 read, 2 write, as
 * RasterLockBase tests them) and pixel format code; only the locking package can create one.
 */
package com.aspose.tasks.private_.locking;

import com.aspose.tasks.private_.drawing2.IntRectangle;

public class LockRegion {
    private IntRectangle bitmapData;
    private int flags;
    private int pixelFormat;

    LockRegion(IntRectangle bitmapData, int flags, int pixelFormat) {
        this.bitmapData = bitmapData;
        this.flags = flags;
        this.pixelFormat = pixelFormat;
    }

    public IntRectangle getBitmapData() {
        return this.bitmapData;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getPixelFormat() {
        return this.pixelFormat;
    }
}
