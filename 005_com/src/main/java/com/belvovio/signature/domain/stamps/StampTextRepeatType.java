package com.belvovio.signature.domain.stamps;

import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.utils.common.Public;

/**
 * Stamp text repeat type
 *
 */
@Public
public final class StampTextRepeatType extends E {
    /**
     * No repeat
     */
    public static final int None = 0;
    /**
     * Show full text
     */
    public static final int FullTextRepeat = 1;
    /**
     * Truncate text
     */
    public static final int RepeatWithTruncation = 2;

    /**
     * Constants only, never instantiated. StampLine starts at None (0), and plain ints allow
     * values outside 0 through 2.
     */
    private StampTextRepeatType() {
    }
}
