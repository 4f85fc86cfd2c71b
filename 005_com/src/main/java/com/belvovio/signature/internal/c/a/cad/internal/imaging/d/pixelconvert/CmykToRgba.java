/*
 * Reads four bytes per pixel and writes four: the first three go through a YCbCr-style formula
 * with the first byte as luma and are then inverted by subtracting from 255, while the fourth byte
 * is copied unchanged.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

/// <summary>
/// Format convertor from four-channel ycck to rgba8888, passing the fourth byte through as alpha.
/// </summary>
 public class CmykToRgba extends ColorConverterBase
{
    /// <inheritdoc />
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride){
        for (int y = 0; y < bytesPerScanLine; y++)
        {
            int readIndex = sourceIndex + this.lineSize * y;
            int writeIndex = y * stride + destinationIndex;
            int z = readIndex;
            for (int x = 0; x < length; x++)
            {
                int c = source[z++] & 255;
                int m = source[z++] & 255;
                int y0 = source[z++] & 255;
                byte k = source[z++];
                // Each constant is 128 times its coefficient, which centers the second and third
                // bytes; bytes 128, 128, 128 give about 127 for red, green and blue.
                double r = 255 - (c + 1.402 * y0 -  179.456);
                double g = 255 - (c - 0.34414 * m - 0.71414 * y0 + 135.45984);
                double b = 255 - (c + 1.7718 * m - 226.816);

                // Each channel is clamped to 0..255 before the byte cast, so out-of-range results
                // saturate instead of wrapping.
                destination[writeIndex++] = (byte)((int)MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, r)) & 255);    //red
                destination[writeIndex++] = (byte)((int)MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, g)) & 255);    //green
                destination[writeIndex++] = (byte)((int)MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, b)) & 255);    //blue
                destination[writeIndex++] = k; //alpha
            }
        }
    }
}
