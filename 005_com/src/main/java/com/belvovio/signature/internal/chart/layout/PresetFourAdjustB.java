/*
 * Builds a new Formula2 from fixed literal tables on each call, so callers never share an
 * instance. The arguments come in one order: four named adjust defaults, twenty-four named
 * formulas, four connection-site entries, four handles, one path, and two pairs for the text box
 * corners. Operands mix plain numbers such as 25000, 50000, 100000 or 200000 with long constants
 * that recur across the sections. The path ends with the arguments 0, 0, byte 1, true and true.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Holds only the static factory below and keeps no state. The first three adjust defaults are
 * 25000 and the fourth is 48123; the formulas include y4 and hd2 besides the x1 to x4, y1 to y3
 * and maxAdj1 to maxAdj4 entries.
 */
class PresetFourAdjustB
{
    // Preset geometry with four adjust values: adjust defaults, guides, connection sites, handles, path and text box.
    public static Formula2 createFourAdjustDefinitionB()
    {
        // The path's byte array has a leading 1, seventeen 2s and a closing 0, and its long array
        // holds 36 values, two for each nonzero byte, giving 18 coordinate pairs. Only hd2, 3cd4,
        // cd2 and cd4 pass true as the final formula flag, and each pairs one constant with the
        // literals 1 and 2, 3 and 4, 1 and 2, and 1 and 4. The maxAdj3 formula starts from the
        // literal 50000, and dy2 divides by the literal 200000. Each handle fills one of its two
        // value triples and leaves the other as three Long.MAX_VALUE entries: the first two
        // handles fill the first triple and the last two fill the second. The connection sites end
        // with three distinct constants and then 0.
        return new Formula2(
            new TimeOffset[]
            {
                new TimeOffset("adj1", 25000L),
                new TimeOffset("adj2", 25000L),
                new TimeOffset("adj3", 25000L),
                new TimeOffset("adj4", 48123L)
            },
            new Formula[]
            {
                new Formula("maxAdj2", (byte)0, 50000L, -27273042329602L, -27273042329604L, false),
                new Formula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
                new Formula("maxAdj1", (byte)0, -27273042329613L, 2L, 1L, false),
                new Formula("a1", (byte)11, 0L, 27273042316901L, -27273042329614L, false),
                new Formula("maxAdj3", (byte)0, 50000L, -27273042329603L, -27273042329604L, false),
                new Formula("a3", (byte)11, 0L, 27273042316903L, -27273042329616L, false),
                new Formula("q2", (byte)0, -27273042329617L, -27273042329604L, -27273042329632L, false),
                new Formula("maxAdj4", (byte)1, 100000L, 0L, -27273042329618L, false),
                new Formula("a4", (byte)11, 0L, 27273042316904L, -27273042329619L, false),
                new Formula("dx1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
                new Formula("dx2", (byte)0, -27273042329604L, -27273042329615L, 200000L, false),
                new Formula("x1", (byte)1, -27273042329606L, 0L, -27273042329621L, false),
                new Formula("x2", (byte)1, -27273042329606L, 0L, -27273042329622L, false),
                new Formula("x3", (byte)1, -27273042329606L, -27273042329622L, 0L, false),
                new Formula("x4", (byte)1, -27273042329606L, -27273042329621L, 0L, false),
                new Formula("y1", (byte)0, -27273042329604L, -27273042329617L, 100000L, false),
                new Formula("y4", (byte)1, -27273042329611L, 0L, -27273042329627L, false),
                new Formula("dy2", (byte)0, -27273042329603L, -27273042329620L, 200000L, false),
                new Formula("y2", (byte)1, -27273042329607L, 0L, -27273042329629L, false),
                new Formula("y3", (byte)1, -27273042329607L, -27273042329629L, 0L, false),
                new Formula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
            },
            new ShapePathCommand[]
            {
                new ShapePathCommand(
                -27273042329606L,
                -27273042329609L,
                -27273042329633L),
                new ShapePathCommand(
                -27273042329608L,
                -27273042329607L,
                -27273042329634L),
                new ShapePathCommand(
                -27273042329606L,
                -27273042329611L,
                -27273042329635L),
                new ShapePathCommand(
                -27273042329610L,
                -27273042329607L,
                0L)
            },
            new AxisScale[]
            {
                new AxisScale(
                false,
                27273042316901L,
                0L,
                -27273042329614L,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                -27273042329624L,
                -27273042329627L),
                new AxisScale(
                false,
                27273042316902L,
                0L,
                -27273042329612L,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                -27273042329623L,
                -27273042329609L),
                new AxisScale(
                false,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                27273042316903L,
                0L,
                -27273042329616L,
                -27273042329610L,
                -27273042329627L),
                new AxisScale(
                false,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                27273042316904L,
                0L,
                -27273042329619L,
                -27273042329608L,
                -27273042329630L)
            },
            new PathData[]
            {
                new PathData(
                new byte[]
                {
                    1,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    2,
                    0
                },
                new long[]
                {
                    -27273042329608L,
                    -27273042329630L,
                    -27273042329624L,
                    -27273042329630L,
                    -27273042329624L,
                    -27273042329627L,
                    -27273042329623L,
                    -27273042329627L,
                    -27273042329606L,
                    -27273042329609L,
                    -27273042329626L,
                    -27273042329627L,
                    -27273042329625L,
                    -27273042329627L,
                    -27273042329625L,
                    -27273042329630L,
                    -27273042329610L,
                    -27273042329630L,
                    -27273042329610L,
                    -27273042329631L,
                    -27273042329625L,
                    -27273042329631L,
                    -27273042329625L,
                    -27273042329628L,
                    -27273042329626L,
                    -27273042329628L,
                    -27273042329606L,
                    -27273042329611L,
                    -27273042329623L,
                    -27273042329628L,
                    -27273042329624L,
                    -27273042329628L,
                    -27273042329624L,
                    -27273042329631L,
                    -27273042329608L,
                    -27273042329631L
                },
                0L,
                0L,
                (byte)1,
                true,
                true)
            },
            new LongPair(-27273042329608L, -27273042329630L),
            new LongPair(-27273042329610L, -27273042329631L));
    }
}
