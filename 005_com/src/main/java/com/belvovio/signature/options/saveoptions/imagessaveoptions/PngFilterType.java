package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.utils.common.Public;

/**
 * Enumeration PngFilterType.
 */
@Public
public final class PngFilterType extends E {
    /**
     * Specifies that no filter-method is used.
     */
    public static final int None = 0;
    /**
     * Specifies the use of a <b>Sub</b> filter.
     */
    public static final int Sub = 1;
    /**
     * Specifies the use of an <b>Up</b> filter.
     */
    public static final int Up = 2;
    /**
     * Specifies the use of an <b>Avg</b> filter.
     */
    public static final int Avg = 3;
    /**
     * Specifies the use of a <b>Paeth</b> filter.
     */
    public static final int Paeth = 4;
    /**
     * Specifies a heuristic-based algorithm for choosing which filter to use.
     */
    public static final int Adaptive = 5;

    /**
     * Constants only. None (0) is the PngSaveOptions default. Adaptive (5) picks a filter by
     * heuristic instead of fixing one.
     */
    private PngFilterType() {
    }
}
