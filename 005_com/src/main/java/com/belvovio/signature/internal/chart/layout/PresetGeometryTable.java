/*
 * Builds one fixed geometry definition entirely from literal tables and hands it to a single
 * Formula2 constructor, with no input, fields or shared state. The static method allocates every
 * array and object afresh on each call, so callers each receive their own Formula2 and can change
 * it without affecting others. The arguments go in a fixed order: named adjust values with their
 * defaults, named guide formulas, path commands, axis-scale entries, path data, and finally two
 * coordinate pairs. Any edit to the tables must keep each argument at its position, because the
 * constructor takes them positionally rather than by name.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Hard-coded preset geometry definition made of adjust values, guide formulas
 * and path data.
 */
class PresetGeometryTable {

    /**
     * Builds the preset geometry definition.
     *
     * @return The configured {@link Formula2} instance describing adjust
     *         values, guides and path commands.
     */
    public static Formula2 buildPresetGeometries() {
        // Three adjust values come first, each a name and a default (25000, 50000, 25000). Each
        // Formula then has a name, a byte code, three long operands and a boolean flag; only the
        // last four entries (wd2, cd4, 3cd4, cd2) set the flag to true. Five ShapePathCommand
        // entries and three AxisScale entries follow. Each PathData pairs a byte array of command
        // codes with a long array of operands; the three entries have 7 codes with 16 operands, 5
        // with 12, and 11 with 30. Reordering or resizing one of these arrays without its partner
        // changes how the operands line up with the codes.
        return new Formula2(
                new TimeOffset[] {
                        new TimeOffset("adj1", 25000L),
                        new TimeOffset("adj2", 50000L),
                        new TimeOffset("adj3", 25000L)
                },
                new Formula[] {
                        new Formula("maxAdj2", (byte)0, 50000L, -27273042329602L, -27273042329604L, false),
                        new Formula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
                        new Formula("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
                        new Formula("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
                        new Formula("aw", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
                        new Formula("q1", (byte)2, -27273042329615L, -27273042329616L, 4L, false),
                        new Formula("wR", (byte)1, -27273042329654L, 0L, -27273042329617L, false),
                        new Formula("q7", (byte)0, -27273042329618L, 2L, 1L, false),
                        new Formula("q8", (byte)0, -27273042329619L, -27273042329619L, 1L, false),
                        new Formula("q9", (byte)0, -27273042329615L, -27273042329615L, 1L, false),
                        new Formula("q10", (byte)1, -27273042329620L, 0L, -27273042329621L, false),
                        new Formula("q11", (byte)14, -27273042329622L, 0L, 0L, false),
                        new Formula("idy", (byte)0, -27273042329623L, -27273042329603L, -27273042329619L, false),
                        new Formula("maxAdj3", (byte)0, 100000L, -27273042329624L, -27273042329604L, false),
                        new Formula("a3", (byte)11, 0L, 27273042316903L, -27273042329625L, false),
                        new Formula("ah", (byte)0, -27273042329604L, 27273042316903L, 100000L, false),
                        new Formula("x3", (byte)1, -27273042329618L, -27273042329615L, 0L, false),
                        new Formula("q2", (byte)0, -27273042329603L, -27273042329603L, 1L, false),
                        new Formula("q3", (byte)0, -27273042329627L, -27273042329627L, 1L, false),
                        new Formula("q4", (byte)1, -27273042329629L, 0L, -27273042329630L, false),
                        new Formula("q5", (byte)14, -27273042329631L, 0L, 0L, false),
                        new Formula("dx", (byte)0, -27273042329632L, -27273042329618L, -27273042329603L, false),
                        new Formula("x5", (byte)1, -27273042329618L, -27273042329633L, 0L, false),
                        new Formula("x7", (byte)1, -27273042329628L, -27273042329633L, 0L, false),
                        new Formula("q6", (byte)1, -27273042329616L, 0L, -27273042329615L, false),
                        new Formula("dh", (byte)0, -27273042329636L, 1L, 2L, false),
                        new Formula("x4", (byte)1, -27273042329634L, 0L, -27273042329637L, false),
                        new Formula("x8", (byte)1, -27273042329635L, -27273042329637L, 0L, false),
                        new Formula("aw2", (byte)0, -27273042329616L, 1L, 2L, false),
                        new Formula("x6", (byte)1, -27273042329610L, 0L, -27273042329640L, false),
                        new Formula("y1", (byte)1, -27273042329609L, -27273042329627L, 0L, false),
                        new Formula("swAng", (byte)5, -27273042329627L, -27273042329633L, 0L, false),
                        new Formula("mswAng", (byte)1, 0L, 0L, -27273042329643L, false),
                        new Formula("iy", (byte)1, -27273042329609L, -27273042329624L, 0L, false),
                        new Formula("ix", (byte)2, -27273042329618L, -27273042329628L, 2L, false),
                        new Formula("q12", (byte)0, -27273042329615L, 1L, 2L, false),
                        new Formula("dang2", (byte)5, -27273042329624L, -27273042329647L, 0L, false),
                        new Formula("swAng2", (byte)1, -27273042329648L, 0L, -27273042329643L, false),
                        new Formula("mswAng2", (byte)1, 0L, 0L, -27273042329649L, false),
                        new Formula("stAng3", (byte)1, -27273042329655L, 0L, -27273042329643L, false),
                        new Formula("swAng3", (byte)1, -27273042329643L, -27273042329648L, 0L, false),
                        new Formula("stAng2", (byte)1, -27273042329655L, 0L, -27273042329648L, false),
                        new Formula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                        new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                        new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                        new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true)
                },
                new ShapePathCommand[] {
                        new ShapePathCommand(-27273042329641L, -27273042329609L, -27273042329656L),
                        new ShapePathCommand(-27273042329638L, -27273042329642L, -27273042329656L),
                        new ShapePathCommand(-27273042329647L, -27273042329609L, -27273042329656L),
                        new ShapePathCommand(-27273042329646L, -27273042329611L, -27273042329655L),
                        new ShapePathCommand(-27273042329639L, -27273042329642L, 0L)
                },
                new AxisScale[] {
                        new AxisScale(false, 27273042316901L, 0L, -27273042329613L, 9223372036854775807L,
                                9223372036854775807L, 9223372036854775807L, -27273042329635L, -27273042329642L),
                        new AxisScale(false, 27273042316902L, 0L, -27273042329612L, 9223372036854775807L,
                                9223372036854775807L, 9223372036854775807L, -27273042329638L, -27273042329609L),
                        new AxisScale(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L,
                                27273042316903L, 0L, -27273042329625L, -27273042329610L, -27273042329642L)
                },
                new PathData[] {
                        new PathData(new byte[] { 1, 2, 2, 3, 3, 2, 0 },
                                new long[] {
                                        -27273042329641L, -27273042329609L, -27273042329639L, -27273042329642L,
                                        -27273042329635L, -27273042329642L, -27273042329618L, -27273042329603L,
                                        -27273042329651L, -27273042329652L, -27273042329618L, -27273042329603L,
                                        -27273042329653L, -27273042329649L, -27273042329638L, -27273042329642L
                                },
                                0L, 0L, (byte)1, false, false),
                        new PathData(new byte[] { 1, 3, 2, 3, 0 },
                                new long[] {
                                        -27273042329618L, -27273042329611L, -27273042329618L, -27273042329603L,
                                        -27273042329655L, -27273042329655L, -27273042329615L, -27273042329609L,
                                        -27273042329618L, -27273042329603L, -27273042329657L, -5400000L
                                },
                                0L, 0L, (byte)5, false, false),
                        new PathData(new byte[] { 1, 3, 2, 2, 2, 2, 3, 2, 3, 2, 3 },
                                new long[] {
                                        -27273042329646L, -27273042329645L, -27273042329618L, -27273042329603L,
                                        -27273042329653L, -27273042329649L, -27273042329638L, -27273042329642L,
                                        -27273042329641L, -27273042329609L, -27273042329639L, -27273042329642L,
                                        -27273042329635L, -27273042329642L, -27273042329618L, -27273042329603L,
                                        -27273042329651L, -27273042329643L, -27273042329618L, -27273042329611L,
                                        -27273042329618L, -27273042329603L, -27273042329655L, -27273042329655L,
                                        -27273042329615L, -27273042329609L, -27273042329618L, -27273042329603L,
                                        -27273042329657L, -5400000L
                                },
                                0L, 0L, (byte)0, true, false)
                },
                new LongPair(-27273042329608L, -27273042329609L),
                new LongPair(-27273042329610L, -27273042329611L)
        );
    }

}
