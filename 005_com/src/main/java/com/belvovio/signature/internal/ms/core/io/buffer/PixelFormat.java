package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.thirdparty.platform.ms.lang.TypeConverter;

/**
 * Describes the color depth of the pixel format in bits per pixel and the number of channels in it.
 */
public class PixelFormat {
    private final int[] channelDepths;
    /**
     * Not unique: rgb32, rgb24 and both indexed formats all use code 1, so the code alone does not
     * identify a format.
     */
    private final int formatCode;
    private final int bits;
    private String description;

    /**
     * Only the static factories call this, each with a fresh depth array.
     */
    private PixelFormat(int[] channelDepths, int bits, int formatCode, String name) {
        this.formatCode = formatCode;
        this.channelDepths = channelDepths;
        this.bits = bits;
        // The description ends with the name and the depths joined by commas, e.g. "Rgb24Bpp, used
        // channels: 8,8,8". Equality and hashing depend on it.
        description = Strings.plusEqOperator(description, Strings.concat(new String[]{name, ", used channels: "}));
        for (int i = 0; i < this.channelDepths.length; i++) {
            description = Strings.plusEqOperator(description, TypeConverter.boxing(this.channelDepths[i]));
            if (i < this.channelDepths.length - 1) {
                description = Strings.plusEqOperator(description, TypeConverter.boxing(','));
            }
        }
    }

    /**
     * Gets the pixel format with the RGB 32bit per pixel color depth (24bit of color depth and another 8bit of alpha
     * channel).
     *
     * @return The pixel format with the RGB 32bit per pixel color depth.
     */
    public static PixelFormat rgb32() {
        // Each factory call returns a new instance, so compare formats with equals, not ==.
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 1, "Rgb32Bpp");
    }

    /**
     * Gets the pixel format with the Cmyk 4 channels 32bit per pixel color depth.
     *
     * @return The pixel format with the Cmyk 4 channels 32bit per pixel color depth.
     */
    public static PixelFormat cmyk() {
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 4, "CMYK");
    }

    /**
     * Gets the pixel format with the RGB 24bit per pixel color depth (without alpha channel).
     *
     * @return The pixel format with the RGB 24bit per pixel color depth.
     */
    public static PixelFormat rgb24() {
        return new PixelFormat(new int[]{8, 8, 8}, 24, 1, "Rgb24Bpp");
    }

    /**
     * Gets the pixel format with the indexed RGB 8bit per pixel color depth.
     *
     * @return The pixel format with the indexed 8bit per pixel color depth.
     */
    public static PixelFormat rgbIndexed8() {
        return new PixelFormat(new int[]{8}, 8, 1, "RgbIndexed8Bpp");
    }

    /**
     * Gets the pixel format with the indexed RGB 1bit per pixel color depth.
     *
     * @return The pixel format with the indexed 1bit per pixel color depth.
     */
    public static PixelFormat rgbIndexed1() {
        // Single 1-bit channel. Bits per pixel equals the channel depth.
        return new PixelFormat(new int[]{1}, 1, 1, "RgbIndexed1Bpp");
    }

    /**
     * Gets the pixel format code.
     *
     * @return The pixel format code.
     */
    public int getPixelFormat() {
        return formatCode;
    }

    /**
     * Gets the color depth (bits per pixel) of represented image.
     *
     * @return The color depth (bits per pixel) of represented image.
     */
    public int getBitsPerPixel() {
        return bits;
    }

    /**
     * Gets the count of channels in represented image.
     *
     * @return The count of channels in represented image.
     */
    public int getChannelsCount() {
        return channelDepths.length;
    }

    /**
     * Returns YCbCr 24bpp pixel format.
     *
     * @return The instance of PixelFormat describing YCbCr 24bpp.
     */
    public static PixelFormat yCbCr() {
        return new PixelFormat(new int[]{8, 8, 8}, 24, 3, "YCbCr");
    }

    /**
     * The grayscale 8 bit format.
     *
     * @return The grayscale 8 bit format.
     */
    public static PixelFormat grayscale() {
        return new PixelFormat(new int[]{8}, 8, 0, "Grayscale");
    }

    /**
     * Returns Ycck pixel format.
     *
     * @return The pixel format.
     */
    public static PixelFormat ycck() {
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 5, "YCCK");
    }

    /**
     * Returns PixelFormat, describing image with RGBA 32bpp color depth.
     *
     * @return The instance of PixelFormat describing image with RGBA 32bpp color depth.
     */
    public static PixelFormat rgba32() {
        return new PixelFormat(new int[]{8, 8, 8, 8}, 32, 2, "RGBA32Bpp");
    }

    /**
     * Gets the RGB 24Bpp color depth.
     *
     * @return The RGB 24Bpp color depth.
     */
    public static PixelFormat rgb24Variant() {
        return new PixelFormat(new int[]{8, 8, 8}, 24, 2, "RGB24Bpp");
    }

    /**
     * Returns the grayscale with alpha 16bpp pixel format.
     *
     * @return The instance of PixelFormat describing image with Grayscale 16bpp color depth.
     */
    public static PixelFormat grayscaleAlpha16() {
        return new PixelFormat(new int[]{8, 8}, 16, 0, "GrayscaleAlpha16Bpp");
    }

    /**
     * Only descriptions are compared. Formats with the same name and channel depths are equal
     * whatever their code or bit count.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (TypeConverter.is(obj, PixelFormat.class)) {
            result = Strings.equals(((PixelFormat) obj).description, description);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Derived from the description, matching equals.
        return description.hashCode();
    }

    @Override
    public String toString() {
        return this.description;
    }
}
