/*
 * Adds YCCK handling on top of a CMYK profile color space built from the SWOP device profile and
 * the system working profile. Float values are turned from YCbCr plus K into inverted RGB, which
 * is CMY, plus K before the profile transform, and back again after it. The byte methods do the
 * same matrix step on 4-byte pixels without using any profile.
 */
package com.belvovio.signature.internal.colorspace;

import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class YcckColorSpace extends ProfileColorSpace {
    public YcckColorSpace() {
        super(IccProfiles.getSwopProfile(), IccProfiles.getSystemProfile());
    }

    @Override
    public float[] toRGB(float[] floats) {
        float Y = floats[0];
        float Cb = floats[1];
        float Cr = floats[2];
        float K = floats[3];

        float[] ycck = new float[4];

        // Each channel is clamped to [0, 1] and then subtracted from 1. The constants are the byte
        // offsets scaled to floats, for example 1.402 × 128/255 ≈ 0.70375. So a white pixel with
        // Y=1 and Cb=Cr=128/255 gives 1 + 0.70375 − 0.703749 ≈ 1, which inverts to a CMY value of
        // 0.
        ycck[0] = 1.0f - MathUtils.maxFloat(0, MathUtils.minFloat(1, 1f * Y + 0 * Cb + 1.402f * Cr + -0.703749f));
        ycck[1] = 1.0f - MathUtils.maxFloat(0, MathUtils.minFloat(1, 1f * Y + -0.34414f * Cb + -0.71414f * Cr + 0.5312151f));
        ycck[2] = 1.0f - MathUtils.maxFloat(0, MathUtils.minFloat(1, 1f * Y + 1.7718f * Cb + 0 * Cr + -0.8894745f));
        ycck[3] = K;

        return super.toRGB(ycck);
    }

    @Override
    public float[] fromRGB(float[] floats) {
        // The profile conversion runs first and the inverse matrix second. K passes through
        // unchanged, and each of the other three channels is clamped to [0, 1] and subtracted from
        // 1.
        float[] cmyk = super.fromRGB(floats);

        float C = cmyk[0];
        float M = cmyk[1];
        float Y = cmyk[2];
        float K = cmyk[3];

        float[] ycck = new float[4];

        ycck[0] = 1.0f - MathUtils.maxFloat(0, MathUtils.minFloat(1f, 0.299f * C + 0.587f * M + 0.114f * Y + 0));
        ycck[1] = 1.0f - MathUtils.maxFloat(0, MathUtils.minFloat(1f, -0.16874f * C + -0.33126f * M + 0.5f * Y + .5019608f));
        ycck[2] = 1.0f - MathUtils.maxFloat(0, MathUtils.minFloat(1f, 0.5f * C + -0.41869f * M + -0.08131f * Y + .5019608f));
        ycck[3] = K;

        return ycck;
    }

    /**
     * Processes pixelCount pixels of 4 bytes each, starting at the given offsets. The offsets are
     * local copies, so the caller's values are unchanged.
     */
    public void convertYcckToCmyk(byte[] src, int offset, byte[] dst, int dstOffset, int pixelCount) {
        for (int i = 0; i < pixelCount; i++) {
            convertYcckToCmykPixel(src, offset, dst, dstOffset);
            offset += 4;
            dstOffset += 4;
        }
    }

    public void convertYcckToCmykPixel(byte[] src, int offset, byte[] dst, int dstOffset) {
        // All three inputs are read before any write, so src and dst may be the same array at the
        // same offset. For example, Y=255 and Cb=Cr=128 give 255 + 1.402·128 − 179.456 = 255 for
        // the first channel, which inverts to 0.
        int Y = src[offset] & 0xFF;
        int Cb = src[offset + 1] & 0xFF;
        int Cr = src[offset + 2] & 0xFF;

        dst[dstOffset + 0] = (byte) (255.0f - MathUtils.maxFloat(0, MathUtils.minFloat(255f, 1f * Y + 0 * Cb + 1.402f * Cr + -179.456f)));
        dst[dstOffset + 1] = (byte) (255.0f - MathUtils.maxFloat(0, MathUtils.minFloat(255f, 1f * Y + -0.34414f * Cb + -0.71414f * Cr + 135.45984f)));
        dst[dstOffset + 2] = (byte) (255.0f - MathUtils.maxFloat(0, MathUtils.minFloat(255f, 1f * Y + 1.7718f * Cb + 0 * Cr + -226.816f)));
        dst[dstOffset + 3] = src[offset + 3];
    }

    public void convertCmykToYcck(byte[] src, int offset, byte[] dst, int dstOffset, int pixelCount) {
        for (int i = 0; i < pixelCount; i++) {
            convertCmykToYcckPixel(src, offset, dst, dstOffset);
            offset += 4;
            dstOffset += 4;
        }
    }

    public void convertCmykToYcckPixel(byte[] src, int offset, byte[] dst, int dstOffset) {
        int C = src[offset] & 0xFF;
        int M = src[offset + 1] & 0xFF;
        int Y = src[offset + 2] & 0xFF;

        dst[dstOffset] = (byte) (255.0f - MathUtils.maxFloat(0, MathUtils.minFloat(255f, 0.299f * C + 0.587f * M + 0.114f * Y + 0)));
        dst[dstOffset + 1] = (byte) (255.0f - MathUtils.maxFloat(0, MathUtils.minFloat(255f, -0.16874f * C + -0.33126f * M + 0.5f * Y + 128)));
        dst[dstOffset + 2] = (byte) (255.0f - MathUtils.maxFloat(0, MathUtils.minFloat(255f, 0.5f * C + -0.41869f * M + -0.08131f * Y + 128)));
        dst[dstOffset + 3] = src[offset + 3];
    }
}
