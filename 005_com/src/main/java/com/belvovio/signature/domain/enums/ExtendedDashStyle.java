package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Pre-defined line dash styles
 *
 */
@Public
public final class ExtendedDashStyle extends EnumBase {
    /**
     * Solid
     */
    public static final int Default = 0;

    /**
     * Solid
     */
    public static final int Solid = 0;

    /**
     * Short Dash
     */
    public static final int ShortDash = 1;

    /**
     * Short Dot
     */
    public static final int ShortDot = 2;

    /**
     * Short Dash Dot
     */
    public static final int ShortDashDot = 3;

    /**
     * Short Dash Dot Dot
     */
    public static final int ShortDashDotDot = 4;

    /**
     * Dot
     */
    public static final int Dot = 5;

    /**
     * Dash
     */
    public static final int Dash = 6;

    /**
     * Long Dash
     */
    public static final int LongDash = 7;

    /**
     * Dash Dot
     */
    public static final int DashDot = 8;

    /**
     * Long Dash Dot
     */
    public static final int LongDashDot = 9;

    /**
     * Long Dash Dot Dot
     */
    public static final int LongDashDotDot = 10;

    /**
     * Only constants, never instantiated. Default and Solid share 0, so the value alone cannot
     * tell which name was used. Dash is 6 here, while DashStyle.Dash is 0.
     */
    private ExtendedDashStyle() {
    }
}
