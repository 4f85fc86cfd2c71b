/*
 * Describes a pixel layout as a list of per-channel bit widths, a numeric color code and a
 * caption. The constructor sums the widths into bitsPerPixel once and builds a description string
 * from the caption and widths. That string alone drives equals, hashCode, toString and sameFormat,
 * so the numeric code takes no part in equality. Common layouts are shared static instances
 * returned by getters. The forX(bits) factories return the shared instance for 8 bits and a fresh
 * one for any other width.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.TypeHelper;

public class PixelFormat {
    private static final PixelFormat RGB32 = new PixelFormat(new int[]{8, 8, 8, 8}, 1, "Rgb32Bpp");
    private static final PixelFormat CMYK4 = new PixelFormat(new int[]{8, 8, 8, 8}, 4, "CMYK");
    private static final PixelFormat BGR24 = new PixelFormat(new int[]{8, 8, 8}, 1, "Rgb24Bpp");
    private static final PixelFormat RGB16_555 = new PixelFormat(new int[]{5, 5, 5, 1}, 1, "Rgb16Bpp555");
    private static final PixelFormat RGB16_565 = new PixelFormat(new int[]{5, 6, 5}, 1, "Rgb16Bpp565");
    private static final PixelFormat INDEXED8 = new PixelFormat(new int[]{8}, 1, "RgbIndexed8Bpp");
    private static final PixelFormat INDEXED4 = new PixelFormat(new int[]{4}, 1, "RgbIndexed4Bpp");
    private static final PixelFormat INDEXED2 = new PixelFormat(new int[]{2}, 1, "RgbIndexed2Bpp");
    private static final PixelFormat INDEXED1 = new PixelFormat(new int[]{1}, 1, "RgbIndexed1Bpp");
    private static final PixelFormat YCBCR = new PixelFormat(new int[]{8, 8, 8}, 3, "YCbCr");
    private static final PixelFormat GRAYSCALE = new PixelFormat(new int[]{8}, 0, "Grayscale");
    private static final PixelFormat YCCK = new PixelFormat(new int[]{8, 8, 8, 8}, 5, "YCCK");
    private static final PixelFormat RGBA32 = new PixelFormat(new int[]{8, 8, 8, 8}, 2, "RGBA32Bpp");
    private static final PixelFormat RGB24 = new PixelFormat(new int[]{8, 8, 8}, 2, "RGB24Bpp");
    private static final PixelFormat GRAYSCALE_ALPHA16 = new PixelFormat(new int[]{8, 8}, 0, "GrayscaleAlpha16Bpp");
    /**
     * Stored as passed in, without a copy, while getChannelBits hands out a clone; bitsPerPixel
     * and description are computed once in the constructor and do not follow later edits to the
     * caller's array.
     */
    private final int[] channelBits;
    private int bitsPerPixel;
    private String description;
    /**
     * Numeric color code; the values used here, 0 to 5, are the same numbers ColorType registers
     * for its constants.
     */
    private int pixelFormat;
    private String caption;

    /**
     * Example: widths {5, 6, 5} with caption "Rgb16Bpp565" give bitsPerPixel 16 and the
     * description "Rgb16Bpp565, used channels: " followed by 5,6,5; an empty width array leaves
     * bitsPerPixel at 0 and ends the description after the colon text.
     */
    PixelFormat(int[] channelBits, int pixelFormat, String caption) {
        this.channelBits = channelBits;
        this.pixelFormat = pixelFormat;
        this.caption = caption;
        bitsPerPixel = 0;
        description = StringHelper.concatAll(new String[]{caption, ", used channels: "});
        for (int i = 0; i < channelBits.length; i++) {
            bitsPerPixel += channelBits[i];
            description = StringHelper.concat(description, TypeHelper.box(Integer.valueOf(channelBits[i])));
            // A comma goes between widths only, so no trailing comma follows the last one.
            if (i < channelBits.length - 1)
                description = StringHelper.concat(description, TypeHelper.box(Character.valueOf(',')));
        }
    }

    /**
     * Never reuses the shared instances, but a result with the same caption and widths still
     * equals them because equality compares descriptions.
     */
    public static PixelFormat create(int[] channelBits, int pixelFormat, String caption) {
        return new PixelFormat(channelBits, pixelFormat, caption);
    }

    public static PixelFormat getRgb32() {
        return RGB32;
    }

    public static PixelFormat getCmyk4() {
        return CMYK4;
    }

    /**
     * Builds a new instance on every call: five 8-bit channels (40 bits) under caption "CMYK", so
     * it differs from getCmyk4 through the extra width in its description.
     */
    public static PixelFormat getCmyk5() {
        return new PixelFormat(new int[]{8, 8, 8, 8, 8}, 4, "CMYK");
    }

    public static PixelFormat getBgr24() {
        return BGR24;
    }

    public static PixelFormat getRgb16_555() {
        return RGB16_555;
    }

    public static PixelFormat getRgb16_565() {
        return RGB16_565;
    }

    public static PixelFormat getIndexed8() {
        return INDEXED8;
    }

    public static PixelFormat getIndexed4() {
        return INDEXED4;
    }

    public static PixelFormat getIndexed2() {
        return INDEXED2;
    }

    public static PixelFormat getIndexed1() {
        return INDEXED1;
    }

    public static PixelFormat getYCbCr() {
        return YCBCR;
    }

    public static PixelFormat getGrayscale() {
        return GRAYSCALE;
    }

    public static PixelFormat getYcck() {
        return YCCK;
    }

    public static PixelFormat getRgba32() {
        return RGBA32;
    }

    public static PixelFormat getRgb24() {
        return RGB24;
    }

    public static PixelFormat getGrayscaleAlpha16() {
        return GRAYSCALE_ALPHA16;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    public int getChannelsCount() {
        return channelBits.length;
    }

    public int[] getChannelBits() {
        return channelBits.clone();
    }

    public String getCaption() {
        return caption;
    }

    /**
     * For widths other than 8, returns a new single-channel instance, for example forGrayscale(16)
     * gives 16 bits per pixel and the description "Grayscale, used channels: 16".
     */
    public static PixelFormat forGrayscale(int bits) {
        if (bits == 8)
            return GRAYSCALE;
        return new PixelFormat(new int[]{bits}, 0, "Grayscale");
    }

    /**
     * The 8-bit case returns RGB24 with caption "RGB24Bpp", while other widths use caption "RGB",
     * so forRgb(8) does not equal a hand-built {8,8,8} "RGB" format.
     */
    public static PixelFormat forRgb(int bits) {
        if (bits == 8)
            return RGB24;
        return new PixelFormat(new int[]{bits, bits, bits}, 2, "RGB");
    }

    public static PixelFormat forYCbCr(int bits) {
        if (bits == 8)
            return YCBCR;
        return new PixelFormat(new int[]{bits, bits, bits}, 3, "YCbCr");
    }

    /**
     * Four equal channels, for example forCmyk(16) gives 64 bits per pixel; only width 8 returns
     * the shared CMYK4.
     */
    public static PixelFormat forCmyk(int bits) {
        if (bits == 8)
            return CMYK4;
        return new PixelFormat(new int[]{bits, bits, bits, bits}, 4, "CMYK");
    }

    public static PixelFormat forYcck(int bits) {
        if (bits == 8)
            return YCCK;
        return new PixelFormat(new int[]{bits, bits, bits, bits}, 5, "YCCK");
    }

    public static boolean notEquals(PixelFormat left, PixelFormat right) {
        return !sameFormat(left, right);
    }

    /**
     * Two nulls are the same format, exactly one null is not, and two instances match when their
     * descriptions match.
     */
    public static boolean sameFormat(PixelFormat left, PixelFormat right) {
        boolean result = false;
        if (!ArrayHelper.referenceEquals(left, null) && !ArrayHelper.referenceEquals(right, null))
            result = StringHelper.areEqual(left.description, right.description);
        else if (ArrayHelper.referenceEquals(left, null) && ArrayHelper.referenceEquals(right, null))
            result = true;
        return result;
    }

    @Override
    public boolean equals(Object value) {
        boolean result = false;
        // The instanceof test already rejects null, and only the description is compared, so two
        // formats that differ only in their numeric code are equal.
        if (value != null && value instanceof PixelFormat)
            result = StringHelper.areEqual(((PixelFormat) value).description, description);
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same string equals compares, which keeps the two consistent.
        return description.hashCode();
    }

    @Override
    public String toString() {
        return description;
    }
}
