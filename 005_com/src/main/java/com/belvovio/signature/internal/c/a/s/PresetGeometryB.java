/*
 * Builds another preset definition as a fresh Formula2 on each call. It takes two adjustments with
 * default 25000, eighteen formulas, four resource references, two axis scale entries and one path,
 * followed by two LongPairs.
 */
package com.belvovio.signature.internal.c.a.s;

/**
 * The five trailing formulas, wd3 to 3cd4, are the only ones with true as their final argument.
 * Each pairs one input with the literals 1 and 3, 1 and 4, 1 and 2, or 3 and 4.
 */
class PresetGeometryB {
    /**
     * Formulas a1 and a2 use 27273042316901L and 27273042316902L, the same constants the first and
     * second AxisScale take as their second argument. Apart from those, the two scales differ only
     * in their eighth argument.
     */
    public static Formula2 create() {
        // The path's verbs are move, three lines and 0. As PathWriter reads them, that is 2+2+2+2
        // values and nothing for the 0, matching the eight entries of the points array, so adding
        // a line also means adding two points.
        return new Formula2(
                new TimeOffset[]{
                        new TimeOffset("adj1", 25000L),
                        new TimeOffset("adj2", 25000L)
                },
                new Formula[]{
                        new Formula("maxAdj", (byte) 0, 50000L, -27273042329602L, -27273042329604L, false),
                        new Formula("a1", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
                        new Formula("a2", (byte) 11, 0L, 27273042316902L, -27273042329612L, false),

                        new Formula("x1", (byte) 0, -27273042329604L, -27273042329613L, 200000L, false),
                        new Formula("x2", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),

                        new Formula("dx3", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),

                        new Formula("x3", (byte) 1, -27273042329610L, 0L, -27273042329617L, false),

                        new Formula("x4", (byte) 2, -27273042329610L, -27273042329618L, 2L, false),

                        new Formula("il", (byte) 0, -27273042329625L, -27273042329613L, -27273042329612L, false),

                        new Formula("adjm", (byte) 8, -27273042329613L, -27273042329614L, 0L, false),

                        new Formula("it", (byte) 0, -27273042329626L, -27273042329621L, -27273042329612L, false),
                        new Formula("irt", (byte) 0, -27273042329625L, -27273042329614L, -27273042329612L, false),
                        new Formula("ir", (byte) 1, -27273042329610L, 0L, -27273042329623L, false),


                        new Formula("wd3", (byte) 0, -27273042329602L, 1L, 3L, true),
                        new Formula("hd3", (byte) 0, -27273042329603L, 1L, 3L, true),
                        new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                new ResourceReference[]{
                        new ResourceReference(-27273042329619L, -27273042329607L, 0L),
                        new ResourceReference(-27273042329606L, -27273042329611L, -27273042329627L),
                        new ResourceReference(-27273042329615L, -27273042329607L, -27273042329628L),
                        new ResourceReference(-27273042329606L, -27273042329609L, -27273042329629L)
                },
                new AxisScale[]{
                        new AxisScale(false, 27273042316901L, 0L,
                                -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329616L, -27273042329609L),
                        new AxisScale(false, 27273042316902L, 0L,
                                -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329618L, -27273042329609L)
                },
                new PathData[]{
                        new PathData(
                                new byte[]{1, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329611L,
                                -27273042329616L, -27273042329609L, -27273042329618L,
                                -27273042329609L, -27273042329610L, -27273042329611L},
                                0L, 0L, (byte) 1, true, true)
                },
                new LongPair(-27273042329620L, -27273042329622L),
                new LongPair(-27273042329624L, -27273042329611L));
    }
}
