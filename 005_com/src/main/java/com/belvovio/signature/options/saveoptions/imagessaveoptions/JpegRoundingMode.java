package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.utils.common.Public;

/**
 * Enumeration JpegRoundingMode.
 */
@Public
public final class JpegRoundingMode extends E {
    /**
     * Enables sample values to be extrapolated beyond their specified ranges within the coded
     * frame buffer such that the full 12-bit range can be represented.
     */
    public static final int Extrapolate = 0;
    /**
     * Values will exceed the specified ranges in the coded frame buffer are truncated (according to the value of
     * the sign bit) to be again within range.
     */
    public static final int Truncate = 1;

    /**
     * Constants only. Extrapolate (0) is the default sample rounding mode set by JpegSaveOptions.
     */
    private JpegRoundingMode() {
    }
}
