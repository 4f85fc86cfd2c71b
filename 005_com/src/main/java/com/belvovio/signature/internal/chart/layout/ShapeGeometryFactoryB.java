/*
 * Returns a fixed preset geometry like ShapeGeometryFactoryA's but with a third x/y pair
 * throughout: six adjustment entries, nine formulas, three AxisScale entries and three pairs of
 * longs in the second path. Every call builds new objects from the same literals. Formulas y3 and
 * x3 carry 27273042316905 and 27273042316906, which reappear as the third AxisScale's fifth and
 * second arguments, and that scale's last two codes form the second path's third pair. The first
 * path, the cd4, cd2 and 3cd4 formulas and the two trailing LongPairs match factory A exactly.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGeometryFactoryB {
    /**
     * The extra pair shifts later codes: the ResourceReference rows end in -27273042329618 to
     * -27273042329620 here, two apart from factory A's run, in step with the two added formulas
     * (nine against seven).
     */
    public static Formula2 createPresetGeometry() {
        // The second path's byte array {1, 2, 2} has three non-zero bytes and so six longs, taken
        // pair by pair from the three AxisScale entries in order; unlike the first path it has no
        // closing 0 byte and passes flags (0, true, false) instead of (1, false, false).
        // Adjustment entries one, two and five repeat factory A's first three values (18750,
        // -8333, 112500); entries three and four add 18750 and -16667.
        return new Formula2(
                new TimeOffset[]
                        {
                                new TimeOffset("adj1", 18750l),
                                new TimeOffset("adj2", -8333l),
                                new TimeOffset("adj3", 18750l),
                                new TimeOffset("adj4", -16667l),
                                new TimeOffset("adj5", 112500l),
                                new TimeOffset("adj6", -46667l)
                        },
                new Formula[]
                        {
                                new Formula("y1", (byte) 0, -27273042329603l, 27273042316901l, 100000l, false),
                                new Formula("x1", (byte) 0, -27273042329602l, 27273042316902l, 100000l, false),
                                new Formula("y2", (byte) 0, -27273042329603l, 27273042316903l, 100000l, false),
                                new Formula("x2", (byte) 0, -27273042329602l, 27273042316904l, 100000l, false),
                                new Formula("y3", (byte) 0, -27273042329603l, 27273042316905l, 100000l, false),
                                new Formula("x3", (byte) 0, -27273042329602l, 27273042316906l, 100000l, false),
                                new Formula("cd4", (byte) 0, -27273042329601l, 1l, 4l, true),
                                new Formula("cd2", (byte) 0, -27273042329601l, 1l, 2l, true),
                                new Formula("3cd4", (byte) 0, -27273042329601l, 3l, 4l, true)
                        },
                new ResourceReference[]
                        {
                                new ResourceReference(-27273042329610l, -27273042329607l, 0l),
                                new ResourceReference(-27273042329606l, -27273042329611l, -27273042329618l),
                                new ResourceReference(-27273042329608l, -27273042329607l, -27273042329619l),
                                new ResourceReference(-27273042329606l, -27273042329609l, -27273042329620l)
                        },
                new AxisScale[]
                        {
                                new AxisScale(false, 27273042316902l, -2147483647l, 2147483647l, 27273042316901l, -2147483647l, 2147483647l, -27273042329613l, -27273042329612l),
                                new AxisScale(false, 27273042316904l, -2147483647l, 2147483647l, 27273042316903l, -2147483647l, 2147483647l, -27273042329615l, -27273042329614l),
                                new AxisScale(false, 27273042316906l, -2147483647l, 2147483647l, 27273042316905l, -2147483647l, 2147483647l, -27273042329617l, -27273042329616l)
                        },
                new PathData[]
                        {
                                new PathData
                                        (
                                                new byte[] { 1, 2, 2, 2, 0 },
                                                new long[] { -27273042329608l, -27273042329609l, -27273042329610l, -27273042329609l, -27273042329610l, -27273042329611l, -27273042329608l, -27273042329611l },
                                                0l,
                                                0l,
                                                (byte) 1,
                                                false,
                                                false
                                        ),
                                new PathData
                                        (
                                                new byte[] { 1, 2, 2 },
                                                new long[] { -27273042329613l, -27273042329612l, -27273042329615l, -27273042329614l, -27273042329617l, -27273042329616l },
                                                0l,
                                                0l,
                                                (byte) 0,
                                                true,
                                                false
                                        )
                        },
                new LongPair(-27273042329608l, -27273042329609l),
                new LongPair(-27273042329610l, -27273042329611l))
        ;
    }
}
