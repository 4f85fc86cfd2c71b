/*
 * Builds one shape definition as a Formula2 from literal tables: three named adjust values that
 * each default to 25000, a list of named formulas, eight path commands, three axis scales, one
 * path and two coordinate pairs. New objects are made on each call, so callers never share an
 * instance through this method.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Has no fields and declares no constructor, so it is used only through its static method; being
 * package-private, it is visible only inside this layout package.
 */
class ShapeDefinitions {

    /**
     * Takes no input and reads no state, so every call builds an equal definition from the same
     * literals, each time as separate objects rather than a cached one.
     */
    public static Formula2 presetGeometry() {
        // Arguments go in a fixed order: adjust defaults, formulas, path commands, axis scales,
        // paths, then two pairs. Only the last three formulas pass true as their final flag. Each
        // AxisScale fills one of its two triples with Long.MAX_VALUE and the other with ordinary
        // values. The single path lists thirteen command bytes, one 1, eleven 2s and a final 0,
        // and twenty-four longs, twice the twelve nonzero bytes, followed by two zero longs, a
        // byte 1 and two true flags.
        return new Formula2(
                new TimeOffset[] {
                        new TimeOffset("adj1", 25000L),
                        new TimeOffset("adj2", 25000L),
                        new TimeOffset("adj3", 25000L)
                },
                new Formula[] {
                        new Formula("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
                        new Formula("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false),
                        new Formula("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
                        new Formula("maxAdj3", (byte)1, 100000L, 0L, -27273042329613L, false),
                        new Formula("a3", (byte)11, 0L, 27273042316903L, -27273042329615L, false),
                        new Formula("x1", (byte)0, -27273042329604L, -27273042329616L, 100000L, false),
                        new Formula("dx2", (byte)0, -27273042329604L, -27273042329612L, 50000L, false),
                        new Formula("x2", (byte)1, -27273042329610L, 0L, -27273042329618L, false),
                        new Formula("y2", (byte)1, -27273042329611L, 0L, -27273042329618L, false),
                        new Formula("dx4", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                        new Formula("x4", (byte)1, -27273042329610L, 0L, -27273042329621L, false),
                        new Formula("y4", (byte)1, -27273042329611L, 0L, -27273042329621L, false),
                        new Formula("dx3", (byte)0, -27273042329604L, -27273042329614L, 200000L, false),
                        new Formula("x3", (byte)1, -27273042329622L, 0L, -27273042329624L, false),
                        new Formula("x5", (byte)1, -27273042329622L, -27273042329624L, 0L, false),
                        new Formula("y3", (byte)1, -27273042329623L, 0L, -27273042329624L, false),
                        new Formula("y5", (byte)1, -27273042329623L, -27273042329624L, 0L, false),
                        new Formula("il", (byte)0, -27273042329624L, -27273042329617L, -27273042329621L, false),
                        new Formula("cx1", (byte)2, -27273042329617L, -27273042329626L, 2L, false),
                        new Formula("cy1", (byte)2, -27273042329617L, -27273042329628L, 2L, false),
                        new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                        new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                        new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
                },
                new ShapePathCommand[] {
                        new ShapePathCommand(-27273042329622L, -27273042329609L, -27273042329632L),
                        new ShapePathCommand(-27273042329619L, -27273042329617L, -27273042329633L),
                        new ShapePathCommand(-27273042329617L, -27273042329620L, -27273042329632L),
                        new ShapePathCommand(-27273042329608L, -27273042329623L, -27273042329633L),
                        new ShapePathCommand(-27273042329617L, -27273042329611L, -27273042329634L),
                        new ShapePathCommand(-27273042329630L, -27273042329628L, -27273042329634L),
                        new ShapePathCommand(-27273042329626L, -27273042329631L, 0L),
                        new ShapePathCommand(-27273042329610L, -27273042329617L, 0L)
                },
                new AxisScale[] {
                        new AxisScale(false,
                                9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L, 0L, -27273042329613L, -27273042329625L, -27273042329627L),
                        new AxisScale(false,
                                27273042316902L, 0L, 50000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329619L, -27273042329609L),
                        new AxisScale(false,
                                9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316903L, 0L, -27273042329615L, -27273042329625L, -27273042329617L)
                },
                new PathData[] {
                        new PathData(
                                new byte[] {1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[] {-27273042329608L, -27273042329623L, -27273042329617L, -27273042329620L, -27273042329617L, -27273042329627L, -27273042329625L, -27273042329627L, -27273042329625L, -27273042329617L, -27273042329619L, -27273042329617L, -27273042329622L, -27273042329609L, -27273042329610L, -27273042329617L, -27273042329626L, -27273042329617L, -27273042329626L, -27273042329628L, -27273042329617L, -27273042329628L, -27273042329617L, -27273042329611L},
                                0L, 0L, (byte) 1, true, true)
                },
                new LongPair(-27273042329629L, -27273042329627L),
                new LongPair(-27273042329622L, -27273042329628L)
        );
    }
}
