/*
 * Converts each RGB pixel of a row to CMYK with black extraction and writes four bytes per pixel
 * in C, M, Y, K order. Each stored byte is the complement of the CMYK value, scaled to 0..255.
 */
package com.belvovio.signature.internal.c.a.s.i.colorconverters;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanDecoder;

/**
 * Converts a pixel row from RGB color space to CMYK color space.
 */
public class RgbToCmykConverter extends ScanDecoder {
    public RgbToCmykConverter(ByteRowFilter outputSink) {
        this.outputSink = outputSink;
        this.blockInfo = PixelFormat.createCmyk();
    }

    @Override
    protected void decodeScan(int[] pixels, byte[] data) {
        int bytePointer = 0;

        for (int pixelPointer = 0; pixelPointer < pixels.length; pixelPointer++) {
            int color = pixels[pixelPointer];
            byte r8bit = (byte) ((color >> 16) & 0xff);
            byte g8bit = (byte) ((color >> 8) & 0xff);
            byte b8bit = (byte) (color & 0xff);

            double c = 1 - (r8bit & 0xFF) / 255.0;
            double m = 1 - (g8bit & 0xFF) / 255.0;
            double y = 1 - (b8bit & 0xFF) / 255.0;
            // k is the smallest of c, m and y, which is 1 minus the brightest input channel.
            double k = MathUtils.minDouble(MathUtils.minDouble(MathUtils.minDouble(1, c), m), y);
            // Near-black pixels make 1 - k almost zero, so the division below is skipped and c, m
            // and y are set to 0.
            if (MathUtils.abs(k - 1) < 0.001) {
                c = 0;
                m = 0;
                y = 0;
            } else {
                // Pure red (255, 0, 0) gives c = 0, m = 1, y = 1, k = 0, so the stored bytes are
                // 255, 0, 0, 255.
                c = (c - k) / (1 - k);
                m = (m - k) / (1 - k);
                y = (y - k) / (1 - k);
            }

            // Convert to 8bit unsigned.
            byte c8bit = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1 - c) * (1 - k)));
            // Because 1 - c' equals (1 - c) / (1 - k), each stored C, M or Y byte equals the
            // matching input R, G or B byte, give or take floating-point error and the truncating
            // cast. The K byte equals the largest input channel.
            byte m8bit = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1 - m) * (1 - k)));
            byte y8bit = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1 - y) * (1 - k)));
            byte k8bit = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1 - k)));

            data[bytePointer++] = c8bit;
            data[bytePointer++] = m8bit;
            data[bytePointer++] = y8bit;
            data[bytePointer++] = k8bit;
        }
    }
}
