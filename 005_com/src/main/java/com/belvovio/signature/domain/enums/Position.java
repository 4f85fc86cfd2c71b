package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines possible position (border) to place the appearance window of the field.
 *
 */
@Public
public final class Position extends EnumBase {
    /**
     * None.
     */
    public static final int None = 0;

    /**
     * Top.
     */
    public static final int Top = 0x1;

    /**
     * Bottom.
     */
    public static final int Bottom = 0x2;

    /**
     * Left.
     */
    public static final int Left = 0x4;

    /**
     * Right.
     */
    public static final int Right = 0x8;

    /**
     * Horizontal center.
     */
    public static final int HorizontalCenter = 0x10;

    /**
     * Vertical center.
     */
    public static final int VerticalCenter = 0x20;

    /**
     * Only constants, never instantiated. Each non-zero value is its own bit, so values can be
     * ORed, e.g. Top | Left = 0x5, and tested with &. None is 0.
     */
    private Position() {
    }
}
