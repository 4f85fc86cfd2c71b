package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.c.a.cad.internal.helpers.MathHelper;
import com.belvovio.signature.internal.c.a.cad.internal.conversion.NumberConverter;

/**
 * Converts RGB to CMYK.
 */
public class RgbToCmykConverter extends PixelConverter {

    /**
     * Each 3-byte source pixel becomes 4 destination bytes. Source rows start sourceRowStride bytes
     * apart and destination rows destRowOffset bytes apart.
     */
    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {

        // Show source buffer with basic (standard JPEG) RGB conversion

        //   R = Y +1.402 (Cr-128)
        //   G = Y -0.34414 (Cb-128) -0.71414 (Cr-128)
        //   B = Y + 1.772 (Cb-128)
        //   Cmyk.C = 1 - R/255;
        //   Cmyk.M = 1 - G/255;
        //   Cmyk.Y = 1 - B/255;

        for (int row = 0; row < height; row++) {
            int start = sourceRowIndex + row * sourceRowStride;
            int destinationIndex = destRowIndex + row * destRowOffset;

            for (int sourceBufferIndex = start; sourceBufferIndex < start + width * 3; sourceBufferIndex += 3) {
                short y = NumberConverter.toShort(Byte.valueOf(sourceBuffer[sourceBufferIndex]), 6);
                short cb = NumberConverter.toShort(Byte.valueOf(sourceBuffer[sourceBufferIndex + 1]), 6);
                short cr = NumberConverter.toShort(Byte.valueOf(sourceBuffer[sourceBufferIndex + 2]), 6);

                // YCbCr to RGB
                float red = (float) (y + 1.402 * (cr - 128));
                // Red, green and blue are not clamped here, so c, m and yk can fall outside 0..1.
                // Only the final bytes are clamped.
                float green = (float) (y - 0.34414 * (cb - 128) - 0.71414 * (cr - 128));
                float blue = (float) (y + 1.772 * (cb - 128));

                // RGB to CMYK
                float cC, cM, cY;
                float c, m, yk, k; // temporary buffers

                // K is the smallest of c, m and yk, capped at 1.
                c = (1 - red / 255);
                m = (1 - green / 255);
                yk = (1 - blue / 255);
                k = MathHelper.min(MathHelper.min(MathHelper.min(1.0F, c), m), yk); // get the min value

                // Near black, 1-k is about zero, so the chroma inks are forced to 0 to avoid
                // dividing by it.
                if (MathHelper.abs(k - 1.0F) < 0.001) {
                    cC = 0;
                    cM = 0;
                    cY = 0;
                } else {
                    cC = (c - k) / (1 - k);
                    cM = (m - k) / (1 - k);
                    cY = (yk - k) / (1 - k);
                }

                // The stored bytes are inverted, 255*(1-ink). Example: red 255, green 0, blue 0
                // gives the bytes 255, 0, 0, 255.
                byte cmykPixel1 = NumberConverter.toByte(Float.valueOf(MathHelper.max(0.0F, MathHelper.min(255.0F, (255 * (1 - cC) * (1 - k))))), 13);
                byte cmykPixel2 = NumberConverter.toByte(Float.valueOf(MathHelper.max(0.0F, MathHelper.min(255.0F, (255 * (1 - cM) * (1 - k))))), 13);
                byte cmykPixel3 = NumberConverter.toByte(Float.valueOf(MathHelper.max(0.0F, MathHelper.min(255.0F, (255 * (1 - cY) * (1 - k))))), 13);
                byte cmykPixel4 = NumberConverter.toByte(Float.valueOf(MathHelper.max(0.0F, MathHelper.min(255.0F, (255 * (1 - k))))), 13);

                destBuffer[destinationIndex++] = cmykPixel1; // cyan
                destBuffer[destinationIndex++] = cmykPixel2; // magenta
                destBuffer[destinationIndex++] = cmykPixel3; // yellow
                destBuffer[destinationIndex++] = cmykPixel4; // key
            }
        }
    }
}
