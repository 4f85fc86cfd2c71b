/*
 * Builds one preset shape definition from constant tables and returns it as a Formula2; each call
 * constructs new arrays and objects. The definition holds five named adjustment values,
 * thirty-five named formulas, five ResourceReference entries, five AxisScale entries, one PathData
 * and two LongPair values. The large negative constants recur across the formulas, references,
 * scales, path and pairs, so none of them can be changed in one place without checking its other
 * uses.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometries2 {

    public static Formula2 createPresetGeometry() {
        // Argument order is adjustments, formulas, references, scales, paths, then the two
        // LongPair values. Each Formula takes a name, a byte code, three long operands and a flag,
        // and only the last three, cd4, 3cd4 and cd2, set that flag to true. Every AxisScale fills
        // exactly one of its two three-value groups and sets the other to Long.MAX_VALUE. The
        // single PathData takes a 16-entry byte array and a 38-entry long array, followed by two
        // zeros, a byte 1 and two true flags.
        return new Formula2(new TimeOffset[]{
                new TimeOffset("adj1", 25000L),
                new TimeOffset("adj2", 25000L),
                new TimeOffset("adj3", 25000L),
                new TimeOffset("adj4", 43750L),
                new TimeOffset("adj5", 75000L)
        }, new Formula[]{new Formula("a2", (byte) 11,
                0L, 27273042316902L, 25000L, false), new Formula("maxAdj1", (byte) 0,
                -27273042329612L, 2L, 1L, false), new Formula("a1", (byte) 11,
                0L, 27273042316901L, -27273042329613L, false), new Formula("q2", (byte) 0,
                -27273042329614L, -27273042329604L, -27273042329603L, false), new Formula("q3", (byte) 1,
                100000L, 0L, -27273042329615L, false), new Formula("maxAdj3", (byte) 0,
                -27273042329616L, -27273042329603L, -27273042329604L, false), new Formula("a3", (byte) 11,
                0L, 27273042316903L, -27273042329617L, false), new Formula("q1", (byte) 1,
                -27273042329618L, -27273042329614L, 0L, false), new Formula("minAdj5", (byte) 0,
                -27273042329619L, -27273042329604L, -27273042329603L, false), new Formula("a5", (byte) 11,
                -27273042329620L, 27273042316905L, 100000L, false), new Formula("th", (byte) 0,
                -27273042329604L, -27273042329614L, 100000L, false), new Formula("aw2", (byte) 0,
                -27273042329604L, -27273042329612L, 100000L, false), new Formula("th2", (byte) 0,
                -27273042329622L, 1L, 2L, false), new Formula("dh2", (byte) 1, -27273042329623L,
                0L, -27273042329624L, false), new Formula("y5", (byte) 0,
                -27273042329603L, -27273042329621L, 100000L, false), new Formula("ah", (byte) 0,
                -27273042329604L, -27273042329618L, 100000L, false), new Formula("y4", (byte) 1,
                -27273042329626L, 0L, -27273042329627L, false), new Formula("x9", (byte) 1,
                -27273042329610L, 0L, -27273042329625L, false), new Formula("bw", (byte) 0,
                -27273042329629L, 1L, 2L, false), new Formula("bs", (byte) 9,
                -27273042329630L, -27273042329628L, 0L, false), new Formula("maxAdj4", (byte) 0,
                -27273042329631L, 100000L, -27273042329604L, false), new Formula("a4", (byte) 11,
                0L, 27273042316904L, -27273042329632L, false), new Formula("bd", (byte) 0,
                -27273042329604L, -27273042329633L, 100000L, false), new Formula("bd3", (byte) 1,
                -27273042329634L, 0L, -27273042329622L, false), new Formula("bd2", (byte) 8,
                -27273042329635L, 0L, 0L, false), new Formula("x3", (byte) 1,
                -27273042329622L, -27273042329636L, 0L, false), new Formula("x8", (byte) 1,
                -27273042329610L, 0L, -27273042329623L, false), new Formula("x6", (byte) 1,
                -27273042329638L, 0L, -27273042329623L, false), new Formula("x7", (byte) 1,
                -27273042329639L, -27273042329625L, 0L, false), new Formula("x4", (byte) 1,
                -27273042329629L, 0L, -27273042329634L, false), new Formula("x5", (byte) 1,
                -27273042329640L, 0L, -27273042329636L, false), new Formula("cx", (byte) 2,
                -27273042329622L, -27273042329640L, 2L, false), new Formula("cd4", (byte) 0,
                -27273042329601L, 1L, 4L, true), new Formula("3cd4", (byte) 0,
                -27273042329601L, 3L, 4L, true), new Formula("cd2", (byte) 0,
                -27273042329601L, 1L, 2L, true)},
                new ResourceReference[]{
                        new ResourceReference(-27273042329639L, -27273042329628L, -27273042329644L),
                        new ResourceReference(-27273042329638L, -27273042329626L, -27273042329644L),
                        new ResourceReference(-27273042329610L, -27273042329628L, 0L),
                        new ResourceReference(-27273042329643L, -27273042329609L, -27273042329645L),
                        new ResourceReference(-27273042329624L, -27273042329611L, -27273042329644L)},
                new AxisScale[]{
                        new AxisScale(false, 27273042316901L,
                                0L, -27273042329613L,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329622L, -27273042329611L),
                        new AxisScale(false, 27273042316902L,
                                0L, 25000L,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329639L, -27273042329611L),
                        new AxisScale(false, Long.MAX_VALUE,
                                Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316903L, 0L, -27273042329617L,
                                -27273042329639L, -27273042329628L),
                        new AxisScale(false, 27273042316904L,
                                0L, -27273042329632L,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329634L, -27273042329609L),
                        new AxisScale(false, Long.MAX_VALUE,
                                Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316905L, -27273042329620L, 100000L,
                                -27273042329610L, -27273042329626L)},
                new PathData[]{
                        new PathData(new byte[]{
                                1,
                                2, 3,
                                2, 3,
                                2,
                                2,
                                2,
                                2,
                                2,
                                2, 3,
                                2, 3,
                                2,
                                0
                        }, new long[]{
                                -27273042329608L, -27273042329611L,
                                -27273042329608L, -27273042329634L, -27273042329634L, -27273042329634L,
                                -27273042329646L, -27273042329644L, -27273042329641L, -27273042329609L,
                                -27273042329634L, -27273042329634L, -27273042329645L, -27273042329644L,
                                -27273042329629L, -27273042329628L, -27273042329610L, -27273042329628L,
                                -27273042329638L, -27273042329626L, -27273042329639L, -27273042329628L,
                                -27273042329640L, -27273042329628L, -27273042329640L, -27273042329637L,
                                -27273042329636L, -27273042329636L, 0L, -5400000L,
                                -27273042329637L, -27273042329622L, -27273042329636L, -27273042329636L,
                                -27273042329645L, -5400000L, -27273042329622L, -27273042329611L
                        }, 0L, 0L,
                                (byte) 1, true,
                                true)
                },
                new LongPair(-27273042329608L, -27273042329609L),
                new LongPair(-27273042329610L, -27273042329611L));
    }
}
