package com.belvovio.signature.internal.pixeldecoder;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * Writes 32-bit BGRA rows into the byte data buffer of the target image,
 * as alpha, red, green and blue bytes per pixel.
 */
public class Bgra32Decoder extends PixelRenderer
{
    public Bgra32Decoder(com.belvovio.signature.internal.png2.ImageInfo imageInfo, BufferedImage target)
    {
        super(imageInfo, target);
    }

    /**
     * ! WARNING: unused
     */
    @Deprecated
    @Override
    protected void toArgbRow(com.belvovio.signature.internal.png2.PixelRow decoderRow, int[] target)
    {
        for (int px = 0; px < target.length; px++)
            target[px] = com.belvovio.signature.internal.png2.RowConverter.bgraPixel(decoderRow, px);
    }

    /**
     * Rows are rendered through fillRowImage, so toArgbRow is never called from here.
     */
    @Override
    public void renderImage()
    {
        int h = this.info.header.height;

        // For each Row
        for (int r = 0; r < h; r++)
            // Map the Row to the target image
            fillRowImage(this.info.getRow(r), this.target);
    }

    /**
     * Reorders each 4-byte B, G, R, A source pixel into A, R, G, B. Alpha is copied unchanged. For
     * example, width 50 puts row 3 at byte 600, and its pixel 2 at byte 608.
     */
    @Override
    protected void fillRowImage(com.belvovio.signature.internal.png2.PixelRow decoderRow, BufferedImage targetImage)
    {
        // Map row pixels bytes to the target image pixel bytes
        byte[] imageBytes = ((DataBufferByte)targetImage.getRaster().getDataBuffer()).getData();
        int rowNumber = decoderRow.getRowNumber();
        int width = this.info.header.width;
        int targetStart = rowNumber * (width * 4);
        byte[] sourceBytes = decoderRow.getBytes();
        for (int i = 0; i < width; i++)
        {
            int source = i * 4;
            int target = targetStart + i * 4;
            byte blue = sourceBytes[source];
            byte green = sourceBytes[(source + 1)];
            byte red = sourceBytes[(source + 2)];
            byte alpha = sourceBytes[(source + 3)];
            imageBytes[target] = alpha;
            imageBytes[(target + 1)] = red;
            imageBytes[(target + 2)] = green;
            imageBytes[(target + 3)] = blue;
        }
    }
}
