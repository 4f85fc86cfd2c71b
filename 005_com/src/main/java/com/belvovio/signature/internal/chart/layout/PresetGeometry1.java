/*
 * Builds one fixed Formula2 from literal tables, with no input and no shared state; every call
 * allocates new arrays and entries. Arguments go in order: an empty TimeOffset array, three named
 * Formula entries, four ResourceReference entries, null, one PathData and two LongPairs.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometry1 {

    public static Formula2 create() {
        // The entries 3cd4, cd2 and cd4 recur with identical arguments in PresetGeometry1 through
        // 7.
        return new Formula2(
            new TimeOffset[] {
            },
            new Formula[] {
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ResourceReference[] {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329612L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329613L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329614L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new PathData[] {
                new PathData(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)0 }, new long[] { 0L, 0L, 1L, 0L, 1L, 1L, 0L, 1L }, 1L, 1L, (byte)1, true, true),
            },
            new LongPair(-27273042329608L, -27273042329609L),
            new LongPair(-27273042329610L, -27273042329611L)
        );
    }
}
