/*
 * Groups int codes for JPEG color modes as plain constants. JpegSaveOptions stores one of them as
 * its colorType and defaults to YCbCr (1).
 */
package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.utils.common.Public;

/**
 * Enumeration JpegCompressionColorMode.
 */
@Public
public final class JpegCompressionColorMode extends E {
    /**
     * Grayscale data.
     */
    public static final int Grayscale = 0;
    /**
     * YCbCr data.
     */
    public static final int YCbCr = 1;
    /**
     * CMYK data.
     */
    public static final int Cmyk = 2;
    /**
     * YCCK data.
     */
    public static final int Ycck = 3;
    /**
     * RGB data.
     */
    public static final int Rgb = 4;

    /**
     * Private, so the constants are used without instances.
     */
    private JpegCompressionColorMode() {
    }
}
