package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Pixel formats of image layers.
 */
public class PixelFormat
{

    private final int code;

    private String name;

    private final int[] channelBits;

    private final int bitsPerPixel;

    /**
     * The name holds baseName, then ", used channels: ", then the channel bit counts separated by
     * commas, for example 8,8,8,8 for CMYK.
     */
    private PixelFormat(int[] channels, int bpp, int code, String baseName)
    {
        super();
        // Several formats share a code, for example 1 for Rgb32Bpp, Rgb24Bpp, RgbIndexed8Bpp and
        // RgbIndexed1Bpp. The code alone cannot tell formats apart.
        this.code = code;
        this.channelBits = channels;
        this.bitsPerPixel = bpp;

        // generate name of format
        this.name = StringHelper.concat(this.name, StringHelper.concatStrings(new String[]{baseName, ", used channels: "}));

        for (int i = 0; i < this.channelBits.length; i++)
        {
            this.name = StringHelper.concat(this.name, ArrayConverter.toInvariantString(this.channelBits[i]));

            if (i < this.channelBits.length - 1)
            {
                this.name = StringHelper.concat(this.name, ArrayConverter.toInvariantString(','));
            }
        }
    }

    /**
     * Creates 32 bits per pixel RGB format.
     *
     * @return the new RGB32Bpp.
     */
    public static PixelFormat createRgb32Bpp()
    {
        return new PixelFormat(new int[]
                {8, 8, 8, 8}, 32, 1, "Rgb32Bpp");
    }

    /**
     * Creates 32 bits per pixel CMYK format.
     *
     * @return the new CMYK
     */
    public static PixelFormat createCmyk()
    {
        return new PixelFormat(new int[]
                {8, 8, 8, 8}, 32, 4, "CMYK");
    }

    /**
     * Creates 24 bits per pixel RGB format.
     *
     * @return the new RGB24Bpp
     */
    public static PixelFormat createRgb24BppBgr()
    {
        return new PixelFormat(new int[]
                {8, 8, 8}, 24, 1, "Rgb24Bpp");
    }

    /**
     * Creates 8 bits per pixel indexed RGB format.
     *
     * @return the new RgbIndexed8Bpp
     */
    public static PixelFormat createRgbIndexed8Bpp()
    {
        return new PixelFormat(new int[]
                {8}, 8, 1, "RgbIndexed8Bpp");
    }

    /**
     * Creates 1 bit per pixel indexed RGB format.
     *
     * @return the new RgbIndexed1Bpp
     */
    public static PixelFormat createRgbIndexed1Bpp()
    {
        return new PixelFormat(new int[]
                {1}, 1, 1, "RgbIndexed1Bpp");
    }

    /**
     * Gets the format code.
     *
     * @return the code
     */
    public int getCode()
    {
        return code;
    }

    /**
     * Gets bits per pixel.
     *
     * @return the bits per pixel
     */
    public int getBitsPerPixel()
    {
        return bitsPerPixel;
    }

    /**
     * Gets channels count.
     *
     * @return the channel count
     */
    public int getChannelCount()
    {
        // The indexed formats report 1 and GrayscaleAlpha16Bpp reports 2.
        return this.channelBits.length;
    }

    /**
     * Creates 24 bits per pixel YCbCr format.
     *
     * @return YCbCr pixel format
     */
    public static PixelFormat createYCbCr()
    {
        return new PixelFormat(new int[]
                {8, 8, 8}, 24, 3, "YCbCr");
    }

    /**
     * Creates grayscale 8 bit format.
     *
     * @return the new grayscale pixel format
     */
    public static PixelFormat createGrayscale()
    {
        return new PixelFormat(new int[]
                {8}, 8, 0, "Grayscale");
    }

    /**
     * Creates 32 bits per pixel YCCK format.
     *
     * @return the new YCCK32Bpp
     */
    public static PixelFormat createYcck()
    {
        return new PixelFormat(new int[]
                {8, 8, 8, 8}, 32, 5, "YCCK");
    }

    /**
     * Creates 32 bits per pixel RGBA format.
     *
     * @return RGBA pixel format
     */
    public static PixelFormat createRgba32Bpp()
    {
        return new PixelFormat(new int[]
                {8, 8, 8, 8}, 32, 2, "RGBA32Bpp");
    }

    /**
     * Creates 24 bits per pixel RGB format.
     *
     * @return the new RGB24Bpp
     */
    public static PixelFormat createRgb24Bpp()
    {
        return new PixelFormat(new int[]
                {8, 8, 8}, 24, 2, "RGB24Bpp");
    }

    /**
     * Creates 16 bits per pixel gray-alpha format.
     *
     * @return the new {@link PixelFormat }  GrayAlpha16Bpp
     */
    public static PixelFormat createGrayscaleAlpha16Bpp()
    {
        return new PixelFormat(new int[]
                {8, 8}, 16, 0, "GrayscaleAlpha16Bpp");
    }

    /**
     * Equality uses only the generated name. The comparison is ordinal, so createRgb24BppBgr
     * ("Rgb24Bpp") and createRgb24Bpp ("RGB24Bpp") are unequal although they differ only in letter
     * case.
     */
    @Override
    public boolean equals(Object other)
    {
        boolean result = false;
        if (ArrayConverter.isInstanceOf(other, PixelFormat.class))
        {
            result = StringHelper.equalsOrdinal(((PixelFormat) other).name, this.name);
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        // This matches equals because both use the name only.
        return this.name.hashCode();
    }

    @Override
    public String toString()
    {
        return this.name;
    }

}
