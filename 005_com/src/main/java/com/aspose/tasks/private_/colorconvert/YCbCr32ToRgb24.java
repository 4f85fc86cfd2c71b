/*
 * Converts 4-byte pixels, read as blue, green, red and a skipped fourth byte, into three bytes of
 * luma and two chroma values. Precomputed 16.16 tables built in the constructor turn each output
 * byte into three array reads, an addition and a 16-bit right shift, with no floating point per
 * pixel.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class YCbCr32ToRgb24 extends BitDepthConverter {
    /**
     * Eight 256-entry blocks: 0, 256 and 512 feed luma; 768, 1024 and 1280 feed blue chroma; 1280,
     * 1536 and 1792 feed red chroma.
     */
    private final int[] yccTable = new int[2048];

    public YCbCr32ToRgb24(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) {
        super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride);
        // Fixed-point (16.16) coefficient tables, one block of 256 entries per coefficient.
        for (int value = 0; value <= 255; value++) {
            this.yccTable[value + 0] = toFixed(0.299D) * value;
            this.yccTable[value + 256] = toFixed(0.587D) * value;
            // Adding 32768 (half of 65536) makes the later shift round the luma sum to the nearest
            // integer.
            this.yccTable[value + 512] = toFixed(0.114D) * value + 32768;
            this.yccTable[value + 768] = -toFixed(0.16874D) * value;
            this.yccTable[value + 1024] = -toFixed(0.33126D) * value;
            // The constant adds 128 << 16 to centre chroma on 128, plus 32767 for rounding.
            this.yccTable[value + 1280] = toFixed(0.5D) * value + 8388608 + 32768 - 1;
            this.yccTable[value + 1536] = -toFixed(0.41869D) * value;
            this.yccTable[value + 1792] = -toFixed(0.08131D) * value;
        }
    }

    /**
     * Rounds a coefficient to 16.16 fixed point; for example 0.5 gives exactly 32768.
     */
    private static int toFixed(double value) { return (int)(value * 65536.0D + 0.5D); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        for (int i = 0; i < lineCount; i++) {
            int rowStart = sourceOffset + this.sourceLineSize * i;
            int destIndex = i * destinationLineSize + destinationOffset;
            int position = rowStart;
            for (int x = 0; x < pixelCount; x++) {
                byte blue = source[position++];
                byte green = source[position++];
                byte red = source[position++];
                // The fourth source byte is stepped over and takes no part in the conversion.
                position++;
                // Example: black (0, 0, 0) leaves only the 32768 rounding term, and 32768 >> 16 =
                // 0.
                byte luma = (byte)(this.yccTable[(red & 0xFF) + 0] + this.yccTable[(green & 0xFF) + 256] + this.yccTable[(blue & 0xFF) + 512] >> 16);
                // Chroma stays within a byte: blue 255 alone gives 32768 * 255 + 8421375 =
                // 16777215, and 16777215 >> 16 = 255.
                byte chromaBlue = (byte)(this.yccTable[(red & 0xFF) + 768] + this.yccTable[(green & 0xFF) + 1024] + this.yccTable[(blue & 0xFF) + 1280] >> 16);
                // Example: red 255 alone gives 32768 * 255 + 8421375 = 16777215 here too, which
                // shifts to 255.
                byte chromaRed = (byte)(this.yccTable[(red & 0xFF) + 1280] + this.yccTable[(green & 0xFF) + 1536] + this.yccTable[(blue & 0xFF) + 1792] >> 16);
                destination[destIndex++] = luma;
                destination[destIndex++] = chromaBlue;
                // Three bytes are written per pixel against four read, so destinationLineSize must
                // allow pixelCount * 3 bytes per row.
                destination[destIndex++] = chromaRed;
            }
        }
    }
}
