/*
 * Describes a pixel layout by its per-channel bit counts, total bits per pixel, a numeric format
 * code and a format name. The factory methods fix these values for common layouts. The constructor
 * builds a text key from the format name and the channel bits. Equality, hashing and toString all
 * use that key, so the format code and bits per pixel take no part in comparison.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.objects.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public class PixelFormat {
    /**
     * The channelBits array is kept as passed, not copied, so the caller must not change it
     * afterward.
     */
    public static PixelFormat create(int[] channelBits, int bitsPerPixel, int format, String name) {
        return new PixelFormat(channelBits, bitsPerPixel, format, name);
    }

    public static PixelFormat createRgb32() {
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 1, "Rgb32Bpp");
    }

    public static PixelFormat createCmyk() {
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 4, "CMYK");
    }

    public static PixelFormat createRgb24() {
        return new PixelFormat(new int[]{8, 8, 8}, 24, 1, "Rgb24Bpp");
    }

    public static PixelFormat createRgb16Bpp555() {
        // Four channels of 5, 5, 5 and 1 bits add up to the 16 bits per pixel.
        return new PixelFormat(new int[]{5, 5, 5, 1}, 16, 1, "Rgb16Bpp555");
    }

    public static PixelFormat createRgbIndexed8Bpp() {
        return new PixelFormat(new int[]{8}, 8, 1, "RgbIndexed8Bpp");
    }

    public static PixelFormat createRgbIndexed4Bpp() {
        return new PixelFormat(new int[]{4}, 4, 1, "RgbIndexed4Bpp");
    }

    public static PixelFormat createRgbIndexed2Bpp() {
        return new PixelFormat(new int[]{2}, 2, 1, "RgbIndexed2Bpp");
    }

    public static PixelFormat createRgbIndexed1Bpp() {
        return new PixelFormat(new int[]{1}, 1, 1, "RgbIndexed1Bpp");
    }

    public static PixelFormat createYCbCr() {
        return new PixelFormat(new int[]{8, 8, 8}, 24, 3, "YCbCr");
    }

    public static PixelFormat createGrayscale() {
        return new PixelFormat(new int[]{8}, 8, 0, "Grayscale");
    }

    public static PixelFormat createYcck() {
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 5, "YCCK");
    }

    public static PixelFormat createRgba32() {
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 2, "RGBA32Bpp");
    }

    public static PixelFormat createRgb24Packed() {
        // Same three 8-bit channels and 24 bits as createRgb24, but with a different format code
        // and name.
        return new PixelFormat(new int[]{8, 8, 8}, 24, 2, "RGB24Bpp");
    }

    public static PixelFormat createGrayscaleAlpha16() {
        return new PixelFormat(new int[]{8, 8}, 16, 0, "GrayscaleAlpha16Bpp");
    }

    PixelFormat(int[] channelBits, int BPP, int pixelFormat, String formatName) {
        this.pixelFormat = pixelFormat;
        this.channelBits = channelBits;
        this.formatName = formatName;
        this.bitsPerPixel = BPP;
        // The key starts from the name field, which is still null here, then appends the format
        // name, ", used channels: " and each channel's bit count. A comma follows every count
        // except the last, so three 8-bit channels end in 8,8,8.
        name = StringUtil.concat(name, StringUtil.concatAll(new String[]{formatName, ", used channels: "}));
        for (int i = 0; i < this.channelBits.length; i++) {
            name = StringUtil.concat(name, MathUtil.box(Integer.valueOf(this.channelBits[i])));
            if (i < this.channelBits.length - 1)
                name = StringUtil.concat(name, MathUtil.box(Character.valueOf(',')));
        }
    }

    private final String formatName;

    private final int pixelFormat;

    public int getPixelFormat() {
        return pixelFormat;
    }

    private final int bitsPerPixel;

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    private String name;

    private final int[] channelBits;

    public int getChannelsCount() {
        return channelBits.length;
    }

    public int[] getChannelBits() {
        // Returns a copy, so changing the result leaves this format unchanged.
        return channelBits.clone();
    }

    public static boolean areEquivalent(PixelFormat pf1, PixelFormat pf2) {
        boolean result = false;
        // Two nulls count as equivalent and a single null does not; otherwise the two keys are
        // compared.
        if ((!ObjectHelper.referenceEquals(pf1, null)) && (!ObjectHelper.referenceEquals(pf2, null))) {
            result = StringUtil.areEqual(pf1.name, pf2.name);
        } else if ((ObjectHelper.referenceEquals(pf1, null)) && (ObjectHelper.referenceEquals(pf2, null))) result = true;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // An object that is not a PixelFormat is never equal.
        if (MathUtil.isInstance(obj, PixelFormat.class)) result = StringUtil.areEqual(((PixelFormat) obj).name, this.name);
        return result;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
