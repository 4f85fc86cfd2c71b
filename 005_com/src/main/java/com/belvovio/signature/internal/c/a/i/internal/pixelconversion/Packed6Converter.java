/*
 * Converts CMYK or CMYKA pixels into four output bytes: three from DataLabels.cmykToRgb applied to
 * the inverted channel bytes, then alpha. A five-channel source has its fifth byte copied as
 * alpha, and any other source gets an opaque 255.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

/// <summary>
/// Converts packed 4-channel (CMYK, CMYKA) color data into 4-channel RGBA;
/// the alpha is copied from the source or set to opaque.
/// </summary>
public class Packed6Converter extends PixelRowConverter
{
    @Override
    protected void convertRow(byte[] data, int dataOffset, int bitOffset, int w, int h, byte[] outputData, int outputDataOffset, int destSize)
    {
        int destAddr;
        int sourceAddr;
        int alpha = this.srcFormat.getChannelsCount() == 5 ? 1 : 0;

        int[] destLine = new int[3];
        int[] sourceLine = new int[4];

        for (int y = 0; y < h; y++)
        {
            sourceAddr = dataOffset + (y * this.lineSize);
            destAddr = (y * destSize) + outputDataOffset;

            // Rows start at lineSize steps, but within a row the index runs on. It reads four
            // bytes per pixel, or five when alpha is copied.
            int srcIndex = sourceAddr;
            for (int x = 0; x < w; x++)
            {
                for (int j = 0; j < 4; j++)
                {
                    sourceLine[j] = 255 - (int)(data[srcIndex++] & 0xFF);
                }

                // Convert source line to destination
                DataLabels.cmykToRgb(sourceLine, destLine);

                // The casts keep only the low 8 bits of each converted value.
                outputData[destAddr++] = (byte)destLine[0];
                outputData[destAddr++] = (byte)destLine[1];
                outputData[destAddr++] = (byte)destLine[2];

                if (alpha == 1)
                {
                    outputData[destAddr++] = data[srcIndex++];
                }
                else
                {
                    outputData[destAddr++] = (byte)255;
                }
            }
        }
    }
    
}
