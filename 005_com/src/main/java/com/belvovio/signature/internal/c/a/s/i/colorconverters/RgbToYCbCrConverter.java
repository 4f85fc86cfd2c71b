/*
 * Converts each RGB pixel of a row to Y, Cb and Cr bytes using 16.16 fixed-point lookup tables
 * built once in the constructor. The output array must hold exactly three bytes per pixel, and it
 * is checked before any byte is written.
 */
package com.belvovio.signature.internal.c.a.s.i.colorconverters;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanDecoder;

/**
 * Converts a pixel row from RGB color space to YCbCr color space.
 */
public class RgbToYCbCrConverter extends ScanDecoder {
    /**
     * Eight 256-entry sections: 0 to 2 give Y terms, 3 to 5 give Cb terms and 6 to 7 give Cr
     * terms, each as channel value times coefficient in 16.16 fixed point.
     */
    private final int[] lookupTable;

    private static int toFixedPoint(double number) {
        return (int) ((number * 65536) + 0.5);
    }

    public RgbToYCbCrConverter(ByteRowFilter outputSink) {
        this.outputSink = outputSink;
        this.blockInfo = PixelFormat.createYCbCr();

        this.lookupTable = new int[256 * 8];
        for (int i = 0; i <= 255; i++) {
            // Gray
            this.lookupTable[i + 256 * 0] = toFixedPoint(0.29900) * i;
            this.lookupTable[i + 256 * 1] = toFixedPoint(0.58700) * i;
            this.lookupTable[i + 256 * 2] = toFixedPoint(0.11400) * i + 32768;
            // Cb
            this.lookupTable[i + 256 * 3] = -toFixedPoint(0.16874) * i;
            this.lookupTable[i + 256 * 4] = -toFixedPoint(0.33126) * i;
            // The 8388608 is 128 << 16, which centers the chroma on 128, and 32767 rounds the
            // result. Cb's blue weight and Cr's red weight are both 0.5, so this one section
            // serves both.
            this.lookupTable[i + 256 * 5] = toFixedPoint(0.50000) * i + 8388608 + 32768 - 1;
            // Cr
            this.lookupTable[i + 256 * 6] = -toFixedPoint(0.41869) * i;
            this.lookupTable[i + 256 * 7] = -toFixedPoint(0.08131) * i;
        }
    }

    @Override
    protected void decodeScan(int[] pixels, byte[] data) {
        // Any other length is rejected, so an empty pixel row passes only with an empty data
        // array.
        if (pixels.length * 3 != data.length) {
            throw new IllegalArgumentException("Cannot convert colors.");
        }

        int bytePointer = 0;

        for (int pixelPointer = 0; pixelPointer < pixels.length; pixelPointer++) {
            final int param = pixels[pixelPointer];
            byte r8bit = (byte) ((param >> 16) & 0xff);
            byte g8bit = (byte) ((param >> 8) & 0xff);
            byte b8bit = (byte) (param & 0xff);

            data[bytePointer++] = (byte)
                    (lookupTable[(r8bit & 0xFF) + 256 * 0] +
                     lookupTable[(g8bit & 0xFF) + 256 * 1] +
                     lookupTable[(b8bit & 0xFF) + 256 * 2]
                    >> 16);
            // For white, -11059 - 21709 + 32768 is 0, so the sum is only the offset, 8421375, and
            // shifting right by 16 gives Cb = 128.
            data[bytePointer++] = (byte)
                    (lookupTable[(r8bit & 0xFF) + 256 * 3] +
                     lookupTable[(g8bit & 0xFF) + 256 * 4] +
                     lookupTable[(b8bit & 0xFF) + 256 * 5]
                    >> 16);
            // Section 5 is reused here for the red term; for white, 32768 - 27439 - 5329 is 0, so
            // Cr is also 128.
            data[bytePointer++] = (byte)
                    (lookupTable[(r8bit & 0xFF) + 256 * 5] +
                     lookupTable[(g8bit & 0xFF) + 256 * 6] +
                     lookupTable[(b8bit & 0xFF) + 256 * 7]
                    >> 16);
        }
    }
}
