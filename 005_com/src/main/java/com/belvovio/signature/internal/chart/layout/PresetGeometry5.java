/*
 * Builds one fixed Formula2 from literals on each call. It passes an empty TimeOffset array,
 * eleven named Formula entries, eight ResourceReference entries, null, three PathData entries and
 * two LongPairs. Unlike the presets with small literal coordinates, its PathData pass 0L twice
 * after their long arrays, and those arrays hold only negative references and 0L.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometry5 {

    /**
     * As in PresetGeometry4, the first and third PathData carry identical byte and long arrays.
     * They differ only in the byte argument, 1 against 0, and the flags, false/false against
     * true/true. The middle path has a four-entry byte array with no trailing zero and eight
     * longs.
     */
    public static Formula2 create() {
        // The first two formulas use byte codes 7 and 13 with the literal 2700000L. il and ir take
        // the same operands with the second and third swapped, as do it and ib, so each pair puts
        // 0L and one negative reference in opposite order. Only the seventh ResourceReference ends
        // in 0L.
        return new Formula2(
            new TimeOffset[] {
            },
            new Formula[] {
                new Formula("idx", (byte)7, -27273042329618L, 2700000L, 0L, false),
                new Formula("idy", (byte)13, -27273042329619L, 2700000L, 0L, false),
                new Formula("il", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
                new Formula("ir", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
                new Formula("it", (byte)1, -27273042329607L, 0L, -27273042329613L, false),
                new Formula("ib", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
                new Formula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                new Formula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ResourceReference[] {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329620L),
                new ResourceReference(-27273042329614L, -27273042329616L, -27273042329620L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329621L),
                new ResourceReference(-27273042329614L, -27273042329617L, -27273042329622L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329622L),
                new ResourceReference(-27273042329615L, -27273042329617L, -27273042329622L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
                new ResourceReference(-27273042329615L, -27273042329616L, -27273042329620L),
            },
            null,
            new PathData[] {
                new PathData(new byte[] { (byte)1, (byte)3, (byte)3, (byte)3, (byte)3, (byte)0 }, new long[] { -27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L, 0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L }, 0L, 0L, (byte)1, false, false),
                new PathData(new byte[] { (byte)1, (byte)2, (byte)1, (byte)2 }, new long[] { -27273042329614L, -27273042329616L, -27273042329615L, -27273042329617L, -27273042329615L, -27273042329616L, -27273042329614L, -27273042329617L }, 0L, 0L, (byte)0, true, false),
                new PathData(new byte[] { (byte)1, (byte)3, (byte)3, (byte)3, (byte)3, (byte)0 }, new long[] { -27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L, 0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L }, 0L, 0L, (byte)0, true, true),
            },
            new LongPair(-27273042329614L, -27273042329616L),
            new LongPair(-27273042329615L, -27273042329617L)
        );
    }
}
