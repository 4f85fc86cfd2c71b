/*
 * Fills each packed ARGB output row by asking RowConverter.indexedPixel for every position of the
 * decoder row.
 */
package com.belvovio.signature.internal.pixeldecoder;

import java.awt.image.BufferedImage;

/**
 * The Class IndexedDecoder.
 */
public class IndexedDecoder extends PixelRenderer
{
    public IndexedDecoder(com.belvovio.signature.internal.png2.ImageInfo ii, BufferedImage outputImage)
    {
        super(ii, outputImage);
    }

    @Override
    protected void toArgbRow(com.belvovio.signature.internal.png2.PixelRow decoderRow, int[] outputRow)
    {
        // The output row's length, not the image width, sets how many pixels are converted.
        for (int x = 0; x < outputRow.length; x++)
            outputRow[x] = com.belvovio.signature.internal.png2.RowConverter.indexedPixel(decoderRow, x);
    }
}
