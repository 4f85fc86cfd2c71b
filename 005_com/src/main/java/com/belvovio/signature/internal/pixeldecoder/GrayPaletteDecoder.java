/*
 * Converts rows of gray sample indices into packed ARGB ints by looking each index up in a gray
 * table built for the header bit depth, and makes the color-key index fully transparent.
 */
package com.belvovio.signature.internal.pixeldecoder;

import java.awt.image.BufferedImage;

/**
 * The Class GrayPaletteDecoder.
 */
public class GrayPaletteDecoder extends PixelRenderer
{
    /** The gray table. */
    private byte[] grayTable;
    /** The has color key. */
    private boolean hasColorKey = false;
    /** The color key index. */
    private int colorKeyIndex = 0;

    public GrayPaletteDecoder(com.belvovio.signature.internal.png2.ImageInfo ii, BufferedImage outputImage)
    {
        super(ii, outputImage);

        int bits = ii.header.bitDepth;

        grayTable = com.belvovio.signature.internal.imageio.colormodel.ImageTypeSpecifiers.grayLevels(bits);

        this.hasColorKey = (ii.getColorModel().getColorKey() != null);
        if (this.hasColorKey)
            this.colorKeyIndex = ii.getColorModel().getColorKey().getIndex();
    }

    @Override
    protected void toArgbRow(com.belvovio.signature.internal.png2.PixelRow row, int[] outputRow)
    {
        for (int px = 0; px < outputRow.length; px++)
        {
            int idx = row.indices[px];
            // The mask reads the table byte as a value from 0 to 255.
            int c = grayTable[idx] & 0xFF;
            // A key pixel becomes 0, transparent black; every other pixel is opaque, so table byte
            // 0x40 yields 0xFF404040.
            if ((this.hasColorKey) && (idx == this.colorKeyIndex))
            {
                outputRow[px] = 0;
            }
            else
            {
                outputRow[px] = (0xFF000000 | c << 16 | c << 8 | c);
            }
        }
    }
}
