/*
 * Converts 3-byte pixels, read as blue, green and red, into three bytes of luma, blue-difference
 * chroma and red-difference chroma using fixed-point lookup tables. The constructor fills eight
 * 256-entry blocks with coefficient times value. convertLine adds three entries for each output
 * byte and shifts right by 16 to drop the fraction.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class YCbCr24ToRgb24 extends BitDepthConverter {
    /**
     * Blocks start at 0, 256 and 512 for luma; 768, 1024 and 1280 for blue chroma; and 1280, 1536
     * and 1792 for red chroma, with the 0.5 block shared by both chroma sums.
     */
    private final int[] yccTable = new int[2048];

    public YCbCr24ToRgb24(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) {
        super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride);
        // Fixed-point (16.16) coefficient tables, one block of 256 entries per coefficient.
        for (int value = 0; value <= 255; value++) {
            this.yccTable[value + 0] = toFixed(0.299D) * value;
            this.yccTable[value + 256] = toFixed(0.587D) * value;
            // The 32768 added to this block is 0.5 in 16.16 form, so the luma sum is rounded
            // rather than truncated by the shift.
            this.yccTable[value + 512] = toFixed(0.114D) * value + 32768;
            this.yccTable[value + 768] = -toFixed(0.16874D) * value;
            this.yccTable[value + 1024] = -toFixed(0.33126D) * value;
            // 8388608 is 128 << 16, which centres both chroma results on 128, and 32768 - 1 adds
            // just under one half for rounding.
            this.yccTable[value + 1280] = toFixed(0.5D) * value + 8388608 + 32768 - 1;
            this.yccTable[value + 1536] = -toFixed(0.41869D) * value;
            this.yccTable[value + 1792] = -toFixed(0.08131D) * value;
        }
    }

    /**
     * Rounds a coefficient to 16.16 fixed point; for example 0.299 * 65536 + 0.5 = 19595.76, which
     * becomes 19595.
     */
    private static int toFixed(double value) { return (int)(value * 65536.0D + 0.5D); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        int i = 0;
        int destIndex = 0;
        for (int j = 0; j < lineCount; j++) {
            int position = sourceOffset + this.sourceLineSize * j;
            // The destination index is reset from destinationOffset for every row, so padding
            // between rows is left alone.
            destIndex = destinationOffset + destinationLineSize * j;
            for (int x = 0; x < pixelCount; x++) {
                byte blue = source[position++];
                byte green = source[position++];
                byte red = source[position++];
                // White (255, 255, 255): the luma coefficients add up to 19595 + 38470 + 7471 =
                // 65536, so the total is 65536 * 255 + 32768 and the shift gives 255.
                byte luma = (byte)(this.yccTable[(red & 0xFF) + 0] + this.yccTable[(green & 0xFF) + 256] + this.yccTable[(blue & 0xFF) + 512] >> 16);
                // For any gray pixel the chroma coefficients cancel (-11059 - 21709 + 32768 = 0),
                // which leaves 8421375 >> 16 = 128.
                byte chromaBlue = (byte)(this.yccTable[(red & 0xFF) + 768] + this.yccTable[(green & 0xFF) + 1024] + this.yccTable[(blue & 0xFF) + 1280] >> 16);
                // The red-chroma coefficients also cancel for gray (32768 - 27439 - 5329 = 0), so
                // gray input again gives 128.
                byte chromaRed = (byte)(this.yccTable[(red & 0xFF) + 1280] + this.yccTable[(green & 0xFF) + 1536] + this.yccTable[(blue & 0xFF) + 1792] >> 16);
                destination[destIndex++] = luma;
                destination[destIndex++] = chromaBlue;
                destination[destIndex++] = chromaRed;
            }
        }
    }
}
