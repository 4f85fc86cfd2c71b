/*
 * Builds one fixed Formula2 from literals on each call. It passes an empty TimeOffset array, seven
 * named Formula entries, four ResourceReference entries, null, a single PathData and two
 * LongPairs.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometry3 {

    public static Formula2 create() {
        // The formula list puts y2, ib and hd10 ahead of PresetGeometry2's four entries; only y2
        // and ib carry false as the last argument. The path has a seven-entry byte array and
        // twenty longs, including -10800000L twice, with 20L passed twice after them.
        return new Formula2(
            new TimeOffset[] {
            },
            new Formula[] {
                new Formula("y2", (byte)0, -27273042329603L, 9L, 10L, false),
                new Formula("ib", (byte)0, -27273042329603L, 4L, 5L, false),
                new Formula("hd10", (byte)0, -27273042329603L, 1L, 10L, true),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new Formula("hd5", (byte)0, -27273042329603L, 1L, 5L, true),
            },
            new ResourceReference[] {
                new ResourceReference(-27273042329606L, -27273042329614L, -27273042329615L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329616L),
                new ResourceReference(-27273042329606L, -27273042329612L, -27273042329617L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new PathData[] {
                new PathData(new byte[] { (byte)1, (byte)3, (byte)3, (byte)2, (byte)3, (byte)3, (byte)0 }, new long[] { 0L, 2L, 5L, 2L, -27273042329616L, -10800000L, 5L, 2L, -27273042329616L, -27273042329616L, 20L, 18L, 5L, 2L, 0L, -10800000L, 5L, 2L, 0L, -27273042329616L }, 20L, 20L, (byte)1, true, true),
            },
            new LongPair(-27273042329608L, -27273042329618L),
            new LongPair(-27273042329610L, -27273042329613L)
        );
    }
}
