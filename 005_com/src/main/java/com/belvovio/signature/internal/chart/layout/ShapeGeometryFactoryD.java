/*
 * Returns a fixed preset geometry on the same pattern as factories A and B, extended to four x/y
 * pairs: eight adjustment entries, eleven formulas, four AxisScale entries and four pairs of longs
 * in the second path. Each call builds new objects from the same literals. Formulas y4 and x4
 * carry 27273042316907 and 27273042316908, which reappear as the fourth AxisScale's fifth and
 * second arguments, just as the lower formula pairs do for the first three scales. Changing one of
 * these codes breaks its match in the other table.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGeometryFactoryD {
    /**
     * Adjustment entries one to four repeat factory B's values; entries five to eight (100000,
     * -16667, 112963, -8333) are added here. Reference rows end in -27273042329620 to
     * -27273042329622, four apart from factory A's run, in step with the four extra formulas
     * (eleven against seven).
     */
    public static Formula2 createPresetGeometry() {
        // The first path {1, 2, 2, 2, 0} ends in a 0 byte and its first two pairs equal the
        // trailing LongPair arguments, as in the other factories. The second path {1, 2, 2, 2} has
        // four non-zero bytes and eight longs, one pair from each AxisScale's last two arguments
        // in order, and carries no closing 0 byte. Their flag triples are (1, false, false) and
        // (0, true, false).
        return new Formula2(
                new TimeOffset[]
                        {
                                new TimeOffset("adj1", 18750l),
                                new TimeOffset("adj2", -8333l),
                                new TimeOffset("adj3", 18750l),
                                new TimeOffset("adj4", -16667l),
                                new TimeOffset("adj5", 100000l),
                                new TimeOffset("adj6", -16667l),
                                new TimeOffset("adj7", 112963l),
                                new TimeOffset("adj8", -8333l)
                        },
                new Formula[]
                        {
                                new Formula("y1", (byte) 0, -27273042329603l, 27273042316901l, 100000l, false),
                                new Formula("x1", (byte) 0, -27273042329602l, 27273042316902l, 100000l, false),
                                new Formula("y2", (byte) 0, -27273042329603l, 27273042316903l, 100000l, false),
                                new Formula("x2", (byte) 0, -27273042329602l, 27273042316904l, 100000l, false),
                                new Formula("y3", (byte) 0, -27273042329603l, 27273042316905l, 100000l, false),
                                new Formula("x3", (byte) 0, -27273042329602l, 27273042316906l, 100000l, false),
                                new Formula("y4", (byte) 0, -27273042329603l, 27273042316907l, 100000l, false),
                                new Formula("x4", (byte) 0, -27273042329602l, 27273042316908l, 100000l, false),
                                new Formula("cd4", (byte) 0, -27273042329601l, 1l, 4l, true),
                                new Formula("cd2", (byte) 0, -27273042329601l, 1l, 2l, true),
                                new Formula("3cd4", (byte) 0, -27273042329601l, 3l, 4l, true)
                        },
                new ResourceReference[]
                        {
                                new ResourceReference(-27273042329610l, -27273042329607l, 0l),
                                new ResourceReference(-27273042329606l, -27273042329611l, -27273042329620l),
                                new ResourceReference(-27273042329608l, -27273042329607l, -27273042329621l),
                                new ResourceReference(-27273042329606l, -27273042329609l, -27273042329622l)
                        },
                new AxisScale[]
                        {
                                new AxisScale(false, 27273042316902l, -2147483647l, 2147483647l, 27273042316901l, -2147483647l, 2147483647l, -27273042329613l, -27273042329612l),
                                new AxisScale(false, 27273042316904l, -2147483647l, 2147483647l, 27273042316903l, -2147483647l, 2147483647l, -27273042329615l, -27273042329614l),
                                new AxisScale(false, 27273042316906l, -2147483647l, 2147483647l, 27273042316905l, -2147483647l, 2147483647l, -27273042329617l, -27273042329616l),
                                new AxisScale(false, 27273042316908l, -2147483647l, 2147483647l, 27273042316907l, -2147483647l, 2147483647l, -27273042329619l, -27273042329618l)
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
                                                new byte[] { 1, 2, 2, 2 },
                                                new long[] { -27273042329613l, -27273042329612l, -27273042329615l, -27273042329614l, -27273042329617l, -27273042329616l, -27273042329619l, -27273042329618l },
                                                0l,
                                                0l,
                                                (byte) 0,
                                                true,
                                                false
                                        )
                        },
                new LongPair(-27273042329608l, -27273042329609l),
                new LongPair(-27273042329610l, -27273042329611l));
    }
}
