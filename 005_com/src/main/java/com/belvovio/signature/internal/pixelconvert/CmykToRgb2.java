/*
 * Converts four-byte CMYK-style pixels to three-byte pixels, row by row, inside the convertRows
 * hook declared by PixelConverter. The constructor only forwards its arguments, handing the base
 * class a copy of the area rectangle.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

public class CmykToRgb2 extends PixelConverter {
    public CmykToRgb2(int width, int height, int lineSize, PixelFormat srcFormat, Rectangle2 area, PixelFormat dstFormat, int dstLineSize) {
        super(width, height, lineSize, srcFormat, area.copy(), dstFormat, dstLineSize);
    }

    @Override
    protected void convertRows(byte[] src, int srcStart, int srcY, int width, int height, byte[] dst, int dstStart, int dstStride) {
        this.srcFormat.getComponentCount();

        for(int row = 0; row < height; ++row) {
            // Each row starts at a multiple of the stride rather than the width, so any padding at
            // the end of a row is skipped.
            int srcIndex = srcStart + this.srcLineSize * row;
            int dstIndex = row * dstStride + dstStart;

            for(int x = 0; x < width; ++x) {
                // Each byte is inverted here and inverted again in the output formula, so the net
                // result is source channel times fourth byte over 255. For example, 128 and 128
                // give 255 × (128/255) × (128/255) ≈ 64.25, which becomes 64.
                double cyan = 1.0 - (src[srcIndex++] & 255) / 255.0;
                double magenta = 1.0 - (src[srcIndex++] & 255) / 255.0;
                double yellow = 1.0 - (src[srcIndex++] & 255) / 255.0;
                double black = 1.0 - (src[srcIndex++] & 255) / 255.0;
                // The int cast truncates toward zero, and MathUtils min/max hold the value to
                // 0..255 before it is narrowed to a byte.
                dst[dstIndex++] = (byte)(int)MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255.0 * (1.0 - cyan) * (1.0 - black)));
                dst[dstIndex++] = (byte)(int)MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255.0 * (1.0 - magenta) * (1.0 - black)));
                dst[dstIndex++] = (byte)(int)MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255.0 * (1.0 - yellow) * (1.0 - black)));
            }
        }

    }
}
