/*
 * Builds a new Formula2 on each call from constant tables: three adjust entries starting at 50000,
 * fourteen named formulas, three AxisScale entries, one path and two LongPair values. The two
 * pairs repeat the first two and last two of the path's 26 long values. The same long constants
 * recur across the formulas, the scales and the path, so editing one means editing every place it
 * appears.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGuidePresetThreeAdjust {
    public static Formula2 buildGeometry() {
        // Each AxisScale carries one of the positive constants 27273042316901, 27273042316902 and
        // 27273042316903, and the "x3", "y4" and "x6" formulas use the same constants with 100000.
        // In each scale, the constant and the values -2147483647 and 2147483647 fill one triple of
        // arguments, and Long.MAX_VALUE fills the other triple. The path's byte array has five
        // entries against 26 long values, so the two arrays must change together.
        final Formula2 geo = new Formula2(
                new TimeOffset[]{new TimeOffset("adj1", 50000L), new TimeOffset("adj2", 50000L),
                        new TimeOffset("adj3", 50000L)},
                new Formula[]{new Formula("x3", (byte) 0, -27273042329602L, 27273042316901L, 100000L, false),
                        new Formula("x6", (byte) 0, -27273042329602L, 27273042316903L, 100000L, false),
                        new Formula("x1", (byte) 2, -27273042329612L, -27273042329613L, 2L, false),
                        new Formula("x2", (byte) 2, -27273042329608L, -27273042329612L, 2L, false),
                        new Formula("x4", (byte) 2, -27273042329612L, -27273042329614L, 2L, false),
                        new Formula("x5", (byte) 2, -27273042329613L, -27273042329614L, 2L, false),
                        new Formula("x7", (byte) 2, -27273042329613L, -27273042329610L, 2L, false),
                        new Formula("y4", (byte) 0, -27273042329603L, 27273042316902L, 100000L, false),
                        new Formula("y1", (byte) 2, -27273042329609L, -27273042329619L, 2L, false),
                        new Formula("y2", (byte) 2, -27273042329609L, -27273042329620L, 2L, false),
                        new Formula("y3", (byte) 2, -27273042329620L, -27273042329619L, 2L, false),
                        new Formula("y5", (byte) 2, -27273042329611L, -27273042329619L, 2L, false),
                        new Formula("y6", (byte) 2, -27273042329623L, -27273042329619L, 2L, false),
                        new Formula("y7", (byte) 2, -27273042329623L, -27273042329611L, 2L, false)},
                null,
                new AxisScale[]{new AxisScale(false, 27273042316901L, -2147483647L, 2147483647L,
                        Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                        -27273042329612L, -27273042329620L),
                        new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316902L, -2147483647L, 2147483647L,
                                -27273042329614L, -27273042329619L),
                        new AxisScale(false, 27273042316903L, -2147483647L, 2147483647L,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329613L, -27273042329623L)},
                new PathData[]{new PathData(new byte[]{1, 5, 5, 5, 5},
                        new long[]{-27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L,
                                -27273042329612L, -27273042329621L, -27273042329612L, -27273042329620L,
                                -27273042329612L, -27273042329622L, -27273042329616L, -27273042329619L,
                                -27273042329614L, -27273042329619L, -27273042329617L, -27273042329619L,
                                -27273042329613L, -27273042329624L, -27273042329613L, -27273042329623L,
                                -27273042329613L, -27273042329625L, -27273042329618L, -27273042329611L,
                                -27273042329610L, -27273042329611L},
                        0L, 0L, (byte) 0, true, true)},
                new LongPair(-27273042329608L, -27273042329609L),
                new LongPair(-27273042329610L, -27273042329611L));
        return geo;
    }
}
