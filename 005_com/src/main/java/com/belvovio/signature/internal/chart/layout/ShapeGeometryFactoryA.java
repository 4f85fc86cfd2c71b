/*
 * Returns one fixed preset geometry as a Formula2 built entirely from literals: named adjustment
 * entries, formulas, reference rows, axis scales, two paths and two trailing long pairs. Each call
 * allocates new objects with the same contents. The tables point at each other through long codes:
 * the last numeric argument of formulas y1 and x1 (and y2, x2) reappears in the matching
 * AxisScale, and each AxisScale's last two codes reappear, in the same order, as the pairs of
 * longs in the second path. A code changed in one table no longer matches its twin in another.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGeometryFactoryA {
    /**
     * The counts line up two to one: four adjustment entries, two y/x formula pairs listed y
     * first, two AxisScale entries and two pairs of longs in the second path.
     */
    public static Formula2 createPresetGeometry() {
        // In each PathData the long array holds two values for every non-zero byte: {1, 2, 2, 2,
        // 0} has four such bytes and eight longs, {1, 2} has two and four. The first path's first
        // two pairs equal the two LongPair arguments. cd4, cd2 and 3cd4 share one operand code,
        // differ only in the pairs (1, 4), (1, 2) and (3, 4), and alone pass true as the last
        // flag. Reference rows two to four end in -27273042329616 to -27273042329618, a run that
        // sits elsewhere in each sibling factory, moving with its formula count.
        return new Formula2(
                new TimeOffset[]
                        {
                                new TimeOffset("adj1", 18750l),
                                new TimeOffset("adj2", -8333l),
                                new TimeOffset("adj3", 112500l),
                                new TimeOffset("adj4", -38333l)
                        },
                new Formula[]
                        {
                                new Formula("y1", (byte) 0, -27273042329603l, 27273042316901l, 100000l, false),
                                new Formula("x1", (byte) 0, -27273042329602l, 27273042316902l, 100000l, false),
                                new Formula("y2", (byte) 0, -27273042329603l, 27273042316903l, 100000l, false),
                                new Formula("x2", (byte) 0, -27273042329602l, 27273042316904l, 100000l, false),
                                new Formula("cd4", (byte) 0, -27273042329601l, 1l, 4l, true),
                                new Formula("cd2", (byte) 0, -27273042329601l, 1l, 2l, true),
                                new Formula("3cd4", (byte) 0, -27273042329601l, 3l, 4l, true)
                        },
                new ResourceReference[]
                        {
                                new ResourceReference(-27273042329610l, -27273042329607l, 0l),
                                new ResourceReference(-27273042329606l, -27273042329611l, -27273042329616l),
                                new ResourceReference(-27273042329608l, -27273042329607l, -27273042329617l),
                                new ResourceReference(-27273042329606l, -27273042329609l, -27273042329618l)
                        },
                new AxisScale[]
                        {
                                new AxisScale(false, 27273042316902l, -2147483647l, 2147483647l, 27273042316901l, -2147483647l, 2147483647l, -27273042329613l, -27273042329612l),
                                new AxisScale(false, 27273042316904l, -2147483647l, 2147483647l, 27273042316903l, -2147483647l, 2147483647l, -27273042329615l, -27273042329614l)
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
                                                new byte[] { 1, 2 },
                                                new long[] { -27273042329613l, -27273042329612l, -27273042329615l, -27273042329614l },
                                                0l,
                                                0l,
                                                (byte) 0,
                                                true,
                                                false
                                        )
                        },
                new LongPair(-27273042329608l, -27273042329609l),
                new LongPair(-27273042329610l, -27273042329611l)
        );
    }
}
