/*
 * Combines a per-entry alpha byte with a positional mask inside the rectangle given by the
 * blending ranges. Outside that rectangle, or past the mask's end, the block's default alpha is
 * returned.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

import com.belvovio.signature.internal.fileformats.psd.layers.LayerInfoBlock;

class MaskedAlphaSource extends ByteAlphaSource
{
    protected int left;
    protected int top;
    protected int width;
    protected int height;
    private int defaultAlpha;
    private byte[] mask;

    MaskedAlphaSource(byte[] alphaBytes, byte[] data, LayerInfoBlock blend)
    {
        this.alphaBytes = alphaBytes;
        this.mask = data;
        left = blend.getLeft();
        width = blend.getRight() - left;
        top = blend.getTop();
        height = blend.getBottom() - top;
        defaultAlpha = (blend.getDefaultColor() & 0xFF) << 24;
    }

    @Override
    public int alphaAt(int x, int y, int paletteEntry)
    {
        x -= left;
        y -= top;
        if (x < 0 || y < 0 || x >= width || y >= height)
        {
            return defaultAlpha;
        }
        // Row-major index into the mask. With alpha 200 and mask 128, the result below is 200 *
        // 128 / 255, truncated to 100, then shifted into the top byte.
        int maskIndex = y * width + x;
        if (maskIndex >= mask.length)
        {
            return defaultAlpha;
        }

        // Alpha comes from paletteEntry and the mask from the position. They are combined by
        // multiplication, scaling the alpha by the mask value over 255.
        return ((((alphaBytes[paletteEntry] & 0xFF) * (mask[maskIndex] & 0xFF) / 255) & 0xFF) << 24);
    }
}
