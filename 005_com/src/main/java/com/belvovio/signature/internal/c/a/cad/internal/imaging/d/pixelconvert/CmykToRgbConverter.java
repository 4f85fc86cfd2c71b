/*
 * Converts rows of 4-byte CMYK source pixels into 3-byte destination pixels for
 * ColorConverterBase.convert. It uses the same per-channel formula as the ARGB variant but writes
 * no fourth byte.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.bundled.thirdparty.cad.internal.imaging.core.numeric.MathUtil;

public class CmykToRgbConverter extends ColorConverterBase{

    @Override
    protected void convertLine(byte[] data, int dataOffset, int srcBitOffset, int width, int height, byte[] destinationData, int destOffset, int length) {
        indexFormat.getChannelsCount();
        for (int y = 0; y < height; y++) {
            int srcRow = dataOffset + lineSize * y;
            int destIndex = y * length + destOffset;
            // Source pixels are read as one contiguous run of four bytes each from the row start,
            // whatever the channel count.
            int srcOffset = srcRow;
            for (int x = 0; x < width; x++) {
                double cRelative = (double)(data[srcOffset++] & 0xFF) / 255;
                double mRelative = (double)(data[srcOffset++] & 0xFF) / 255;
                double yRelative = (double)(data[srcOffset++] & 0xFF) / 255;
                double kRelative = (double)(data[srcOffset++] & 0xFF) / 255;

                // These inversions cancel against the 1 - x below, so each output byte is channel
                // * K / 255: C=M=Y=255 with K=0 yields 0, 0, 0.
                cRelative = 1 - cRelative;
                mRelative = 1 - mRelative;
                yRelative = 1 - yRelative;
                kRelative = 1 - kRelative;

                destinationData[destIndex++] = MathUtil.toByteValue(clamp(255 * (1 - cRelative) * (1 - kRelative), 0, 255));
                destinationData[destIndex++] = MathUtil.toByteValue(clamp(255 * (1 - mRelative) * (1 - kRelative), 0, 255));
                destinationData[destIndex++] = MathUtil.toByteValue(clamp(255 * (1 - yRelative) * (1 - kRelative), 0, 255));
            }
        }
    }

    /**
     * Limits x to [a, b]; 255 times a product of two values in [0, 1] already lies in that range.
     */
    private static double clamp(double x, double a, double b) {
        return x < a ? a : (x > b ? b : x);
    }
}
