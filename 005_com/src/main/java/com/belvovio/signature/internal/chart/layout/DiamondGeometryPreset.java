/*
 * Returns a new Formula2 for a fixed geometry that has no adjustments and no AxisScale entries. It
 * is built from seven named formulas, four gd references and one path written in small literal
 * coordinates.
 */
package com.belvovio.signature.internal.chart.layout;

class DiamondGeometryPreset {
    public static Formula2 createGeometry() {
        final TimeOffset[] adjustments = new TimeOffset[0];
        // ir and ib pass false, and the other five formulas pass true.
        final Formula[] formulas = {
                new Formula("ir", (byte) 0, -27273042329602L, 3L, 4L, false),
                new Formula("ib", (byte) 0, -27273042329603L, 3L, 4L, false),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new Formula("wd4", (byte) 0, -27273042329602L, 1L, 4L, true),
                new Formula("hd4", (byte) 0, -27273042329603L, 1L, 4L, true)
        };
        final ResourceReference[] gd = new ResourceReference[]{
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329614L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329615L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329616L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L)
        };
        // This is passed as null rather than an empty array, unlike the adjustments.
        final AxisScale[] sp = null;
        // The eight coordinates use only 0, 1 and 2, matching the 2L values that follow, and they
        // go with five command bytes.
        final PathData[] pathData = {
                new PathData(new byte[]{1, 2, 2, 2, 0},
                        new long[]{0L, 1L, 1L, 0L, 2L, 1L, 1L, 2L},
                        2L,
                        2L,
                        (byte) 1,
                        true,
                        true)
        };
        final LongPair connLoc = new LongPair(-27273042329617L, -27273042329618L);
        final LongPair textRect = new LongPair(-27273042329612L, -27273042329613L);
        return new Formula2(adjustments, formulas, gd, sp, pathData, connLoc, textRect);
    }
}
