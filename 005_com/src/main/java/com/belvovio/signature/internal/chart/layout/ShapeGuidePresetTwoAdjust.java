/*
 * Builds a new Formula2 on each call from constant tables: adjust entries "adj1" and "adj2"
 * starting at 50000, ten named formulas, two AxisScale entries, one path and two LongPair values.
 * The two pairs repeat the first two and last two of the path's 20 long values, which go with a
 * four-entry byte array. Constants recur across the tables, so editing one means editing it
 * everywhere it appears.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGuidePresetTwoAdjust {
    public static Formula2 buildGeometry() {
        // The first AxisScale carries 27273042316901, which is also used by "x2", and the second
        // carries 27273042316902, which is also used by "y4". In each scale, that constant and the
        // values -2147483647 and 2147483647 fill one triple of arguments, and Long.MAX_VALUE fills
        // the other.
        final Formula2 geo = new Formula2(
                new TimeOffset[]{new TimeOffset("adj1", 50000L), new TimeOffset("adj2", 50000L)},
                new Formula[]{new Formula("x2", (byte) 0, -27273042329602L, 27273042316901L, 100000L, false),
                        new Formula("x1", (byte) 2, -27273042329608L, -27273042329612L, 2L, false),
                        new Formula("x3", (byte) 2, -27273042329610L, -27273042329612L, 2L, false),
                        new Formula("x4", (byte) 2, -27273042329612L, -27273042329614L, 2L, false),
                        new Formula("x5", (byte) 2, -27273042329614L, -27273042329610L, 2L, false),
                        new Formula("y4", (byte) 0, -27273042329603L, 27273042316902L, 100000L, false),
                        new Formula("y1", (byte) 2, -27273042329609L, -27273042329617L, 2L, false),
                        new Formula("y2", (byte) 2, -27273042329609L, -27273042329618L, 2L, false),
                        new Formula("y3", (byte) 2, -27273042329618L, -27273042329617L, 2L, false),
                        new Formula("y5", (byte) 2, -27273042329611L, -27273042329617L, 2L, false)},
                null,
                new AxisScale[]{new AxisScale(false, 27273042316901L, -2147483647L, 2147483647L,
                        Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                        -27273042329612L, -27273042329618L),
                        new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316902L, -2147483647L, 2147483647L,
                                -27273042329614L, -27273042329617L)},
                new PathData[]{new PathData(new byte[]{1, 5, 5, 5},
                        new long[]{-27273042329608L, -27273042329609L, -27273042329613L, -27273042329609L,
                                -27273042329612L, -27273042329619L, -27273042329612L, -27273042329618L,
                                -27273042329612L, -27273042329620L, -27273042329615L, -27273042329617L,
                                -27273042329614L, -27273042329617L, -27273042329616L, -27273042329617L,
                                -27273042329610L, -27273042329621L, -27273042329610L, -27273042329611L},
                        0L, 0L, (byte) 0, true, true)},
                new LongPair(-27273042329608L, -27273042329609L),
                new LongPair(-27273042329610L, -27273042329611L));
        return geo;
    }
}
