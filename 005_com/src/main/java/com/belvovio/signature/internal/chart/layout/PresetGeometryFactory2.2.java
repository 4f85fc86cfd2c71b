/*
 * Builds another fixed geometry description as a Formula2. This one has two adjust values named
 * adj1 and adj2, both 50000, fifteen formulas, four resource references, two axis scales and a
 * single path. Each call constructs new arrays.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometryFactory2 {

    public static Formula2 create() {
        // The formulas maxAdj1 and maxAdj2 use the literal 100000 as their first operand, and x1
        // and dy1 use it as their last. The formulas a1 and a2 refer to the positive constants
        // 27273042316901 and 27273042316902, which also appear in the two axis scales; each scale
        // fills its other group of three values with Long.MAX_VALUE. As in the other factory, only
        // cd4, cd2 and 3cd4 set the formula flag. The single path's twelve longs are two for each
        // of its six nonzero command bytes, and both of its flags are true.
        return new Formula2(new TimeOffset[]{
            new TimeOffset("adj1", 50000),
            new TimeOffset("adj2", 50000)
        },
                new Formula[]{
                    new Formula("maxAdj1", (byte) 0, 100000, -27273042329603L, -27273042329604L, false),
                    new Formula("maxAdj2", (byte) 0, 100000, -27273042329602L, -27273042329604L, false),
                    new Formula("a1", (byte) 11, 0, 27273042316901L, -27273042329612L, false),
                    new Formula("a2", (byte) 11, 0, 27273042316902L, -27273042329613L, false),
                    new Formula("x1", (byte) 0, -27273042329604L, -27273042329615L, 100000, false),
                    new Formula("dy1", (byte) 0, -27273042329604L, -27273042329614L, 100000, false),
                    new Formula("y1", (byte) 1, -27273042329611L, 0, -27273042329617L, false),
                    new Formula("cx1", (byte) 0, -27273042329616L, 1, 2, false),
                    new Formula("cy1", (byte) 2, -27273042329618L, -27273042329611L, 2, false),
                    new Formula("d", (byte) 1, -27273042329602L, 0, -27273042329603L, false),
                    new Formula("it", (byte) 3, -27273042329621L, -27273042329618L, -27273042329609L, false),
                    new Formula("ir", (byte) 3, -27273042329621L, -27273042329610L, -27273042329616L, false),
                    new Formula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                    new Formula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                    new Formula("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
                },
                new ResourceReference[]{
                    new ResourceReference(-27273042329610L, -27273042329620L, 0L),
                    new ResourceReference(-27273042329606L, -27273042329611L, -27273042329624L),
                    new ResourceReference(-27273042329608L, -27273042329607L, -27273042329625L),
                    new ResourceReference(-27273042329619L, -27273042329609L, -27273042329626L)
                },
                new AxisScale[]{
                    new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                            27273042316901L, 0L, -27273042329612L, -27273042329608L, -27273042329618L),
                    new AxisScale(false, 27273042316902L, 0L, -27273042329613L,
                            Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L)
                },
                new PathData[]{
                    new PathData(
                            new byte[]{1, 2, 2, 2, 2, 2, 0},
                            new long[]{
                                -27273042329608L, -27273042329609L,
                                -27273042329616L, -27273042329609L,
                                -27273042329616L, -27273042329618L,
                                -27273042329610L, -27273042329618L,
                                -27273042329610L, -27273042329611L,
                                -27273042329608L, -27273042329611L
                            }, 0L, 0L, (byte) 1, true, true)
                },
                new LongPair(-27273042329608L, -27273042329622L), new LongPair(-27273042329623L, -27273042329611L)
        );
    }
}
