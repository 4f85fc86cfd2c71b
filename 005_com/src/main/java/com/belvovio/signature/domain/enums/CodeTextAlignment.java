package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Specifies the position in which to place text in relation to the bar code.
 *
 */
@Public
public final class CodeTextAlignment extends EnumBase {
    /**
     * Do not display text.
     */
    public static final int None = 0;

    /**
     * Place text above bar code.
     */
    public static final int Above = 1;

    /**
     * Place text below bar code.
     */
    public static final int Below = 2;

    /**
     * Place text or digits next to the bar code.
     */
    public static final int Right = 3;

    /**
     * Only constants, never instantiated. None is 0, so an unset int field equals None.
     */
    private CodeTextAlignment() {
    }
}
