/*
 * Packs three-byte pixels, read as red, green and blue, into two bytes each. Every channel is
 * scaled to five bits and placed with blue in bits 0-4, green in bits 5-9 and red in bits 10-14,
 * and the low byte is written first.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class RgbToRgb555 extends GraphicsCanvas {
    public RgbToRgb555(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                       Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
    }

    @Override
    protected void convertRows(byte[] sourcePixels, int offset, int sourceY, int width, int height, byte[] dest, int outputOffset, int outputStride) {
        for (int row = 0; row < height; row++) {
            final int pos = offset + srcLineSize * row;
            final int opos = row * outputStride + outputOffset;
            int outputPos = opos;
            for (int col = 0; col < width; col++) {

                int cur = pos + col * 3;
                byte red = sourcePixels[cur++];
                byte green = sourcePixels[cur++];
                byte blue = sourcePixels[cur];
                // Example: red 255, green 0 and blue 0 give 31 << 10 = 31744 (0x7C00), written as
                // 0x00 then 0x7C. The & 0xff keeps bytes above 127 positive before the division.
                int pixelColor = 31 & (int) (((blue & 0xff) / 8.225806451612904) + 0.5) |
                        (31 & (int) (((green & 0xff) / 8.225806451612904) + 0.5)) << 5 |
                        (31 & (int) (((red & 0xff) / 8.225806451612904) + 0.5)) << 10;


                dest[outputPos++] = (byte) (pixelColor & 255);
                dest[outputPos++] = (byte) ((pixelColor & 65280) >> 8);
            }
        }
    }
}
