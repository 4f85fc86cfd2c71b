package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.utils.common.Public;

/**
 * Enumeration BitmapCompression.
 */
@Public
public final class BitmapCompression extends E {
    /**
     * Specifies an uncompressed format.
     */
    public static final int Rgb = 0;
    /**
     * Specifies a run-length encoding (RLE) format for bitmaps with 8 bits-per-pixel.
     */
    public static final int Rle8 = 1;
    /**
     * Specifies an RLE format for bitmaps with 4 bits-per-pixel.
     */
    public static final int Rle4 = 2;
    /**
     * Specifies that the bitmap is not compressed and that the color table consists of three doubleword color masks that specify the red, green,
     * and blue components, respectively, of each pixel.
     */
    public static final int Bitfields = 3;
    /**
     * Indicates that a JPEG image is embedded.
     */
    public static final int Jpeg = 4;
    /**
     * Indicates that a PNG image is embedded.
     */
    public static final int Png = 5;

    /**
     * Private constructor: the class only holds int constants and is never instantiated. Values
     * travel as plain ints, as in BmpSaveOptions.setCompression, where Rgb (0) is the default.
     */
    private BitmapCompression() {
    }
}
