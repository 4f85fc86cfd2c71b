/*
 * Converts four-byte pixels into three-byte luma and chroma pixels in two stages. Each pixel's
 * four inverted components are recombined into red, green and blue bytes. Those bytes are then
 * turned into Y, Cb and Cr with integer arithmetic from a table the constructor fills once. Each
 * table block holds one coefficient times every byte value in 16.16 fixed point, so one output
 * component costs three lookups, two additions and a shift.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.common.api.shared.ms.System.MathUtils;

public class RgbToYccConverter extends PixelConverter {
    /**
     * Eight blocks of 256 entries; block n for byte value v sits at index n * 256 + v.
     */
    private final int[] conversionTable;

    public RgbToYccConverter(int width, int height, int srcLineSize, PixelFormat srcFormat, Rectangle2 intersection, PixelFormat destFormat, int destLineSize) {
        super(width, height, srcLineSize, srcFormat, intersection.copy(), destFormat, destLineSize);

        conversionTable = new int[8 << 8];
        for (int i = 0; i <= 255; i++) {
            conversionTable[i + (0 << 8)] = toFixedPoint(0.299) * i;
            conversionTable[i + (1 << 8)] = toFixedPoint(0.587) * i;
            // 128 << 8 is one half in 16.16, so the Y sum rounds to nearest instead of truncating
            // when it is shifted right by 16.
            conversionTable[i + (2 << 8)] = toFixedPoint(0.114) * i + (128 << 8);
            conversionTable[i + (3 << 8)] = -toFixedPoint(0.16874) * i;
            conversionTable[i + (4 << 8)] = -toFixedPoint(0.33126) * i;
            // Block 5 adds the 128 chroma offset plus just under one half for rounding, and it is
            // used for both Cb and Cr.
            conversionTable[i + (5 << 8)] = toFixedPoint(0.5) * i + (128 << 16) + (128 << 8) - 1;
            conversionTable[i + (6 << 8)] = -toFixedPoint(0.41869) * i;
            conversionTable[i + (7 << 8)] = -toFixedPoint(0.08131) * i;
        }
    }

    /**
     * Rounds to 16.16 fixed point, so 0.299 becomes 19595 and 0.587 becomes 38470.
     */
    private static int toFixedPoint(double x) {
        return (int)(x * 65536d + 0.5d);
    }

    @Override
    protected void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight,
                               byte[] outputData, int dataOffset, int bytesPerRow) {
        for (int i = 0; i < rectHeight; ++i) {
            int lineOffset = firstByteOffset + i * srcLineSize;
            int inferiorColorIndex = i * bytesPerRow + dataOffset;

            for (int j = 0; j < rectWidth; ++j) {
                // The pixel stride is the source format's component count, and four bytes are read
                // from each pixel.
                int inputOffset = j * srcFormat.getComponentCount() + lineOffset;

                double c = 1 - (data[inputOffset++] & 0xFF) / 255.0,
                    m = 1 - (data[inputOffset++] & 0xFF) / 255.0,
                    y = 1 - (data[inputOffset++] & 0xFF) / 255.0,
                    k = 1 - (data[inputOffset++] & 0xFF) / 255.0;

                // Since 1 - c and 1 - k are the original bytes over 255, each color is the source
                // byte times the fourth byte over 255, truncated; bytes 200 and 255 give about
                // 200. A value of 255 stores -1 in a byte, which & 0xFF restores to 255 below.
                byte r = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 0xFF * (1 - c) * (1 - k)));
                byte g = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 0xFF * (1 - m) * (1 - k)));
                byte b = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 0xFF * (1 - y) * (1 - k)));

                // Example: white (255, 255, 255) makes the Y sum 255 * 65536 + 32768, which shifts
                // down to 255.
                outputData[inferiorColorIndex++] = (byte)((conversionTable[(r & 0xFF) + (0 << 8)] + conversionTable[(g & 0xFF) + (1 << 8)] + conversionTable[(b & 0xFF) + (2 << 8)]) >> 16);
                // Cb's three fixed-point coefficients sum to zero, so any gray input gives exactly
                // 128.
                outputData[inferiorColorIndex++] = (byte)((conversionTable[(r & 0xFF) + (3 << 8)] + conversionTable[(g & 0xFF) + (4 << 8)] + conversionTable[(b & 0xFF) + (5 << 8)]) >> 16);
                // Block 5 also supplies the 0.5 * r term and the 128 offset for Cr, and with
                // blocks 6 and 7 the sum again cancels for gray, so white becomes (255, 128, 128).
                outputData[inferiorColorIndex++] = (byte)((conversionTable[(r & 0xFF) + (5 << 8)] + conversionTable[(g & 0xFF) + (6 << 8)] + conversionTable[(b & 0xFF) + (7 << 8)]) >> 16);
            }
        }
    }
}
