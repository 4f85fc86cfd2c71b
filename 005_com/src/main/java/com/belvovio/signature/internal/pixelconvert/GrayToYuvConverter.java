package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayToYuvConverter extends PixelConverter {

    public GrayToYuvConverter(int width, int height, int srcLineSize, PixelFormat srcFormat, Rectangle2 rect, PixelFormat destFormat,
                              int destLineSize) {
        super(width, height, srcLineSize, srcFormat, rect.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int srcOffset, int x, int width, int rows, byte[] dest, int destOffset,
                               int destStrideofRow) {
        // Two source bytes of the rectangle produce three destination bytes. Output rows start
        // destStrideofRow apart from destOffset.
        for (int row = 0; row < rows; row++) {
            int destIndex = destOffset + row * destStrideofRow;
            int srcIndex = srcOffset + row * srcLineSize;
            // every second source byte becomes luma, both chroma bytes get the neutral value 128
            for (int col = 0; col < width; col++, srcIndex += 2) {
                dest[destIndex] = source[srcIndex];
                // -128 as a signed byte is 0x80, i.e. 128.
                dest[destIndex + 1] = -128;
                dest[destIndex + 2] = -128;
                destIndex += 3;
            }
        }
    }
}
