/*
 * Builds one fixed Formula2 from literals on each call. It is the only preset here with a
 * non-empty TimeOffset array, holding adj at 16667, and with an AxisScale array in the fourth slot
 * where the others pass null. The formulas, four ResourceReference entries, three PathData entries
 * and two LongPairs keep the same order as in the other presets.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometry7 {

    /**
     * The three PathData all pass 0L twice after their long arrays and use byte arguments 1, 5 and
     * 0. Only the last has true as its first flag, and its byte array has eight entries with no
     * trailing zero.
     */
    public static Formula2 create() {
        // Formula a uses byte code 11 with the positive literal 27273042316901L and 50000L, the
        // same two literals the AxisScale passes with 0L between them. The seven entries from a to
        // y1 end in false, while 3cd4, cd2 and cd4 end in true.
        return new Formula2(
            new TimeOffset[] {
                new TimeOffset("adj", 16667L),
            },
            new Formula[] {
                new Formula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
                new Formula("dy2", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                new Formula("dy1", (byte)0, -27273042329613L, 1L, 5L, false),
                new Formula("x1", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
                new Formula("x2", (byte)1, -27273042329615L, -27273042329614L, 0L, false),
                new Formula("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
                new Formula("y1", (byte)1, -27273042329617L, -27273042329614L, 0L, false),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ResourceReference[] {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329619L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329620L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329621L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
            },
            new AxisScale[] {
                new AxisScale(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329611L),
            },
            new PathData[] {
                new PathData(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0 }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329617L, -27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L }, 0L, 0L, (byte)1, false, false),
                new PathData(new byte[] { (byte)1, (byte)2, (byte)2, (byte)0 }, new long[] { -27273042329615L, -27273042329611L, -27273042329616L, -27273042329618L, -27273042329610L, -27273042329617L }, 0L, 0L, (byte)5, false, false),
                new PathData(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2 }, new long[] { -27273042329615L, -27273042329611L, -27273042329616L, -27273042329618L, -27273042329610L, -27273042329617L, -27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329617L }, 0L, 0L, (byte)0, true, false),
            },
            new LongPair(-27273042329608L, -27273042329609L),
            new LongPair(-27273042329610L, -27273042329617L)
        );
    }
}
