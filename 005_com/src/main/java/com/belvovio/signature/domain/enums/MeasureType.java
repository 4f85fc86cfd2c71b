package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines measures of the stamp object.
 *
 */
@Public
public final class MeasureType extends EnumBase {
    /**
     * The measure is defined in image pixels.
     */
    public static final int Pixels = 0;

    /**
     * The measure is defined as percentage of original image size.
     */
    public static final int Percents = 1;

    /**
     * The measure is defined in millimeters.
     */
    public static final int Millimeters = 2;

    /**
     * Only constants, never instantiated. Pixels is 0, so an unset int measure reads as pixels.
     */
    private MeasureType() {
    }
}
