/*
 * Converts rows of 4-byte CMYK source pixels into 4-byte destination pixels whose fourth byte is
 * always 0xFF. It is the per-row hook that ColorConverterBase.convert calls once it has checked
 * the buffers and computed the destination bytes per row.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.bundled.thirdparty.cad.internal.imaging.core.numeric.MathUtil;

public class CmykToArgbConverter extends ColorConverterBase {

    @Override
    protected void convertLine(byte[] dataBytes, int dataOffset, int srcBitOffset, int width, int height, byte[] destinationData, int destOffset, int length) {
        for (int y = 0; y < height; y++) {
            // Source rows are lineSize bytes apart, while destination rows advance by length, the
            // span byte count that convert passes in.
            int srcRow = dataOffset + lineSize * y;
            int destIndex = y * length + destOffset;
            for (int x = 0; x < width; x++) {
                // The pixel stride is the channel count of indexFormat, yet four bytes are always
                // read, so that format is expected to have four channels.
                int srcOffset = x * indexFormat.getChannelsCount() + srcRow;

                double cRelative = (double)(dataBytes[srcOffset++] & 0xFF) / 255;
                double mRelative = (double)(dataBytes[srcOffset++] & 0xFF) / 255;
                double yRelative = (double)(dataBytes[srcOffset++] & 0xFF) / 255;
                double kRelative = (double)(dataBytes[srcOffset++] & 0xFF) / 255;

                // These inversions cancel the 1 - x in the output, so each output byte is channel
                // * K / 255; for example C=255 and K=128 give about 128.
                cRelative = 1 - cRelative;
                mRelative = 1 - mRelative;
                yRelative = 1 - yRelative;
                kRelative = 1 - kRelative;

                destinationData[destIndex++] = MathUtil.toByteValue(clamp(255 * (1 - cRelative) * (1 - kRelative), 0, 255));
                destinationData[destIndex++] = MathUtil.toByteValue(clamp(255 * (1 - mRelative) * (1 - kRelative), 0, 255));
                destinationData[destIndex++] = MathUtil.toByteValue(clamp(255 * (1 - yRelative) * (1 - kRelative), 0, 255));
                destinationData[destIndex++] = (byte) 0xFF;
            }
        }
    }

    private static double clamp(double x, double a, double b) {
        return x < a ? a : (x > b ? b : x);
    }
}
