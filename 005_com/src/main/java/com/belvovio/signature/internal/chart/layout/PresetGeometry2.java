/*
 * Builds one fixed Formula2 from literals on each call, in the same layout as PresetGeometry1.
 * That layout is an empty TimeOffset array, a Formula list, four ResourceReference entries, null,
 * one PathData and two LongPairs.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometry2 {

    public static Formula2 create() {
        // Differs from PresetGeometry1 by the extra hd5 formula and a path byte array one entry
        // longer, with ten longs instead of eight. It also passes 5L instead of 1L for the two
        // longs after them, and uses a different second value in the first LongPair.
        return new Formula2(
            new TimeOffset[] {
            },
            new Formula[] {
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new Formula("hd5", (byte)0, -27273042329603L, 1L, 5L, true),
            },
            new ResourceReference[] {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329612L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329613L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329614L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new PathData[] {
                new PathData(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0 }, new long[] { 0L, 1L, 1L, 0L, 5L, 0L, 5L, 5L, 0L, 5L }, 5L, 5L, (byte)1, true, true),
            },
            new LongPair(-27273042329608L, -27273042329615L),
            new LongPair(-27273042329610L, -27273042329611L)
        );
    }
}
