/*
 * Turns 4-byte Y, Cb, Cr, K pixels into 4-byte C, M, Y, K pixels: the first three bytes go through
 * a YCbCr-to-RGB formula, each result is subtracted from 255 and clamped to 0..255, and the fourth
 * byte is copied unchanged. It keeps no state of its own.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.c.a.cad.internal.helpers.MathHelper;

/**
 * Converts Ycck color space to Cmyk;
 */
public class YcckToCmykConverter extends PixelConverter {

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        for (int row = 0; row < height; row++) {
            int sourcePixel = sourceRowIndex + row * sourceRowStride;
            int destIndex = destRowIndex + row * destRowOffset;

            // RGB from YcbKcr
            //  R  = Y + 1.40200 * Cr - 179.456
            //  G  = Y - 0.34414 * Cb - 0.71414 * Cr + 135.45984
            //  B  = Y + 1.77180 * Cb - 226.816

            for (int col = 0; col < width; col++) {
                int y = sourceBuffer[sourcePixel++] & 255;
                int cb = sourceBuffer[sourcePixel++] & 255;
                int cr = sourceBuffer[sourcePixel++] & 255;
                // K is kept as a raw byte without masking because it is written back out as is.
                byte k = sourceBuffer[sourcePixel++];

                double cIndex = 255d;

                // Get cyan component
                cIndex -= (y + 1.402d * cr - 179.456d);
                // For example, y = 128 and cr = 128 give 128 + 179.456 - 179.456 = 128, so cyan =
                // 255 - 128 = 127.
                double cyan = MathHelper.max(0.0, MathHelper.min(255.0, cIndex));

                // Get magenta component
                cIndex = 255d;
                // 135.45984 equals 128 * (0.34414 + 0.71414), which folds the centring of Cb and
                // Cr into one constant.
                cIndex -= (y - 0.34414d * cb - 0.71414d * cr + 135.45984d);
                double magenta = MathHelper.max(0.0, MathHelper.min(255.0, cIndex));

                // Get yellow component
                cIndex = 255d;
                cIndex -= (y + 1.7718d * cb - 226.816d);
                double yellow = MathHelper.max(0.0, MathHelper.min(255.0, cIndex));

                destBuffer[destIndex++] = (byte) ((int) cyan & 255);
                destBuffer[destIndex++] = (byte) ((int) magenta & 255);
                destBuffer[destIndex++] = (byte) ((int) yellow & 255);
                destBuffer[destIndex++] = k;
            }
        }
    }
}
