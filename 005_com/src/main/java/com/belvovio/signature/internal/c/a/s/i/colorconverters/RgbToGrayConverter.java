/*
 * Computes 8-bit luma for each RGB pixel of a row using fixed-point tables built once in the
 * constructor, and writes one byte per pixel. Each channel's weighted term is a table lookup, so a
 * pixel costs three lookups, two adds and one shift.
 */
package com.belvovio.signature.internal.c.a.s.i.colorconverters;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanDecoder;

/**
 * Converts a pixel row from RGB color space to 8-bit grayscale color space.
 */
public class RgbToGrayConverter extends ScanDecoder {
    /**
     * Holds eight sections of 256 entries; entry i + 256 * n is channel value i times coefficient
     * n in 16.16 fixed point. decodeScan reads only sections 0 to 2.
     */
    private final int[] lookupTable;

    /**
     * Rounds to the nearest 1/65536; for example, 0.299 becomes 19595.
     */
    private static int toFixedPoint(double number) {
        return (int) ((number * 65536) + 0.5);
    }

    public RgbToGrayConverter(ByteRowFilter outputSink) {
        this.outputSink = outputSink;
        this.blockInfo = PixelFormat.createGrayscale();

        this.lookupTable = new int[256 * 8];
        for (int i = 0; i <= 255; i++) {
            // Gray
            this.lookupTable[i + 256 * 0] = toFixedPoint(0.29900) * i;
            this.lookupTable[i + 256 * 1] = toFixedPoint(0.58700) * i;
            // The added 32768 is half of 1 << 16, so the final >> 16 rounds to the nearest integer
            // instead of truncating.
            this.lookupTable[i + 256 * 2] = toFixedPoint(0.11400) * i + 32768;
            // Cb
            this.lookupTable[i + 256 * 3] = -toFixedPoint(0.16874) * i;
            this.lookupTable[i + 256 * 4] = -toFixedPoint(0.33126) * i;
            this.lookupTable[i + 256 * 5] = toFixedPoint(0.50000) * i + 8388608 + 32768 - 1;
            // Cr
            this.lookupTable[i + 256 * 6] = -toFixedPoint(0.41869) * i;
            this.lookupTable[i + 256 * 7] = -toFixedPoint(0.08131) * i;
        }
    }

    @Override
    protected void decodeScan(int[] pixels, byte[] data) {
        int bytePointer = 0;

        for (int pixelPointer = 0; pixelPointer < pixels.length; pixelPointer++) {
            final int param = pixels[pixelPointer];
            byte r8bit = (byte) ((param >> 16) & 0xff);
            byte g8bit = (byte) ((param >> 8) & 0xff);
            byte b8bit = (byte) (param & 0xff);

            // For white, the three coefficients sum to 65536, so 65536 * 255 + 32768 = 16744448,
            // and shifting right by 16 gives 255. data needs at least pixels.length bytes.
            data[bytePointer++] = (byte)
                    (lookupTable[(r8bit & 0xFF) + 256 * 0] +
                     lookupTable[(g8bit & 0xFF) + 256 * 1] +
                     lookupTable[(b8bit & 0xFF) + 256 * 2]
                    >> 16);
        }
    }
}
