/*
 * Builds a fixed Formula2 from literal tables for a two-adjust geometry whose defaults are 8333
 * and 50000. It has eighteen named formulas, three path commands, two AxisScales, two PathData
 * entries and two LongPairs. All of them go unchanged into the Formula2 constructor, and nothing
 * is kept between calls.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometry2AdjB {
    public static Formula2 createGeometryDefinition() {
        TimeOffset[] adjustValues = new TimeOffset[] { new TimeOffset("adj1", 8333L),
                new TimeOffset("adj2", 50000L) };
        // Unlike the other builders, the list starts with a2 instead of a max entry. q3 uses the
        // literals 1 and 2 but passes false, while the trailing wd2, cd4, cd2 and 3cd4 pass true.
        Formula[] formulas = new Formula[] { new Formula("a2", (byte) 11, 0L, 27273042316902L, 100000L, false),
                new Formula("q1", (byte) 1, 100000L, 0L, -27273042329612L, false),
                new Formula("q2", (byte) 9, -27273042329613L, -27273042329612L, 0L, false),
                new Formula("q3", (byte) 0, -27273042329614L, 1L, 2L, false),
                new Formula("maxAdj1", (byte) 0, -27273042329615L, -27273042329603L, -27273042329604L, false),
                new Formula("a1", (byte) 11, 0L, 27273042316901L, -27273042329616L, false),
                new Formula("y1", (byte) 0, -27273042329604L, -27273042329617L, 100000L, false),
                new Formula("y3", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false),
                new Formula("y4", (byte) 1, -27273042329619L, -27273042329618L, 0L, false),
                new Formula("dx1", (byte) 7, -27273042329626L, 2700000L, 0L, false),
                new Formula("dy1", (byte) 13, -27273042329618L, 2700000L, 0L, false),
                new Formula("il", (byte) 1, -27273042329610L, 0L, -27273042329621L, false),
                new Formula("it", (byte) 1, -27273042329618L, 0L, -27273042329622L, false),
                new Formula("ib", (byte) 1, -27273042329611L, -27273042329622L, -27273042329618L, false),
                new Formula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) };
        // Three commands; the first and third share their first value.
        ShapePathCommand[] commands = new ShapePathCommand[] {
                new ShapePathCommand(-27273042329610L, -27273042329609L, -27273042329627L),
                new ShapePathCommand(-27273042329608L, -27273042329619L, -27273042329628L),
                new ShapePathCommand(-27273042329610L, -27273042329611L, -27273042329629L) };
        // Both scales put Long.MAX_VALUE in slots two to four. They differ in their fifth value,
        // 27273042316901L and then 27273042316902L, which match the constants used by a1 and a2.
        AxisScale[] axisScales = new AxisScale[] {
                new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L,
                        -27273042329616L, -27273042329606L, -27273042329618L),
                new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 100000L,
                        -27273042329608L, -27273042329619L) };
        // The two entries carry the same twenty-two longs. Among the constants sit the literals 0L
        // and -5400000L, which are passed through unchanged.
        PathData[] paths = new PathData[] {
                new PathData(new byte[] { 1, 3, 2, 3, 3, 2, 3, 0 },
                        new long[] { -27273042329610L, -27273042329611L, -27273042329626L, -27273042329618L,
                                -27273042329627L, -27273042329627L, -27273042329606L, -27273042329620L,
                                -27273042329626L, -27273042329618L, 0L, -5400000L, -27273042329626L, -27273042329618L,
                                -27273042329627L, -5400000L, -27273042329606L, -27273042329618L, -27273042329626L,
                                -27273042329618L, -27273042329628L, -27273042329627L },
                        0L, 0L, (byte) 1, false, false),
                new PathData(new byte[] { 1, 3, 2, 3, 3, 2, 3 },
                        new long[] { -27273042329610L, -27273042329611L, -27273042329626L, -27273042329618L,
                                -27273042329627L, -27273042329627L, -27273042329606L, -27273042329620L,
                                -27273042329626L, -27273042329618L, 0L, -5400000L, -27273042329626L, -27273042329618L,
                                -27273042329627L, -5400000L, -27273042329606L, -27273042329618L, -27273042329626L,
                                -27273042329618L, -27273042329628L, -27273042329627L },
                        0L, 0L, (byte) 0, true, true) };
        // Supplied last to Formula2, firstPair then secondPair.
        LongPair firstPair = new LongPair(-27273042329623L, -27273042329624L);
        LongPair secondPair = new LongPair(-27273042329610L, -27273042329625L);
        return new Formula2(adjustValues, formulas, commands, axisScales, paths, firstPair, secondPair);
    }
}
