/*
 * Turns gray sample rows into alpha, red, green and blue bytes in the target image's byte buffer,
 * one four-byte group per pixel. Each sample index is looked up in a gray table built for the
 * header bit depth, and a pixel whose index equals the color key becomes transparent. renderImage
 * takes each row from the image info's alternate rows and passes it to fillRowImage, which places
 * the row by its own row number.
 */
package com.belvovio.signature.internal.pixeldecoder;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * The Class GrayAlphaDecoder.
 */
public class GrayAlphaDecoder extends PixelRenderer
{
    
    /** The gray table. */
    private byte[] grayTable;
    
    /** The has color key. */
    private boolean hasColorKey = false;
    
    /** The color key index. */
    private int colorKeyIndex = 0;
    
    /** The sixteen bit. */
    private boolean sixteenBit = false;

    /** The bit depth. */
    private int bitDepth;

    public GrayAlphaDecoder(com.belvovio.signature.internal.png2.ImageInfo ii, BufferedImage outputImage)
    {
        super(ii, outputImage);

        int bits = ii.header.bitDepth;

        // Indexed by the raw sample values in each row, so it must cover every value the bit depth
        // allows; entries are read as unsigned.
        this.grayTable = com.belvovio.signature.internal.imageio.colormodel.ImageTypeSpecifiers.grayLevels(bits);

        this.hasColorKey = (ii.getColorModel().getColorKey() != null);
        if (this.hasColorKey)
            this.colorKeyIndex = ii.getColorModel().getColorKey().getIndex();

        // Taken from the color model's sample model, not from the header; only a value of 16
        // changes how key pixels are written.
        this.bitDepth = ii.getColorModel().getSampleModel().getBitsPerSample();
        this.sixteenBit = (this.bitDepth == 16);
    }

    @Deprecated
    @Override
    protected void toArgbRow(com.belvovio.signature.internal.png2.PixelRow row, int[] outputRow)
    {
        for (int px = 0; px < outputRow.length; px++)
        {
            int idx  = row.indices[px];
            // Example: table byte 0x80 gives c of 128 and the opaque pixel 0xFF808080.
            int c = this.grayTable[idx] & 0xFF;
            if ((this.hasColorKey) && (idx == this.colorKeyIndex))
            {
                if (this.sixteenBit)
                {
                    outputRow[px] = (c << 16 | c << 8 | c);
                }
                else
                {
                    outputRow[px] = 0;
                }
            }
            else
            {
                outputRow[px] = (0xFF000000 | c << 16 | c << 8 | c);
            }
        }
    }

    @Override
    public void renderImage()
    {
        int h = this.info.header.height;

        for (int r = 0; r < h; r++)
            fillRowImage(this.info.getAltRow(r), this.target);
    }

    @Override
    protected void fillRowImage(com.belvovio.signature.internal.png2.PixelRow decoderRow, BufferedImage targetImage)
    {
        // Map row pixels bytes to the target image pixel bytes
        byte[] imageBytes = ((DataBufferByte)targetImage.getRaster().getDataBuffer()).getData();
        int rowNumber = decoderRow.getRowNumber();
        int width = this.info.header.width;
        // Four bytes per pixel, so row 2 of a 10-pixel-wide image starts at byte 80.
        int targetStart = rowNumber * (width * 4);

        // For each Pixel of the Row
        for (int i = 0; i < width; i++) 
        {
            int position = i;
            int target = targetStart + i * 4;
            int idx = decoderRow.indices[position];
            int c = this.grayTable[idx] & 0xFF;
            if ((this.hasColorKey) && (idx == this.colorKeyIndex))
            {
                // A 16-bit key pixel keeps its gray in the color bytes with alpha 0; at other
                // depths all four bytes are cleared.
                if (this.sixteenBit) 
                {
                    imageBytes[target] = ((byte)0);
                    imageBytes[(target + 1)] = ((byte)c);
                    imageBytes[(target + 2)] = ((byte)c);
                    imageBytes[(target + 3)] = ((byte)c);
                } 
                else 
                {
                    imageBytes[target] = ((byte)0);
                    imageBytes[(target + 1)] = ((byte)0);
                    imageBytes[(target + 2)] = ((byte)0);
                    imageBytes[(target + 3)] = ((byte)0);
                }
            } else {
                // The cast stores -1, which reads back as fully opaque alpha.
                imageBytes[target] = ((byte)255);
                imageBytes[(target + 1)] = ((byte)c);
                imageBytes[(target + 2)] = ((byte)c);
                imageBytes[(target + 3)] = ((byte)c);
            }
        }
    }
}
