/*
 * Maps each YCbCr pixel to blue, green and red through the shared tables and the color cache, with
 * no alpha byte, reading the cache table and offset once per call and copying the static tables
 * into locals before the loops.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

/**
 * Every 3 source bytes become blue, green and red. bytesPerScanLine rows of length pixels are
 * converted; source rows start lineSize bytes apart and destination rows stride bytes apart.
 */
public class YccToBgr extends YccLookupBase
{
    /// <inheritdoc />
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride)
    {
        int offset = this.colorCache.getOffset();
        byte[] cache = this.colorCache.getTable();
        {
            int[] crToRedTable = YccLookupBase.crToRedTable;
            int[] cbToGreenTable = YccLookupBase.cbToGreenTable;
            int[] crToGreenTable = YccLookupBase.crToGreenTable;
            int[] cbToBlueTable = YccLookupBase.cbToBlueTable;

            for (int row = 0; row < bytesPerScanLine; row++)
            {
                int z = row * stride + destinationIndex;
                int start = sourceIndex + this.lineSize * row;
                for (int x = start; x < start + length * 3; x += 3)
                {
                    byte y0 = source[x];
                    // The second byte indexes the blue table and the third the red table; masking
                    // keeps both indices in 0..255.
                    int cr = source[x + 1] & 255;
                    int cb = source[x + 2] & 255;
                    {
                        // Bytes 100, 128, 128 give table values of 0 and a green sum of 0x8000 >>
                        // 16 = 0, so all three channels read cache[offset + 100].
                        int p2 = offset + (y0 & 255);
                        byte red = cache[p2 + crToRedTable[cb]];
                        byte green = cache[p2 + ((cbToGreenTable[cr] + crToGreenTable[cb]) >> 0x10)];
                        byte blue = cache[p2 + cbToBlueTable[cr]];
                        destination[z++] = blue;
                        destination[z++] = green;
                        destination[z++] = red;
                    }
                }
            }
        }
    }
}
