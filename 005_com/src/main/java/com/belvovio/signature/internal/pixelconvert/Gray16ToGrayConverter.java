/*
 * Copies the bytes at even indexes of the input array into consecutive output bytes, so each
 * two-byte sample keeps only its first byte.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Gray16ToGrayConverter extends PixelConverter {
    public Gray16ToGrayConverter(int width, int height, int srcLineSize, PixelFormat srcFormat,
            Rectangle2 intersection, PixelFormat destFormat, int destLineSize) {
        super(width, height, srcLineSize, srcFormat, intersection.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight,
            byte[] resultBuffer, int dataOffset, int bytesPerRow) {
        // The loop bounds come from data.length alone and output starts at index 0. A 6-byte array
        // writes output indexes 0, 1 and 2, and an odd length such as 7 also copies its last byte.
        int dataIdx = 0;
        // Keep every second byte of the source.
        for (int i = 0; i < data.length; i += 2) {
            resultBuffer[dataIdx++] = data[i];
        }
    }
}
