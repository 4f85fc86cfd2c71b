/*
 * Unpacks two-byte pixels that hold three 5-bit fields into four-byte pixels. Each field is scaled
 * to 0..255, and 0xFF is appended as the fourth byte.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class Rgb555ToRgba extends PixelConverter {
    public Rgb555ToRgba(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        for(int row = 0; row < height; ++row) {
            int rowStart = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                int byteOffset = x * 2;
                // The first byte is the low half, so the pair is read little-endian. Bit 15 falls
                // outside all three masks and is ignored.
                int packed = src[byteOffset + rowStart] & 255 | (src[byteOffset + rowStart + 1] & 255) << 8;
                // Each 5-bit field v becomes (int)(v × 255/31 + 0.5): 31 gives 255, 16 gives 131.6
                // + 0.5 → 132, and 0 gives 0.
                byte red = (byte)(int)(255.0 / 31.0 * ((packed & 31744) >> 10) + 0.5);
                byte green = (byte)(int)(255.0 / 31.0 * ((packed & 992) >> 5) + 0.5);
                byte blue = (byte)(int)(255.0 / 31.0 * (packed & 31) + 0.5);
                // The field from bits 0–4 is written first and the one from bits 10–14 third, so
                // the output reverses the bit order of the fields.
                dst[dstIndex++] = blue;
                dst[dstIndex++] = green;
                dst[dstIndex++] = red;
                dst[dstIndex++] = -1;
            }
        }

    }
}
