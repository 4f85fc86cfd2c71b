package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

/// <summary>
/// Format convertor from gray16 to rgb888.
/// </summary>
class Gray16ToRgb extends ColorConverterBase
{
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride)
    {
        for (int y = 0; y < bytesPerScanLine; y++)
        {
            // Source rows are lineSize bytes apart and destination rows stride bytes apart.
            int readIndex = sourceIndex + this.lineSize * y;
            int writeIndex = y * stride + destinationIndex;
            int z = readIndex;
            for (int x = 0; x < length; x++)
            {
                //copy pixel data
                byte value = source[z++]; //8bit  FIXME: working only for cases when gray16 is LE 16 and gray8 - 0-255 normalized value
                // Skips the second byte of each two-byte sample. For example, a length of 4 reads
                // 8 source bytes and writes 12 destination bytes.
                z++;
                destination[writeIndex++] = value; //red
                destination[writeIndex++] = value; //green
                destination[writeIndex++] = value; //blue
            }
        }
    }
}
