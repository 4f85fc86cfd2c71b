package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.utils.common.Public;

/**
 * Enumeration TiffFormat.
 */
@Public
public final class TiffFormat extends E {
    /**
     * Default format.
     */
    public static final int Default = 0;
    /**
     * Tiff LZW BW format.
     */
    public static final int TiffLzwBw = 1;
    /**
     * Tiff LZW RGB format.
     */
    public static final int TiffLzwRgb = 2;
    /**
     * Tiff LZW RGBA format.
     */
    public static final int TiffLzwRgba = 3;
    /**
     * Tiff CCITT FAX3 format.
     */
    public static final int TiffCcittFax3 = 4;
    /**
     * Tiff CCITT FAX4 format.
     */
    public static final int TiffCcittFax4 = 5;
    /**
     * Tiff Deflate BW format.
     */
    public static final int TiffDeflateBw = 6;
    /**
     * Tiff Deflate RGB format.
     */
    public static final int TiffDeflateRgb = 7;
    /**
     * Tiff CCITT RLE format.
     */
    public static final int TiffCcitRle = 8;
    /**
     * Tiff JPEG RGB format.
     */
    public static final int TiffJpegRgb = 9;
    /**
     * Tiff JPEG YCbCr format.
     */
    public static final int TiffJpegYCbCr = 10;
    /**
     * Tiff uncompressed BW format.
     */
    public static final int TiffNoCompressionBw = 11;
    /**
     * Tiff uncompressed RGB format.
     */
    public static final int TiffNoCompressionRgb = 12;
    /**
     * Tiff uncompressed RGBA format.
     */
    public static final int TiffNoCompressionRgba = 13;

    /**
     * Values 0 to 13 are contiguous. LZW variants are 1 to 3, Deflate 6 and 7, and uncompressed 11
     * to 13. TiffSaveOptions defaults to 13, TiffNoCompressionRgba.
     */
    private TiffFormat() {
    }
}
