/*
 * createMetrics returns a new Formula2 on each call from fixed literal tables: an empty TimeOffset
 * array, four Formula rows, four ResourceReference rows, one PathData, null as the fourth argument
 * and two LongPair values. Nothing is cached, so each caller gets its own arrays.
 */
package com.belvovio.signature.internal.chart.layout;

class FontMetricsTableJ
{
    public static Formula2 createMetrics()
    {
        final TimeOffset[] array = new TimeOffset[0];
        final Formula[] array2 = { new Formula("y1", (byte)0, -27273042329603L, 4L, 5L, false), new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true) };
        final ResourceReference[] array3 = { new ResourceReference(-27273042329606L, -27273042329609L, -27273042329613L), new ResourceReference(-27273042329608L, -27273042329607L, -27273042329614L), new ResourceReference(-27273042329606L, -27273042329611L, -27273042329615L), new ResourceReference(-27273042329610L, -27273042329607L, 0L) };
        // The single path has six command bytes and ten values, followed by 10L, 10L.
        final PathData[] array4 = { new PathData(new byte[] { 1, 2, 2, 2, 2, 0 }, new long[] { 0L, 0L, 10L, 0L, 10L, 8L, 5L, 10L, 0L, 8L }, 10L, 10L, (byte)1, true, true) };
        return new Formula2(array, array2, array3, null, array4, (LongPair)new LongPair(-27273042329608L, -27273042329609L), (LongPair)new LongPair(-27273042329610L, -27273042329612L));
    }
}
