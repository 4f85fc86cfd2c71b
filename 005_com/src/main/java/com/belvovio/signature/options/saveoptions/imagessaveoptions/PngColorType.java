package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.utils.common.Public;

/**
 * Enumeration PngColorType.
 */
@Public
public final class PngColorType extends E {
    /**
     * Each pixel is a grayscale sample.
     */
    public static final int Grayscale = 0;
    /**
     * Each pixel is an RGB triple.
     */
    public static final int Truecolor = 2;
    /**
     * Each pixel is a palette index; a PLTE chunk must appear.
     */
    public static final int IndexedColor = 3;
    /**
     * Each pixel is a grayscale sample, followed by an alpha sample.
     */
    public static final int GrayscaleWithAlpha = 4;
    /**
     * Each pixel is an RGB triple, followed by an alpha sample.
     */
    public static final int TruecolorWithAlpha = 6;

    /**
     * Values skip 1 and 5, so they cannot serve as a contiguous index. Truecolor (2) is the
     * default set by PngSaveOptions.
     */
    private PngColorType() {
    }
}
