package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.imaging.core.drawing.internal.icc.FillFormat;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Provides CMYK colorspace conversion routines.
 */
public final class CmykConverter {
    /**
     * Converts TIFF argb32 buffer to TIFF cmyk32 buffer. RGB to CMYK transformation is based on direct white-inverting transformation algorithm.
     * 
     * @param src
     *            Pixel buffer.
     * @param startIndex
     *            Pixel index to start conversion.
     * @param pixelCount
     *            Pixel count to convert.
     * @return TIFF cmyk32 encoded buffer.
     */
    public static byte[] toCmykBytes(int[] src, int startIndex, int pixelCount) {
        // Clamps to the buffer end, so an oversized pixelCount converts only the pixels that
        // remain; a startIndex past the end makes the size negative and the allocation throws.
        int endIndex = MathUtils.min(startIndex + pixelCount, src.length);
        byte[] bytes = new byte[4 * (endIndex - startIndex)];
        int idx = 0;
        for (int i = startIndex; i < endIndex; i++) {
            int b = src[i] & 0xff;
            int g = (src[i] >> 8) & 0xff;
            int r = (src[i] >> 16) & 0xff;
            // Alpha is ignored; K is 255 minus the brightest channel, e.g. r=200, g=100, b=50
            // gives k=55.
            int k = MathUtils.min(MathUtils.min(255 - b, 255 - g), 255 - r);

            // k == 255 is pure black, where m would be zero, so the division is skipped and C, M,
            // Y are written as 0.
            if (k < 255) {
                int m = 255 - k;
                // Integer division truncates, e.g. with k=55 (m=200), r=200, g=100, b=50 gives
                // C=0, M=127, Y=191.
                bytes[idx++] = (byte) (255 * (m - r) / m);
                bytes[idx++] = (byte) (255 * (m - g) / m);
                bytes[idx++] = (byte) (255 * (m - b) / m);
                bytes[idx++] = (byte) k;
            } else {
                bytes[idx++] = 0;
                bytes[idx++] = 0;
                bytes[idx++] = 0;
                bytes[idx++] = (byte) k;
            }
        }
        return bytes;
    }

    /**
     * Converts TIFF argb32 buffer to TIFF cmyk32 buffer using given ICC profile.
     * 
     * @param src
     *            Pixel buffer.
     * @param startIndex
     *            Pixel index to start conversion.
     * @param pixelCount
     *            Pixel count to convert.
     * @param iccCmykProf
     *            Profile data.
     * @param iccRgbProf
     *            Profile data.
     * @return TIFF cmyk32 encoded buffer.
     */
    public static byte[] transformToCmyk(int[] src, int startIndex, int pixelCount, ByteStream iccCmykProf, ByteStream iccRgbProf) {
        // A new transform is built from both profiles on every call.
        FillFormat xform = new FillFormat(iccCmykProf, iccRgbProf);

        // Scratch arrays reused for every pixel.
        double[] inrgb = new double[3];
        double[] cmyk = new double[4];

        int endIndex = MathUtils.min(startIndex + pixelCount, src.length);
        byte[] bytes = new byte[4 * (endIndex - startIndex)];
        int idx = 0;

        for (int i = startIndex; i < endIndex; i++) {
            // Channels go in R, G, B order scaled to 0..1; the alpha byte is ignored.
            inrgb[0] = ((src[i] >> 16) & 0xff) / 255.0;
            inrgb[1] = ((src[i] >> 8) & 0xff) / 255.0;
            inrgb[2] = (src[i] & 0xff) / 255.0;
            
            xform.apply(inrgb, cmyk);

            // Each component is scaled by 255 before conversion to a byte, in C, M, Y, K order.
            bytes[idx++] = TypeHelper.toByte(cmyk[0] * 255.0);
            bytes[idx++] = TypeHelper.toByte(cmyk[1] * 255.0);
            bytes[idx++] = TypeHelper.toByte(cmyk[2] * 255.0);
            bytes[idx++] = TypeHelper.toByte(cmyk[3] * 255.0);
        }

        return bytes;
    }
}
