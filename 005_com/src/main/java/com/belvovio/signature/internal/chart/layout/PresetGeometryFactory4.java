/*
 * Builds a preset shape geometry as one Formula2 value made only from literal tables: one adjust
 * value named "adj" with default 50000, eight named formulas, six ResourceReference entries, one
 * AxisScale, one PathData and two LongPair values. Nothing comes from input or shared state, so
 * every call yields the same description. The same long literals recur across the formulas,
 * references, scale, path and pairs, so a change to one literal should be checked against each
 * place it recurs.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometryFactory4
{
    /**
     * Returns a new Formula2 built from new arrays on each call, so this method hands out no
     * shared instance.
     */
    public static Formula2 createGeometry()
    {
        // Arguments go in a fixed order: adjust values, formulas, ResourceReference table,
        // AxisScale table, path list, then two LongPair values. The single path holds four command
        // bytes and six coordinate longs. The last four formulas carry literal operand pairs
        // (1,2), (3,4), (1,2) and (1,4) with their final flag set to true, unlike the first four.
        return new Formula2(
                new TimeOffset[]
                        {
                                new TimeOffset("adj", 50000)
                        },
                new Formula[]
                        {
                                new Formula("a", (byte)11, 0, 27273042316901L, 100000, false),
                                new Formula("x1", (byte)0, -27273042329602L, -27273042329612L, 200000, false),
                                new Formula("x2", (byte)0, -27273042329602L, -27273042329612L, 100000, false),
                                new Formula("x3", (byte)1, -27273042329613L, -27273042329616L, 0, false),
                                new Formula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
                        },
                new ResourceReference[]
                        {
                                new ResourceReference(-27273042329614L, -27273042329609L, -27273042329617L),
                                new ResourceReference(-27273042329613L, -27273042329607L, -27273042329618L),
                                new ResourceReference(-27273042329608L, -27273042329611L, -27273042329619L),
                                new ResourceReference(-27273042329614L, -27273042329611L, -27273042329619L),
                                new ResourceReference(-27273042329610L, -27273042329611L, -27273042329619L),
                                new ResourceReference(-27273042329615L, -27273042329607L, 0)
                        },
                new AxisScale[]
                        {
                                new AxisScale(
                                        false,
                                        27273042316901L,
                                        0,
                                        100000,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        Long.MAX_VALUE,
                                        -27273042329614L,
                                        -27273042329609L)
                        },
                new PathData[]
                        {
                                new PathData(
                                        new byte[] { 1, 2, 2, 0 },
                                        new long[]
                                                {
                                                        -27273042329608L, -27273042329611L, -27273042329614L, -27273042329609L, -27273042329610L, -27273042329611L
                                                },
                                        0,
                                        0,
                                        (byte)1,
                                        true,
                                        true)
                        },
                new LongPair(-27273042329613L, -27273042329607L),
                new LongPair(-27273042329615L, -27273042329611L));
    }
}
