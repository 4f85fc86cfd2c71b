package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines process status.
 */
@Public
public final class ProcessStatus extends EnumBase {
    /**
     * None status.
     */
    public static final int None = 0;

    /**
     * Started status.
     */
    public static final int Started = 0;

    /**
     * In progress status.
     */
    public static final int InProgress = 1;

    /**
     * Completed status.
     */
    public static final int Completed = 2;

    /**
     * Only constants, never instantiated. None and Started share 0, so a status of 0 cannot tell
     * them apart.
     */
    private ProcessStatus() {
    }
}
