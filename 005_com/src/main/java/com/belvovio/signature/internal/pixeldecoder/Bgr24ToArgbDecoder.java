package com.belvovio.signature.internal.pixeldecoder;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * The Class Bgr24ToArgbDecoder.
 */
public class Bgr24ToArgbDecoder extends PixelRenderer
{
    
    /** The has color key. */
    private boolean hasColorKey;
    /** The color key. */
    private int colorKey = 0;
    /** The color key bytes. */
    private byte[] colorKeyBytes;

    /**
     * Instantiates a new bgr24 to argb decoder.
     *
     * @param imageInfo the image info
     * @param target the target
     */
    public Bgr24ToArgbDecoder(com.belvovio.signature.internal.png2.ImageInfo imageInfo, BufferedImage target)
    {
        super(imageInfo, target);

        this.hasColorKey = (imageInfo.getColorModel().getColorKey() != null);

        if (this.hasColorKey)
        {
            int[] tc = imageInfo.getColorModel().getColorKey().getRGB();
            this.colorKey = tc[0] << 16 | tc[1] << 8 | tc[2];
            // The key is also kept as separate bytes so fillRowImage can compare raw samples
            // without packing each pixel.
            this.colorKeyBytes = new byte[3];
            this.colorKeyBytes[0] = ((byte)tc[0]);
            this.colorKeyBytes[1] = ((byte)tc[1]);
            this.colorKeyBytes[2] = ((byte)tc[2]);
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
     * Loop through each Row and Map the Row to the target bytes of the image
     */
    @Override
    public void renderImage()
    {
        // Rows are rendered through fillRowImage, so toArgbRow is never called from here.
        int h = info.header.height;

        // For each Row
        for (int r = 0; r < h; r++)
            // Map the Row to the target image
            fillRowImage(info.getRow(r), target);
    }

    /**
     * Expands 3-byte BGR source pixels to 4-byte A, R, G, B target pixels. For example, width 100
     * puts row 5 at byte 2000.
     */
    @Override
    protected void fillRowImage(com.belvovio.signature.internal.png2.PixelRow decoderRow, BufferedImage targetImage)
    {
        // Map row pixels bytes to the target image pixel bytes
        byte[] imageBytes = ((DataBufferByte)targetImage.getRaster().getDataBuffer()).getData();
        int rowNumber = decoderRow.getRowNumber();
        int width = info.header.width;
        int targetStart = rowNumber * (width * 4);
        byte[] sourceBytes = decoderRow.getBytes();
        for (int i = 0; i < width; i++) 
        {
            int source = i * 3;
            int target = targetStart + i * 4;

            byte b = sourceBytes[source];
            byte g = sourceBytes[(source + 1)];
            byte r = sourceBytes[(source + 2)];

            // Opaque unless the pixel matches the color key
            if ((!this.hasColorKey) || (r != this.colorKeyBytes[0]) || (g != this.colorKeyBytes[1]) || (b != this.colorKeyBytes[2]))
                imageBytes[target] = -1;
            
            imageBytes[(target + 1)] = r;
            imageBytes[(target + 2)] = g;
            imageBytes[(target + 3)] = b;
        }
    }
}
