/*
 * Reads three bytes per pixel and turns each into an inverted fraction. It derives a level k from
 * their minimum and writes four bytes per pixel: the three scaled channels in reverse order,
 * followed by the scaled k.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class CmykToRgbConverter extends PixelConverter {
    public CmykToRgbConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
                              PixelFormat destinationPixelFormat, int destinationLineSize) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows, byte[] destination, int destinationStartLine, int destinationLineSize) {
        for (int y = 0; y < rows; y++) {
            int scrLine = sourceStartLine + srcLineSize * y;
            int dstLine = destinationStartLine + y * destinationLineSize;
            int scrPos = scrLine;
            int dstPos = dstLine;

            for (int x = 0; x < pixelsWidth; x++) {
                // Each byte maps to 1 - value/255, so 0 gives 1.0 and 255 gives 0.0.
                double c = 1 - ((source[scrPos++] & 0xff) / 255.0);
                double m = 1 - ((source[scrPos++] & 0xff) / 255.0);
                double y_ = 1 - ((source[scrPos++] & 0xff) / 255.0);

                // k becomes the smallest of the three inverted values, starting from the upper
                // bound 1.
                double k = 1;
                k = MathUtils.minDouble(k, y_);
                k = MathUtils.minDouble(k, m);
                k = MathUtils.minDouble(k, c);

                double r = 0;
                double g = 0;
                double b = 0;

                // When k is within 0.001 of 1, the division below would be by nearly zero, so the
                // channels are forced to 0. All-zero source bytes take this branch.
                if (MathUtils.abs(k - 1) < 0.001) {
                    r = 0;
                    g = 0;
                    b = 0;
                } else {
                    // Example: source bytes 0, 255, 255 give c = 1, m = 0, y_ = 0 and k = 0, so r
                    // = 1, g = 0 and b = 0.
                    r = (c - k) / (1 - k);
                    g = (m - k) / (1 - k);
                    b = (y_ - k) / (1 - k);
                }

                //Saturate
                r = MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255 * r));
                g = MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255 * g));
                b = MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255 * b));
                k = MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, 255 * k));

                // The cast truncates the double, so 127.9 becomes 127. The example above writes 00
                // 00 FF 00, and all-zero input writes 00 00 00 FF.
                destination[dstPos++] = (byte) b;
                destination[dstPos++] = (byte) g;
                destination[dstPos++] = (byte) r;
                destination[dstPos++] = (byte) k;
            }
        }
    }
}
