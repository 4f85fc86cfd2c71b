/*
 * Converts 8-bit CMYK pixels into three output bytes. Each channel is inverted, the four values go
 * to DataLabels.cmykToRgb, and its three results are mixed through the inherited lookup table.
 * Each output byte is the sum of three table entries shifted down by 16 bits, with the cast
 * keeping the next 8 bits.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

/// <summary>
/// Converts packed CMYK color data into three destination channels using the lookup table.
/// </summary>
class Packed10Converter extends YccLookupConverter
{
    @Override
    protected void convertRow(byte[] data, int dataOffset, int bitOffset, int w, int h, byte[] outputData, int outputDataOffset, int destSize)
    {
        int destAddr;
        int sourceAddr;
        int sourceBytesPerPixel = this.srcFormat.getChannelsCount();

        int[] destLine = new int[3];
        int[] sourceLine = new int[4];

        for (int y = 0; y < h; y++)
        {
            sourceAddr = dataOffset + (y * this.lineSize);
            destAddr = (y * destSize) + outputDataOffset;

            for (int i = 0; i < w; i += 1)
            {
                // Pixels start every channel-count bytes, but only the first four bytes of each
                // pixel are read.
                int srcIndex = sourceAddr + (i * sourceBytesPerPixel);
                for (int j = 0; j < 4; j++)
                {
                    sourceLine[j] = 255 - (int)(data[srcIndex++] & 0xFF);
                }

                // Convert source line to destination
                DataLabels.cmykToRgb(sourceLine, destLine);

                // An entry index is the value plus the section times 256; for example, destLine[1]
                // = 10 reads lookup[10 + 256] = lookup[266]. The three outputs use sections 0–2,
                // 3–5 and 5–7.
                int value = this.lookup[destLine[0] + (0 << 8)] + this.lookup[destLine[1] + (1 << 8)] + this.lookup[destLine[2] + (2 << 8)];
                outputData[destAddr++] = (byte)(value >> 16);

                value = this.lookup[destLine[0] + (3 << 8)] + this.lookup[destLine[1] + (4 << 8)] + this.lookup[destLine[2] + (5 << 8)];
                outputData[destAddr++] = (byte)(value >> 16);

                value = this.lookup[destLine[0] + (5 << 8)] + this.lookup[destLine[1] + (6 << 8)] + this.lookup[destLine[2] + (7 << 8)];
                outputData[destAddr++] = (byte)(value >> 16);
            }
        }
    	
    }
    
}
