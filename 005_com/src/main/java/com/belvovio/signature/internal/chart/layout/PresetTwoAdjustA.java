/*
 * Builds a new Formula2 from fixed literal tables on each call, with no cached or shared state.
 * The arguments come in one order: two named adjust defaults, fourteen named formulas, four
 * connection-site entries, two handles, one path, and two pairs for the text box corners. Operands
 * mix plain numbers such as 50000, 100000 or 200000 with long constants that recur across the
 * sections. The path ends with the arguments 0, 0, byte 1, true and true.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Holds only the static factory below and keeps no state. Both adjust defaults are 50000, and the
 * a1 formula's last operand is the literal 100000, the same literal that closes the first handle's
 * filled triple.
 */
class PresetTwoAdjustA
{
    // Preset geometry with two adjust values: adjust defaults, guides, connection sites, handles, path and text box.
    public static Formula2 createTwoAdjustDefinition()
    {
        // The path's byte array has a leading 1, six 2s and a closing 0, and its long array holds
        // 14 values, two for each nonzero byte, giving seven coordinate pairs. Only wd2, 3cd4, cd2
        // and cd4 pass true as the final formula flag. The first handle fills its first triple
        // with a constant, 0 and 100000; the second fills its second triple and leaves the first
        // as Long.MAX_VALUE. The four connection sites end with three constants and then 0.
        return new Formula2(
            new TimeOffset[]
            {
                new TimeOffset("adj1", 50000L),
                new TimeOffset("adj2", 50000L)
            },
            new Formula[]
            {
                new Formula("maxAdj2", (byte)0, 100000L, -27273042329603L, -27273042329604L, false),
                new Formula("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
                new Formula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
                new Formula("dy2", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
                new Formula("y2", (byte)1, -27273042329609L, -27273042329615L, 0L, false),
                new Formula("dx1", (byte)0, -27273042329602L, -27273042329613L, 200000L, false),
                new Formula("x1", (byte)1, -27273042329606L, 0L, -27273042329617L, false),
                new Formula("x2", (byte)1, -27273042329606L, -27273042329617L, 0L, false),
                new Formula("dy1", (byte)0, -27273042329618L, -27273042329615L, -27273042329622L, false),
                new Formula("y1", (byte)1, -27273042329616L, 0L, -27273042329620L, false),
                new Formula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
            },
            new ShapePathCommand[]
            {
                new ShapePathCommand(
                -27273042329606L,
                -27273042329609L,
                -27273042329623L),
                new ShapePathCommand(
                -27273042329608L,
                -27273042329616L,
                -27273042329624L),
                new ShapePathCommand(
                -27273042329606L,
                -27273042329611L,
                -27273042329625L),
                new ShapePathCommand(
                -27273042329610L,
                -27273042329616L,
                0L)
            },
            new AxisScale[]
            {
                new AxisScale(
                false,
                27273042316901L,
                0L,
                100000L,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                -27273042329618L,
                -27273042329611L),
                new AxisScale(
                false,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                27273042316902L,
                0L,
                -27273042329612L,
                -27273042329608L,
                -27273042329616L)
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
                    0
                },
                new long[]
                {
                    -27273042329608L,
                    -27273042329616L,
                    -27273042329606L,
                    -27273042329609L,
                    -27273042329610L,
                    -27273042329616L,
                    -27273042329619L,
                    -27273042329616L,
                    -27273042329619L,
                    -27273042329611L,
                    -27273042329618L,
                    -27273042329611L,
                    -27273042329618L,
                    -27273042329616L
                },
                0L,
                0L,
                (byte)1,
                true,
                true)
            },
            new LongPair(-27273042329618L, -27273042329621L),
            new LongPair(-27273042329619L, -27273042329611L));
    }
}
