/*
 * Converts RGB rows to packed ARGB ints and leaves pixels that equal the color key transparent.
 */
package com.belvovio.signature.internal.pixeldecoder;

import java.awt.image.BufferedImage;

public class RgbColorKeyDecoder extends PixelRenderer
{
    private boolean hasColorKey;
    private int colorKey = 0;

    public RgbColorKeyDecoder(com.belvovio.signature.internal.png2.ImageInfo info, BufferedImage target)
    {
        super(info, target);

        this.hasColorKey = info.getColorModel().getColorKey() != null;
        if (this.hasColorKey)
        {
            int[] tc = info.getColorModel().getColorKey().getRGB();
            // Packed without alpha as 0xRRGGBB, so it compares with rgbPixel's result before
            // opacity is added; key (255, 0, 0) gives 0xFF0000.
            this.colorKey = tc[0] << 16 | tc[1] << 8 | tc[2];
        }
    }

    @Override
    protected void toArgbRow(com.belvovio.signature.internal.png2.PixelRow row, int[] target)
    {
        for (int px = 0; px < target.length; px++)
        {
            target[px] = com.belvovio.signature.internal.png2.RowConverter.rgbPixel(row, px);
            // Skipping the OR leaves alpha 0 on a key pixel.
            if ((this.hasColorKey) && (target[px] == this.colorKey))
                continue;
            target[px] |= 0xFF000000;
        }
    }
}
