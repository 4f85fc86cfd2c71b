/*
 * Writes four bytes per YCbCr pixel, blue, green, red and 0xFF alpha, using the same cache and
 * table lookups as the three-byte BGR converter but fetching the cache table through getTable on
 * every channel read.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

public class YccToBgra extends YccLookupBase
{
    /// <inheritdoc />
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride)
    {
        int offset = this.colorCache.getOffset();

        // bytesPerScanLine rows of length pixels. Every 3 source bytes become 4 destination bytes.
        // Source rows start lineSize bytes apart and destination rows stride bytes apart.
        for (int row = 0; row < bytesPerScanLine; row++)
        {
            int z = row * stride + destinationIndex;
            int start = sourceIndex + this.lineSize * row;
            for (int x = start; x < start + length * 3; x += 3)
            {
                // Masking turns signed bytes into 0..255 table and cache indices; a luma byte of
                // -56 becomes 200.
                int y = source[x] & 255;
                int cr = source[x + 1] & 255;
                int cb = source[x + 2] & 255;
                {
                    int p2 = offset + y;
                    byte red = this.colorCache.getTable()[p2 + crToRedTable[cb]];
                    // The green sum is shifted right by 16 with sign, so negative chroma
                    // contributions move the index below offset + y.
                    byte green = this.colorCache.getTable()[p2 + ((cbToGreenTable[cr] + crToGreenTable[cb]) >> 0x10)];
                    byte blue = this.colorCache.getTable()[p2 + cbToBlueTable[cr]];
                    destination[z++] = blue;
                    destination[z++] = green;
                    destination[z++] = red;
                    destination[z++] = (byte)-1;
                }
            }
        }
    }
}
