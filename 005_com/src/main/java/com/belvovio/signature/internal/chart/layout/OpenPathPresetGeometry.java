/*
 * Builds the geometry description for one preset shape from constant tables and returns a new
 * Formula2 on every call.
 */
package com.belvovio.signature.internal.chart.layout;

class OpenPathPresetGeometry
{
    public static Formula2 createGeometry() {
        // Passes three adjust values, adj1 to adj3, each defaulting to 50000, and six named guide
        // formulas. Of these, x1, x3 and y2 use kind 0 with a last argument of 100000, and x2, y1
        // and y3 use kind 2 with a last argument of 2. It also passes a null third table, three
        // AxisScale entries, one PathData with six command bytes and twelve coordinate values, and
        // two LongPair values.
        return new Formula2(new TimeOffset[] { new TimeOffset("adj1", 50000L), new TimeOffset("adj2", 50000L), new TimeOffset("adj3", 50000L) }, new Formula[] { new Formula("x1", (byte)0, -27273042329602L, 27273042316901L, 100000L, false), new Formula("x3", (byte)0, -27273042329602L, 27273042316903L, 100000L, false), new Formula("x2", (byte)2, -27273042329612L, -27273042329613L, 2L, false), new Formula("y2", (byte)0, -27273042329603L, 27273042316902L, 100000L, false), new Formula("y1", (byte)2, -27273042329609L, -27273042329615L, 2L, false), new Formula("y3", (byte)2, -27273042329611L, -27273042329615L, 2L, false) }, null, new AxisScale[] { new AxisScale(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329616L), new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329615L), new AxisScale(false, 27273042316903L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329617L) }, new PathData[] { new PathData(new byte[] { 1, 2, 2, 2, 2, 2 }, new long[] { -27273042329608L, -27273042329609L, -27273042329612L, -27273042329609L, -27273042329612L, -27273042329615L, -27273042329613L, -27273042329615L, -27273042329613L, -27273042329611L, -27273042329610L, -27273042329611L }, 0L, 0L, (byte)0, true, true) }, new LongPair(-27273042329608L, -27273042329609L), new LongPair(-27273042329610L, -27273042329611L));
    }
}
