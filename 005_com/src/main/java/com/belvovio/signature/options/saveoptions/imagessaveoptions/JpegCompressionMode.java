package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.utils.common.Public;

/**
 * Enumeration JpegCompressionMode.
 */
@Public
public final class JpegCompressionMode extends E {
    /**
     * Baseline JPEG compression.
     */
    public static final int Baseline = 0;
    /**
     * Progressive JPEG compression.
     */
    public static final int Progressive = 1;
    /**
     * Lossless JPEG compression.
     */
    public static final int Lossless = 2;
    /**
     * JPEG-LS compression.
     */
    public static final int JpegLs = 3;

    /**
     * Constants only. Baseline (0) is the default compression type set by JpegSaveOptions.
     */
    private JpegCompressionMode() {
    }
}
