/*
 * Builds one preset shape definition as a Formula2 from five tables and two LongPairs: named
 * adjustment defaults, named formulas, resource references, axis scale entries and paths. No state
 * is kept between calls, and every table is constructed anew each time create runs.
 */
package com.belvovio.signature.internal.c.a.s;

/**
 * The positive constant 27273042316901L appears both in formula a and as the second argument of
 * the only AxisScale. The large negative constants recur across formulas, references and path
 * points and reach the constructors exactly as written.
 */
class PresetGeometryA {
    /**
     * There is one adjustment, adj, with default 18750, followed by 37 formulas and 8 references.
     * The last five formulas, wd2 to cd4, are the only ones with true as their final argument.
     * Each of them pairs one input with the literals 1 and 2, 3 and 4, or 1 and 4. The AxisScale
     * passes Long.MAX_VALUE for three of its arguments.
     */
    public static Formula2 create() {
        // The single path's verbs consume points as PathWriter reads them: the first move takes 2
        // and each of the four arcs takes 4, and the 0 takes none. After that, a move of 2 and an
        // arc of 4 appear twice. That gives 2+16+2+4+2+4 = 30 values, exactly the length of the
        // points array. Changing any verb therefore means changing the points to match, or every
        // later command reads shifted values.
        return new Formula2(
                new TimeOffset[]{
                        new TimeOffset("adj", 18750L)
                },
                new Formula[]{
                        new Formula("a", (byte) 11, 0L, 27273042316901L, 50000L, false),
                        new Formula("dr", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
                        new Formula("iwd2", (byte) 1, -27273042329644L, 0L, -27273042329613L, false),
                        new Formula("ihd2", (byte) 1, -27273042329645L, 0L, -27273042329613L, false),
                        new Formula("ang", (byte) 5, -27273042329602L, -27273042329603L, 0L, false),
                        new Formula("ct", (byte) 7, -27273042329615L, -27273042329616L, 0L, false),
                        new Formula("st", (byte) 13, -27273042329614L, -27273042329616L, 0L, false),
                        new Formula("m", (byte) 10, -27273042329617L, -27273042329618L, 0L, false),
                        new Formula("n", (byte) 0, -27273042329614L, -27273042329615L, -27273042329619L, false),
                        new Formula("drd2", (byte) 0, -27273042329613L, 1L, 2L, false),
                        new Formula("dang", (byte) 5, -27273042329620L, -27273042329621L, 0L, false),
                        new Formula("2dang", (byte) 0, -27273042329622L, 2L, 1L, false),
                        new Formula("swAng", (byte) 1, -10800000L, -27273042329623L, 0L, false),
                        new Formula("t3", (byte) 5, -27273042329602L, -27273042329603L, 0L, false),
                        new Formula("stAng1", (byte) 1, -27273042329625L, 0L, -27273042329622L, false),
                        new Formula("stAng2", (byte) 1, -27273042329626L, 0L, -27273042329646L, false),
                        new Formula("ct1", (byte) 7, -27273042329615L, -27273042329626L, 0L, false),
                        new Formula("st1", (byte) 13, -27273042329614L, -27273042329626L, 0L, false),
                        new Formula("m1", (byte) 10, -27273042329628L, -27273042329629L, 0L, false),
                        new Formula("n1", (byte) 0, -27273042329614L, -27273042329615L, -27273042329630L, false),
                        new Formula("dx1", (byte) 7, -27273042329631L, -27273042329626L, 0L, false),
                        new Formula("dy1", (byte) 13, -27273042329631L, -27273042329626L, 0L, false),
                        new Formula("x1", (byte) 1, -27273042329606L, -27273042329632L, 0L, false),
                        new Formula("y1", (byte) 1, -27273042329607L, -27273042329633L, 0L, false),
                        new Formula("x2", (byte) 1, -27273042329606L, 0L, -27273042329632L, false),
                        new Formula("y2", (byte) 1, -27273042329607L, 0L, -27273042329633L, false),
                        new Formula("idx", (byte) 7, -27273042329644L, 2700000L, 0L, false),
                        new Formula("idy", (byte) 13, -27273042329645L, 2700000L, 0L, false),
                        new Formula("il", (byte) 1, -27273042329606L, 0L, -27273042329638L, false),
                        new Formula("ir", (byte) 1, -27273042329606L, -27273042329638L, 0L, false),
                        new Formula("it", (byte) 1, -27273042329607L, 0L, -27273042329639L, false),
                        new Formula("ib", (byte) 1, -27273042329607L, -27273042329639L, 0L, false),
                        new Formula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                        new Formula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                        new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
                },
                new ResourceReference[]{
                        new ResourceReference(-27273042329606L, -27273042329609L, -27273042329647L),
                        new ResourceReference(-27273042329640L, -27273042329642L, -27273042329647L),
                        new ResourceReference(-27273042329608L, -27273042329607L, -27273042329646L),
                        new ResourceReference(-27273042329640L, -27273042329643L, -27273042329648L),
                        new ResourceReference(-27273042329606L, -27273042329611L, -27273042329648L),
                        new ResourceReference(-27273042329641L, -27273042329643L, -27273042329648L),
                        new ResourceReference(-27273042329610L, -27273042329607L, 0L),
                        new ResourceReference(-27273042329641L, -27273042329642L, -27273042329647L)
                },
                new AxisScale[]{
                        new AxisScale(true, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, -27273042329613L, -27273042329607L)
                },
                new PathData[]{
                        new PathData(
                                new byte[]{1, 3, 3, 3, 3, 0, 1, 3, 0, 1, 3, 0},
                                new long[]{-27273042329608L, -27273042329607L, -27273042329644L, -27273042329645L,
                                -27273042329646L, -27273042329648L, -27273042329644L, -27273042329645L,
                                -27273042329647L, -27273042329648L, -27273042329644L, -27273042329645L, 0L,
                                -27273042329648L, -27273042329644L, -27273042329645L, -27273042329648L,
                                -27273042329648L, -27273042329634L, -27273042329635L, -27273042329614L,
                                -27273042329615L, -27273042329626L, -27273042329624L, -27273042329636L,
                                -27273042329637L, -27273042329614L, -27273042329615L, -27273042329627L,
                                -27273042329624L},
                                0L, 0L, (byte) 1, true, true)
                },
                new LongPair(-27273042329640L, -27273042329642L),
                new LongPair(-27273042329641L, -27273042329643L));
    }
}
