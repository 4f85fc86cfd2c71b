/*
 * Turns rows of three-byte pixels into four bytes each with float arithmetic rather than the
 * inherited lookup tables: first r, g, b, then black k as the smallest of 1 and 1 minus each
 * channel over 255, then c, m, y relative to k. Each output byte is 255 times (1 - channel) times
 * (1 - k), so the first three give back r, g, b clamped to 0..255 and the fourth is the largest of
 * 0, r, g, b, capped at 255.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.util.MathUtil;

/// <summary>
/// Format convertor from ycc (YCbCr) to four-channel cmyk bytes.
/// </summary>
public class CmykConverter extends YccLookupBase {

    /// <inheritdoc />
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride)
    {
        final float addition = 255.0f;
        // bytesPerScanLine rows of length pixels. Every 3 source bytes become 4 destination bytes.
        // Source rows start lineSize bytes apart and destination rows stride bytes apart.
        for (int row = 0; row < bytesPerScanLine; row++)
        {
            int z = row * stride + destinationIndex;
            int start = sourceIndex + this.lineSize * row;
            for (int x = start; x < start + length * 3; x += 3)
            {
                short y0 = (short)(source[x] & 255);
                short cr = (short)(source[x + 1] & 255);
                short cb = (short)(source[x + 2] & 255);

                // Red takes the third byte and blue the second; subtracting 0x80 centers the
                // chroma, so a byte of 128 adds nothing.
                float r = (float)(y0 + 1.402 * (cb - 0x80));
                float g = (float)(y0 - 0.34414 * (cr - 0x80) - 0.71414 * (cb - 0x80));
                float b = (float)(y0 + 1.772 * (cr - 0x80));

                float k = MathUtils.minFloat(MathUtils.minFloat(MathUtils.minFloat(1.0f, 1.0f - r / addition), 1.0f - g / addition), 1.0f - b / addition);
                // Within 0.001 of k = 1 the pixel is black and c, m, y become 0, so nothing
                // divides by 1 - k near zero.
                float c = MathUtils.abs(k - 1.0f) < 0.001 ? 0 : (1.0f - r / addition - k) / (1.0f - k);
                float m = MathUtils.abs(k - 1.0f) < 0.001 ? 0 : (1.0f - g / addition - k) / (1.0f - k);
                float y = MathUtils.abs(k - 1.0f) < 0.001 ? 0 : (1.0f - b / addition - k) / (1.0f - k);

                // With bytes 200, 128, 128, r, g and b are all 200, k is 1 - 200/255, c, m, y are
                // 0, and each of the four bytes comes out as 200.
                destination[z++] = MathUtil.castToByte(Float.valueOf(MathUtils.maxFloat(0.0f, MathUtils.minFloat(addition, addition * (1.0f - c) * (1.0f - k)))), 13);
                destination[z++] = MathUtil.castToByte(Float.valueOf(MathUtils.maxFloat(0.0f, MathUtils.minFloat(addition, addition * (1.0f - m) * (1.0f - k)))), 13);
                destination[z++] = MathUtil.castToByte(Float.valueOf(MathUtils.maxFloat(0.0f, MathUtils.minFloat(addition, addition * (1.0f - y) * (1.0f - k)))), 13);
                destination[z++] = MathUtil.castToByte(Float.valueOf(MathUtils.maxFloat(0.0f, MathUtils.minFloat(addition, addition * (1.0f - k)))), 13);
            }
        }
    }
}
