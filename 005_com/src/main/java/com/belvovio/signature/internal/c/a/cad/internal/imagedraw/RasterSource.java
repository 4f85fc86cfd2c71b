/*
 * Abstract description of a raster: settable width and height, bits per pixel, raw bytes and an
 * alpha flag, supplied by subclasses.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imagedraw;

import com.belvovio.signature.internal.cad.G;

public abstract class RasterSource {

    public abstract int getWidth();

    public abstract void setWidth(int value);

    public abstract int getHeight();

    public abstract void setHeight(int value);

    /**
     * Always anchored at 0,0 and rebuilt from the current size on each call.
     */
    public G getBounds() {
        return new G(0, 0, getWidth(), getHeight());
    }

    public abstract byte getBitsPerPixel();

    public abstract byte[] getBytes();

    public abstract void setBytes(byte[] buffer);

    public abstract boolean hasAlpha();

}
