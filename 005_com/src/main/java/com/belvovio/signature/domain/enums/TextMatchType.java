package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Selects how a search text is compared with a value. The codes are plain ints, so the compiler
 * will not reject unlisted ones.
 */
@Public
public final class TextMatchType extends EnumBase
{
    /**
     * Specifies an exact match.
     */
    public static final int Exact = 0;
    /**
     * Specifies a match to the beginning of the value.
     */
    public static final int StartsWith = 1;
    /**
     * Specifies a match to the end of the value.
     */
    public static final int EndsWith = 2;
    /**
     * Specifies a match anywhere within the value.
     */
    public static final int Contains = 3;

    /**
     * Hidden constructor.
     */
    private TextMatchType()
    {
    }
}
