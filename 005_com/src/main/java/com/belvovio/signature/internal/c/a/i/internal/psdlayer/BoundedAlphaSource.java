/*
 * Reads alpha from a mask covering a rectangle taken from the blending ranges, and returns the
 * block's default alpha outside it.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

import com.belvovio.signature.internal.fileformats.psd.layers.LayerInfoBlock;

class BoundedAlphaSource extends ByteAlphaSource
{
    private int left;
    private int top;
    private int width;
    private int height;
    private int defaultAlpha;

    BoundedAlphaSource(byte[] alphaBytes, LayerInfoBlock blend)
    {
        this.alphaBytes = alphaBytes;
        left = blend.getLeft();
        width = blend.getRight() - left;
        top = blend.getTop();
        height = blend.getBottom() - top;
        // only bottom 8 bits
        defaultAlpha = (blend.getDefaultColor() & 0xFF) << 24; 
    }

    @Override
    public int alphaAt(int x, int y, int paletteEntry)
    {
        x -= left;
        y -= top;
        if (x < 0 || y < 0 || x >= width || y >= height)
            return defaultAlpha;

        // Row-major lookup relative to the rectangle; paletteEntry is ignored. With left 10 and
        // width 5, x 14 reads column 4 and x 15 falls outside.
        return ((int)alphaBytes[y * width + x] & 0xFF) << 24;
    }
}
