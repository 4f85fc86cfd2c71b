/*
 * Holds the fields shared by every bitmap header type in this package (header size, width, height,
 * plane count and bits per pixel) as plain mutable properties with no validation. Subclasses fill
 * these fields while parsing raw header bytes, and the writer reads them back.
 */
package com.belvovio.signature.internal.imaging.fileformats.bmp;

public abstract class BitmapHeaderBase {
    /**
     * Stored as long so that an unsigned 32-bit size read from the header cannot turn negative.
     */
    private long headerSize;
    private int bitmapWidth;
    private int bitmapHeight;
    private int bitmapPlanes;
    private int bitsPerPixel;

    public long getHeaderSize() {
        return headerSize;
    }

    public void setHeaderSize(long headerSize) {
        this.headerSize = headerSize;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public void setBitmapHeight(int bitmapHeight) {
        this.bitmapHeight = bitmapHeight;
    }

    public int getBitmapPlanes() {
        return bitmapPlanes;
    }

    public void setBitmapPlanes(int bitmapPlanes) {
        this.bitmapPlanes = bitmapPlanes;
    }

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    public void setBitsPerPixel(int bitsPerPixel) {
        this.bitsPerPixel = bitsPerPixel;
    }
}
