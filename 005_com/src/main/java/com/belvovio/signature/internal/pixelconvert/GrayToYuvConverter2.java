package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayToYuvConverter2  extends PixelConverter {
    public GrayToYuvConverter2(int width, int height, int srcLineSize, PixelFormat srcPaletteFormat,
                                 Rectangle2 intersection, PixelFormat destFormat, int destLineSize) {
        super(width, height, srcLineSize, srcPaletteFormat, intersection.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight,
                               byte[] resultBuffer, int dataOffset, int bytesPerRow) {
        int dataIdx = 0;
        // Each source byte becomes Y, and U and V are fixed at 128. Output is 3 * data.length
        // bytes written from index 0; the rectangle and offsets are not read.
        for (int c : data)
        {
            resultBuffer[dataIdx++] = (byte)c;
            resultBuffer[dataIdx++] = (byte)(255 / 2 + 1);
            resultBuffer[dataIdx++] = (byte)(255 / 2 + 1);
        }
    }
}
