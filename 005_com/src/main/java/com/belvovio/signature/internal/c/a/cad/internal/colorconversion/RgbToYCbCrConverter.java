/*
 * Converts R, G, B bytes to Y, Cb, Cr using integer fixed point. initialize must run first to fill
 * lookupTable with each weight times 0..255, scaled by 65536; convert then sums three entries per
 * output byte and shifts right by 16.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

/**
 * Converts RGB to YCbCr.
 */
class RgbToYCbCrConverter extends PixelConverter {

    /**
     * Holds eight 256-entry blocks side by side; block n for input x sits at x + n * 256.
     */
    private int[] lookupTable;

    @Override
    protected void initialize() {
        // 8 coefficient tables of 256 entries each
        int maxComponentValue = 255;
        lookupTable = new int[(maxComponentValue + 1) * 8];

        for (int x = 0; x <= maxComponentValue; x++) {
            // Accumulated values will be in 8.16 fixed point format

            // Y component
            lookupTable[x + 0 * 256] = toFixedPoint(0.299) * x;
            lookupTable[x + 1 * 256] = toFixedPoint(0.587) * x;
            // Adding 1 << 15, half of 65536, to one term makes the later >> 16 round instead of
            // truncate.
            lookupTable[x + 2 * 256] = (toFixedPoint(0.114) * x) + (1 << 15);

            // CB component
            lookupTable[x + 3 * 256] = -toFixedPoint(0.16874) * x;
            lookupTable[x + 4 * 256] = -toFixedPoint(0.33126) * x;
            // 128 << 16 lifts Cb by 128; the -1 keeps pure blue at 255, since 32768 * 255 + 32768
            // + 8388608 - 1 = 16777215 shifts to 255, not 256.
            lookupTable[x + 5 * 256] = ((toFixedPoint(0.5) * x) + (1 << 15)) + (128 << 16) - 1;

            // CR component
            lookupTable[x + 6 * 256] = -toFixedPoint(0.41869) * x;
            lookupTable[x + 7 * 256] = -toFixedPoint(0.08131) * x;
        }
    }

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        for (int row = 0; row < height; row++) {
            int sourcePixel = sourceRowIndex + row * sourceRowStride;
            int destIndex = destRowIndex + row * destRowOffset;

            for (int col = 0; col < width; col++) {
                int r = sourceBuffer[sourcePixel++] & 255;
                int g = sourceBuffer[sourcePixel++] & 255;
                int b = sourceBuffer[sourcePixel++] & 255;

                // Y component
                destBuffer[destIndex++] = (byte) ((lookupTable[r] + lookupTable[g + 256] + lookupTable[b + 512]) >> 16);

                // Cb and Cr components
                destBuffer[destIndex++] = (byte) ((lookupTable[r + 768] + lookupTable[g + 1024] + lookupTable[b + 1280]) >> 16);
                // Cr reuses block 5 for red, since Cr also weighs red by 0.5 and needs the same
                // rounding and 128 offset.
                destBuffer[destIndex++] = (byte) ((lookupTable[r + 1280] + lookupTable[g + 1536] + lookupTable[b + 1792]) >> 16);
            }
        }
    }

    private static int toFixedPoint(double value) {
        // For example, 0.299 * 65536 = 19595.264, and adding 0.5 then truncating gives 19595.
        return (int) ((value * 65536) + 0.5);
    }
}
