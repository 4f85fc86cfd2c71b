/*
 * createMetrics returns a new Formula2 on each call from fixed literal tables: an empty TimeOffset
 * array, five Formula rows, four ResourceReference rows, one PathData, null as the fourth argument
 * and two LongPair values. Of the Formula rows, only "x2" ends with a false flag.
 */
package com.belvovio.signature.internal.chart.layout;

class FontMetricsTableK
{
    public static Formula2 createMetrics()
    {
        final TimeOffset[] array = new TimeOffset[0];
        final Formula[] array2 = { new Formula("x2", (byte)0, -27273042329602L, 5L, 6L, false), new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new Formula("wd6", (byte)0, -27273042329602L, 1L, 6L, true) };
        final ResourceReference[] array3 = { new ResourceReference(-27273042329606L, -27273042329609L, -27273042329613L), new ResourceReference(-27273042329608L, -27273042329607L, -27273042329614L), new ResourceReference(-27273042329606L, -27273042329611L, -27273042329615L), new ResourceReference(-27273042329612L, -27273042329607L, 0L) };
        // The path's value array has fourteen entries, including the literal -10800000L, and is
        // followed by 6L, 6L.
        final PathData[] array4 = { new PathData(new byte[] { 1, 2, 3, 2, 3, 0 }, new long[] { 1L, 0L, 6L, 0L, 1L, 3L, -27273042329613L, -10800000L, 1L, 6L, 1L, 3L, -27273042329615L, -27273042329614L }, 6L, 6L, (byte)1, true, true) };
        return new Formula2(array, array2, array3, null, array4, (LongPair)new LongPair(-27273042329616L, -27273042329609L), (LongPair)new LongPair(-27273042329612L, -27273042329611L));
    }
}
