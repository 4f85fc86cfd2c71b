package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines possible modes for signature stretch
 */
@Public
public final class StretchMode extends EnumBase
{
    /**
     * The stretch is not used
     */
    public static final int None = 0;

    /**
     * Stretches to page horizontal border
     */
    public static final int PageWidth = 1;

    /**
     * Stretches to page vertical border.
     */
    public static final int PageHeight = 2;

    /**
     * Stretches to page rectangle area border. Only works when both "PageWidth" and "PageHeight" bounds are
     * available.
     */
    public static final int PageArea = 3;

    /**
     * Hidden constructor.
     */
    private StretchMode()
    {
    }
}
