/*
 * Builds one fixed Formula2 from literals on each call. It passes an empty TimeOffset array, seven
 * named Formula entries, four ResourceReference entries, null, three PathData entries and two
 * LongPairs.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometry4 {

    public static Formula2 create() {
        // ir and ib share the literals 3 and 4 but name different negative references, and are the
        // only formulas ending in false. The first and third PathData have identical byte and long
        // arrays and 2L values. They differ only in the byte argument, 1 against 0, and the flags,
        // false/false against true/true. The middle path has a two-entry byte array and four
        // longs.
        return new Formula2(
            new TimeOffset[] {
            },
            new Formula[] {
                new Formula("ir", (byte)0, -27273042329602L, 3L, 4L, false),
                new Formula("ib", (byte)0, -27273042329603L, 3L, 4L, false),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new Formula("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
                new Formula("hd4", (byte)0, -27273042329603L, 1L, 4L, true),
            },
            new ResourceReference[] {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329614L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329615L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329616L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new PathData[] {
                new PathData(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)0 }, new long[] { 0L, 1L, 1L, 0L, 2L, 1L, 1L, 2L }, 2L, 2L, (byte)1, false, false),
                new PathData(new byte[] { (byte)1, (byte)2 }, new long[] { 0L, 1L, 2L, 1L }, 2L, 2L, (byte)0, true, false),
                new PathData(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)0 }, new long[] { 0L, 1L, 1L, 0L, 2L, 1L, 1L, 2L }, 2L, 2L, (byte)0, true, true),
            },
            new LongPair(-27273042329617L, -27273042329618L),
            new LongPair(-27273042329612L, -27273042329613L)
        );
    }
}
