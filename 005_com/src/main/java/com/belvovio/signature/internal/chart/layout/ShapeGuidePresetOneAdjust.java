/*
 * Builds a new Formula2 on each call from constant tables: one adjust entry "adj1" starting at
 * 50000, five named formulas, one AxisScale, one path and two LongPair values. The long constants
 * tie these tables together, since 27273042316901 appears in both the "x2" formula and the
 * AxisScale. The pairs also repeat the first two and last two values of the path array. A constant
 * changed in one table must be changed wherever else it recurs.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGuidePresetOneAdjust {
    public static Formula2 buildGeometry() {
        final Formula2 geo = new Formula2(
                new TimeOffset[]{new TimeOffset("adj1", 50000L)},
                new Formula[]{new Formula("x2", (byte) 0, -27273042329602L, 27273042316901L, 100000L, false),
                        new Formula("x1", (byte) 2, -27273042329608L, -27273042329612L, 2L, false),
                        new Formula("x3", (byte) 2, -27273042329610L, -27273042329612L, 2L, false),
                        new Formula("y3", (byte) 0, -27273042329603L, 3L, 4L, false),
                        new Formula("hd4", (byte) 0, -27273042329603L, 1L, 4L, true)},
                null,
                new AxisScale[]{new AxisScale(false, 27273042316901L, -2147483647L, 2147483647L,
                        Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                        -27273042329612L, -27273042329607L)},
                new PathData[]{new PathData(new byte[]{1, 5, 5},
                        new long[]{-27273042329608L, -27273042329609L, -27273042329613L, -27273042329609L,
                                -27273042329612L, -27273042329616L, -27273042329612L, -27273042329607L,
                                -27273042329612L, -27273042329615L, -27273042329614L, -27273042329611L,
                                -27273042329610L, -27273042329611L},
                        0L, 0L, (byte) 0, true, true)},
                new LongPair(-27273042329608L, -27273042329609L),
                new LongPair(-27273042329610L, -27273042329611L));
        return geo;
    }
}
