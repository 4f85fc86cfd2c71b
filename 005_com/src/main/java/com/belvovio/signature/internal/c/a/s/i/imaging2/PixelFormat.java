package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Represents image pixel format.
 */
public class PixelFormat {
    /**
     * The color type.
     */
    private final int colorType;

    /**
     * The bits per pixel.
     */
    private final int bitsPerPixel;

    /**
     * Gets the Components count.
     *
     * @return The Components count.
     */
    public int getComponentCount() {
        // Equals the length of channelBits, e.g. 4 for CMYK and 1 for both indexed formats.
        return channelBits.length;
    }

    /**
     * Channel bits. Length of this array shows channels count.
     */
    private final int[] channelBits;

    private String description;

    private PixelFormat(int[] channelBitsParam, int bitsPerPixelParam, int colorTypeParam, String name) {
        this.colorType = colorTypeParam;
        // The array is kept as passed, not copied; each factory builds a fresh array, so no two
        // instances share one.
        this.channelBits = channelBitsParam;
        this.bitsPerPixel = bitsPerPixelParam;
        this.description = StringUtils.concat(description, StringUtils.concatAll(name, ", used channels: "));
        // Appends the channel sizes separated by commas, with none after the last; e.g. {8, 8, 8}
        // adds "8,8,8" after the name and ", used channels: ".
        for (int j = 0; j < channelBits.length; j++)
        {
            description = StringUtils.concatObjects(description, TypeHelper.boxInt(channelBits[j]));
            if (j < channelBits.length - 1)
            {
                description = StringUtils.concatObjects(description, TypeHelper.boxChar(','));
            }
        }
    }

    /**
     * Gets the 8 bits per pixel grayscale format.
     *
     * @return The pixel format.
     */
    public static PixelFormat createGrayscale() {
        return new PixelFormat(new int[] { 8 }, 8, 0, "Grayscale");
    }

    /**
     * Gets the 16 bits per pixel grayscale format with alpha.
     *
     * @return The pixel format.
     */
    public static PixelFormat createGrayscaleAlpha16Bpp() {
        return new PixelFormat(new int[] { 8, 8 }, 16, 0, "GrayscaleAlpha16Bpp");
    }

    /**
     * Gets the Format with 24 bits per pixel RGB colors.
     *
     * @return The pixel format.
     */
    public static PixelFormat createRgb24Bpp() {
        return new PixelFormat(new int[] { 8, 8, 8 }, 24, 1, "Rgb24Bpp");
    }

    /**
     * Same channels and bits per pixel as createRgb24Bpp; only colorType 2 and the upper-case name
     * differ, and the name alone keeps the two unequal.
     */
    public static PixelFormat createRgb24BppAlt() {
        return new PixelFormat(new int[] {8, 8, 8}, 24, 2, "RGB24Bpp");
    }

    /**
     * Shares channel layout and 32 bits with createRgba32Bpp; they differ in colorType (1 versus
     * 2) and in name.
     */
    public static PixelFormat createRgb32Bpp() {
        return new PixelFormat(new int[] { 8, 8, 8, 8 }, 32, 1, "Rgb32Bpp");
    }

    /**
     * Gets the Format with 32 bits per pixel RGBA colors.
     *
     * @return The pixel format.
     */
    public static PixelFormat createRgba32Bpp() {
        return new PixelFormat(new int[] { 8, 8, 8, 8 }, 32, 2, "RGBA32Bpp");
    }

    /**
     * Gets the Format with 8 bits per pixel indexed colors.
     *
     * @return The pixel format.
     */
    public static PixelFormat createRgbIndexed8Bpp() {
        return new PixelFormat(new int[] { 8 }, 8, 1, "RgbIndexed8Bpp");
    }

    public static PixelFormat createRgbIndexed1Bpp() {
        return new PixelFormat(new int[]{1}, 1, 1, "RgbIndexed1Bpp");
    }

    public static PixelFormat createCmyk() {
        return new PixelFormat(new int[] { 8, 8, 8, 8 }, 32, 4, "CMYK");
    }

    public static PixelFormat createYCbCr() {
        return new PixelFormat(new int[] { 8, 8, 8 }, 24, 3, "YCbCr");
    }

    public static PixelFormat createYcck() {
        return new PixelFormat(new int[] { 8, 8, 8, 8 }, 32, 5, "YCCK");
    }

    public int getColorType() {
        return colorType;
    }

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param obj The object to compare with the current object.
     * @return true if the specified object is equal to the current object; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        // If parameter is null return false.
        if (TypeHelper.isInstance(obj, PixelFormat.class)) {
            // Equality rests only on the description text, so colorType and bitsPerPixel are not
            // compared; two formats are equal when name and channel list match. Factories return a
            // new instance per call, so compare with equals, not ==.
            return StringUtils.equalsNullSafe(((PixelFormat) obj).description, description);
        }
        return false;
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current object.
     */
    @Override
    public int hashCode() {
        // Hashes the same description that equals compares, keeping the two consistent.
        return description.hashCode();
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A string that represents the current object.
     */
    @Override
    public String toString() {
        return description;
    }
}
