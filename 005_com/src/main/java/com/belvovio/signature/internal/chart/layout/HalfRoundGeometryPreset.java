/*
 * Returns a new Formula2 for a fixed geometry with no adjustments and no AxisScale entries. It
 * uses ten named formulas, four gd references and one path that mixes identifier-based
 * coordinates. Each call builds new arrays.
 */
package com.belvovio.signature.internal.chart.layout;

class HalfRoundGeometryPreset {
    public static Formula2 createGeometry() {
        final TimeOffset[] adjustments = new TimeOffset[0];
        // idx and idy share 2700000 but use different type bytes, 7 and 13. ir, it and ib use type
        // byte 1, and it and ib differ only in the order of their last two arguments.
        final Formula[] formulas = {
                new Formula("idx", (byte) 7, -27273042329617L, 2700000L, 0L, false),
                new Formula("idy", (byte) 13, -27273042329618L, 2700000L, 0L, false),
                new Formula("ir", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
                new Formula("it", (byte) 1, -27273042329607L, 0L, -27273042329613L, false),
                new Formula("ib", (byte) 1, -27273042329607L, -27273042329613L, 0L, false),
                new Formula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                new Formula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
        };
        final ResourceReference[] gd = {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329619L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329620L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329621L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L)
        };
        // This is null rather than an empty array, so Formula2 must accept a null AxisScale list.
        final AxisScale[] models = null;
        // Five command bytes go with ten coordinates. Its four-value group begins with the
        // identifiers ending 617 and 618, which are the third arguments of idx and idy.
        final PathData[] pathData = {
                new PathData(new byte[]{1, 2, 3, 2, 0},
                        new long[]{-27273042329608L, -27273042329609L, -27273042329606L, -27273042329609L, -27273042329617L, -27273042329618L, -27273042329619L, -27273042329620L, -27273042329608L, -27273042329611L},
                        0L,
                        0L,
                        (byte) 1,
                        true,
                        true)
        };
        final LongPair connLoc = new LongPair(-27273042329608L, -27273042329615L);
        final LongPair textRect = new LongPair(-27273042329614L, -27273042329616L);
        return new Formula2(adjustments, formulas, gd, models, pathData, connLoc, textRect);
    }
}
