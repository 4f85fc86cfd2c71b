/*
 * Returns a new Formula2 for a fixed geometry with no adjustments and no AxisScale entries. It has
 * five named formulas, four gd references and one path mixing literals with identifiers.
 */
package com.belvovio.signature.internal.chart.layout;

class PointedRoundGeometryPreset {
    public static Formula2 createGeometry() {
        final TimeOffset[] adjustments = new TimeOffset[0];
        // x2 and wd6 both pass the identifier ending 602, with 5 and 6 and with 1 and 6
        // respectively.
        final Formula[] formulas = {
                new Formula("x2", (byte) 0, -27273042329602L, 5L, 6L, false),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new Formula("wd6", (byte) 0, -27273042329602L, 1L, 6L, true)
        };
        final ResourceReference[] gd = {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329613L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329614L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329615L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L)
        };
        final AxisScale[] models = null;
        // Twelve coordinates go with six command bytes. Most are literals from 0 to 6, matching
        // the 6L values that follow, but two are the third values of the first two gd entries
        // (ending 613 and 614).
        final PathData[] pathData = {
                new PathData(new byte[]{1, 2, 2, 3, 2, 0},
                        new long[]{0L, 3L, 1L, 0L, 5L, 0L, 1L, 3L, -27273042329613L, -27273042329614L, 1L, 6L},
                        6L,
                        6L,
                        (byte) 1,
                        true,
                        true)
        };
        final LongPair connLoc = new LongPair(-27273042329616L, -27273042329609L);
        final LongPair textRect = new LongPair(-27273042329612L, -27273042329611L);
        return new Formula2(adjustments, formulas, gd, models, pathData, connLoc, textRect);
    }
}
