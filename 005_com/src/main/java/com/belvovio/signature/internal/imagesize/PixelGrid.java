/*
 * Copies the locked pixel bytes into an array, so the bits can be unlocked right after
 * construction, as loadPixelGrid does. The fields do not hold what their names say: stride holds
 * the row length in pixels, width holds the row count, and height holds the bytes per row.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.imaging.LockedBits;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.interop.MemoryCopy;

class PixelGrid {
    private final byte[] pixels;
    private final int width;
    private final int height;
    private final int stride;

    public PixelGrid(LockedBits data) {
        this.stride = data.getWidth();
        this.width = data.getHeight();
        this.height = data.getStride();
        byte[] imageBuffer = new byte[data.getStride() * data.getHeight()];
        MemoryCopy.copyToArray(data.getScan0(), imageBuffer, 0, imageBuffer.length);
        this.pixels = imageBuffer;
    }

    public byte[] getPixels() {
        return this.pixels;
    }

    public int getStride() {
        return this.stride;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
