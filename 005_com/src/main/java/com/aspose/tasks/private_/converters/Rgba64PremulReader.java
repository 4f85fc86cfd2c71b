/*
 * Converts eight-byte pixels into packed 8-bit ARGB for ScanlineBase's conversion path; each pixel
 * is blue, green, red and alpha, each a little-endian 16-bit word. For each channel it first tries
 * a combined alpha-and-channel scale, and otherwise falls back to an 8-bit un-premultiply.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.scaling.ImageCropper;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

public class Rgba64PremulReader extends Rgba64RasterBase {
    public Rgba64PremulReader(Bitmap image, LockRegion region, PixelBuffer bdata) {
        super(image, region, bdata);
    }

    @Override
    protected int readPixel(PixelByteStream source) {
        int b0 = source.readByte() & 0xFF;
        int b1 = source.readByte() & 0xFF;
        int g0 = source.readByte() & 0xFF;
        int g1 = source.readByte() & 0xFF;
        int r0 = source.readByte() & 0xFF;
        int r1 = source.readByte() & 0xFF;
        int a0 = source.readByte() & 0xFF;
        int a1 = source.readByte() & 0xFF;

        int channelAlpha = scaleChannel(a0, a1);
        int alpha;
        // Alpha word in the top 16 bits, red word in the low 16; when a1 is 0x80 or more the int
        // is negative and the long cast keeps the sign.
        int scaledAlpha = (a1 << 24) | (a0 << 16) | (r1 << 8) | r0;
        int red;
        try {
            int value = ImageCropper.scale((long) scaledAlpha);
            alpha = (value >> 8) & 0xFF;
            red = value & 0xFF;
        } catch (IllegalStateException ex) {
            // Fallback: red is scaled alone and divided by the 8-bit alpha, so red 64 with alpha
            // 128 gives 64*255/128 = 127; alpha 0 leaves red as scaled.
            alpha = channelAlpha;
            red = ImageCropper.scale((r1 << 8) | r0) & 0xFF;
            if (channelAlpha != 0) {
                red = (red * 255) / channelAlpha;
            }
        }

        scaledAlpha = (a1 << 24) | (a0 << 16) | (g1 << 8) | g0;
        int green;

        try {
            int value2 = ImageCropper.scale((long) scaledAlpha);
            // Only the red pass takes alpha from the combined result; green and blue keep that
            // alpha unless their own fallback resets it to channelAlpha.
            green = value2 & 0xFF;
        } catch (IllegalStateException ex) {
            alpha = channelAlpha;
            green = ImageCropper.scale((g1 << 8) | g0) & 0xFF;
            if (channelAlpha != 0) {
                green = (green * 255) / channelAlpha;
            }
        }

        scaledAlpha = (a1 << 24) | (a0 << 16) | (b1 << 8) | b0;
        int blue;
        try {
            int value3 = ImageCropper.scale((long) scaledAlpha);
            blue = value3 & 0xFF;
        } catch (IllegalStateException ex) {
            alpha = channelAlpha;
            blue = ImageCropper.scale((b1 << 8) | b0) & 0xFF;
            if (channelAlpha != 0) {
                blue = (blue * 255) / channelAlpha;
            }
        }

        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
