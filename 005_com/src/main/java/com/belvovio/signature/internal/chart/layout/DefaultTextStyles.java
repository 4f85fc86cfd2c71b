/*
 * Builds, on each call, a new Formula2 entirely from literal arrays and values, so no input is
 * read and nothing is shared between calls. The literals are passed to the constructors as they
 * stand.
 */
package com.belvovio.signature.internal.chart.layout;

class DefaultTextStyles {
    /**
     * Arguments in order: an empty TimeOffset array, three Formula entries, four ResourceReference
     * entries, null for the fourth argument, one PathData pairing a five-entry byte array with
     * eight longs, then two LongPair values. The three Formula entries differ only in name and in
     * their fourth and fifth longs: 1 and 4, 1 and 2, 3 and 4.
     */
    public static Formula2 createDefaultStyles() {
        return new Formula2(
                new TimeOffset[0],
                new Formula[] {
                        new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) },
                new ResourceReference[] {
                        new ResourceReference(-27273042329610L, -27273042329607L, 0L),
                        new ResourceReference(-27273042329606L, -27273042329611L, -27273042329612L),
                        new ResourceReference(-27273042329608L, -27273042329607L, -27273042329613L),
                        new ResourceReference(-27273042329606L, -27273042329609L, -27273042329614L) },
                null,
                new PathData[] { new PathData(new byte[] { 1, 2, 2, 2, 0 },
                        new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L,
                                -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
                        0L, 0L, (byte) 1, true, true) },
                new LongPair(-27273042329608L, -27273042329609L),
                new LongPair(-27273042329610L, -27273042329611L));
    }
}
