package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Determines the vertical alignment.
 */
@Public
public final class VerticalAlignment extends EnumBase
{
    /**
     * Default value, depends on a context.
     */
    public static final int Default = 0;

    /**
     * No vertical alignment.
     */
    public static final int None = 0;

    /**
     * The element is top aligned.
     */
    public static final int Top = 1;

    /**
     * The element is center aligned.
     */
    public static final int Center = 2;

    /**
     * The element is bottom aligned.
     */
    public static final int Bottom = 3;

    /**
     * Hidden constructor.
     */
    private VerticalAlignment()
    {
    }
}
