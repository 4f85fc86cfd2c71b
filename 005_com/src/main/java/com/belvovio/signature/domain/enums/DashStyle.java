package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Line dash styles as int codes 0–7, in name order. Solid is 6, not 0, so an unset int means Dash.
 * ExtendedDashStyle gives similar names different numbers.
 */
@Public
public final class DashStyle extends EnumBase {
    /**
     * Specifies a line consisting of dashes only.
     */
    public static final int Dash = 0;

    /**
     * Specifies a line consisting of a repeating pattern of dash-dot.
     */
    public static final int DashDot = 1;

    /**
     * Specifies a line consisting of a repeating pattern of dash-dot-dot.
     */
    public static final int DashDotDot = 2;

    /**
     * Specifies a line consisting of long dashes only.
     */
    public static final int DashLongDash = 3;

    /**
     * Specifies a line consisting of a repeating pattern of long dash-dot.
     */
    public static final int DashLongDashDot = 4;

    /**
     * Specifies a line consisting of round dots only.
     */
    public static final int RoundDot = 5;

    /**
     * Specifies a solid line.
     */
    public static final int Solid = 6;

    /**
     * Specifies a line consisting of square dots only.
     */
    public static final int SquareDot = 7;

    private DashStyle() {
    }
}
