/*
 * Abstract description of a pixel buffer: subclasses supply width, height, a fill byte, the data
 * array and a read-only flag, and createBounds turns the size into a rectangle at the origin.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelcache;

import com.belvovio.signature.internal.cad.internal.imaging.ImageData;

public abstract class PixelSource {
    public abstract int getWidth();
    public abstract void setWidth(int value);
    public abstract int getHeight();
    public abstract void setHeight(int value);

    public ImageData createBounds() {
        return new ImageData(0, 0, this.getWidth(), this.getHeight());
    }

    public abstract byte getFill();
    public abstract byte[] getData();
    public abstract void setData(byte[] value);
    public abstract boolean isReadOnly();
}
