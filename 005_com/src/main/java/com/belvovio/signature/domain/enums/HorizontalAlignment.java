package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Alignment codes 0–3. Default and None share 0, so either name yields the same value.
 */
@Public
public final class HorizontalAlignment extends EnumBase {
    /**
     * No alignment.
     */
    public static final int Default = 0;

    /**
     * No alignment.
     */
    public static final int None = 0;

    /**
     * Aligns the object left
     */
    public static final int Left = 1;

    /**
     * Aligns the object center
     */
    public static final int Center = 2;

    /**
     * Aligns the object right
     */
    public static final int Right = 3;

    private HorizontalAlignment() {
    }
}
