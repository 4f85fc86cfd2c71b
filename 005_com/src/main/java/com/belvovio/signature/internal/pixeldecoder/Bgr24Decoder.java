package com.belvovio.signature.internal.pixeldecoder;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * The Class Bgr24Decoder.
 */
public class Bgr24Decoder extends PixelRenderer
{
    /** The has color key. */
    private boolean hasColorKey;
    
    /** The color key. */
    private int colorKey = 0;

    /**
     * Instantiates a new bgr24 decoder.
     *
     * @param imageInfo the image info
     * @param target the target
     */
    public Bgr24Decoder(com.belvovio.signature.internal.png2.ImageInfo imageInfo, BufferedImage target)
    {
        super(imageInfo, target);

        this.hasColorKey = (imageInfo.getColorModel().getColorKey() != null);

        if (this.hasColorKey)
        {
            int[] tc = imageInfo.getColorModel().getColorKey().getRGB();
            this.colorKey = tc[0] << 16 | tc[1] << 8 | tc[2];
        }
    }

    @Override
    @Deprecated
    /**
     * ! WARNING: unused
     */
    protected void toArgbRow(com.belvovio.signature.internal.png2.PixelRow decoderRow, int[] target)
    {
        for (int px = 0; px < target.length; px++)
        {
            target[px] = com.belvovio.signature.internal.png2.RowConverter.bgrPixel(decoderRow, px);
            if ((!this.hasColorKey) || (target[px] != this.colorKey))
                target[px] |= 0xFF000000;
        }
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
     * Writes R, G, B at 3 bytes per pixel from BGR source bytes. The colour key plays no part, and
     * the output has no alpha.
     */
    @Override
    protected void fillRowImage(com.belvovio.signature.internal.png2.PixelRow decoderRow, BufferedImage targetImage)
    {
        // Map row pixels bytes to the target image pixel bytes
        byte[] imageBytes = ((DataBufferByte)targetImage.getRaster().getDataBuffer()).getData();
        int rowNumber = decoderRow.getRowNumber();
        int width = this.info.header.width;
        // Target rows are packed with no padding. For example, width 10 puts row 2 at byte 60.
        int targetStart = rowNumber * (width * 3);
        byte[] sourceBytes = decoderRow.getBytes();
        for (int i = 0; i < width; i++)
        {
            int source = i * 3;
            int target = targetStart + i * 3;
            byte blue = sourceBytes[(source + 0)];
            byte green = sourceBytes[(source + 1)];
            byte red = sourceBytes[(source + 2)];
            imageBytes[target] = red;
            imageBytes[(target + 1)] = green;
            imageBytes[(target + 2)] = blue;
        }
    }
}
