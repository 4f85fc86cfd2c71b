/*
 * Builds a fresh default arrow geometry from a fixed set of formulas, references and a single
 * path. Each call creates new arrays and objects.
 */
package com.belvovio.signature.internal.chart.layout;

class GeometryFactory
{
    public static ArrowGeometry createDefaultGeometry()
    {
        // The geometry gets an empty offset array and six named formulas (g1, g2, x1, y1, cd4,
        // cd2). It also gets two resource references, a null argument, one path with command bytes
        // 1, 3, 2, 0 and eight arguments, and two long pairs.
        return new ArrowGeometry(new TimeOffset[0], new Formula[] { new Formula(
                "g1",
                (byte) 7,
                -27273042329602L,
                13500000L,
                0L,
                false), new Formula("g2", (byte) 13, -27273042329603L, 13500000L, 0L, false), new Formula(
                "x1",
                (byte) 1,
                -27273042329610L,
                -27273042329612L,
                0L,
                false), new Formula("y1", (byte) 1, -27273042329611L, -27273042329613L, 0L, false), new Formula(
                "cd4",
                (byte) 0,
                -27273042329601L,
                1L,
                4L,
                true), new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true)}, new ResourceReference[] {
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329616L)}, null,
                new PathData[] { new PathData(new byte[] { 1, 3, 2, 0 }, new long[] { -27273042329608L,
                        -27273042329611L, -27273042329602L, -27273042329603L, -27273042329617L, -27273042329616L,
                        -27273042329610L, -27273042329611L }, 0L, 0L, (byte) 1, true, true)}, new LongPair(
                -27273042329614L,
                -27273042329615L), new LongPair(-27273042329610L, -27273042329611L));
    }
}
