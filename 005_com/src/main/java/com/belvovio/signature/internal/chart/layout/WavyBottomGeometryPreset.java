/*
 * Returns a new Formula2 for a fixed geometry with no adjustments and no AxisScale entries. It
 * combines five named formulas, four gd references and one path given in literals scaled to 21600.
 */
package com.belvovio.signature.internal.chart.layout;

class WavyBottomGeometryPreset {
    public static Formula2 createGeometry() {
        final TimeOffset[] adjustments = new TimeOffset[0];
        // y1 and y2 divide by 21600 with 17322 and 20172, the same values the path uses for its
        // inner y coordinates.
        final Formula[] formulas = {
                new Formula("y1", (byte) 0, -27273042329603L, 17322L, 21600L, false),
                new Formula("y2", (byte) 0, -27273042329603L, 20172L, 21600L, false),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
        };
        final ResourceReference[] gd = {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329614L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329615L),
                new ResourceReference(-27273042329606L, -27273042329613L, -27273042329616L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L)
        };
        final AxisScale[] models = null;
        // Five command bytes go with twelve coordinates. 10800 is half of 21600, and 23922 lies
        // beyond the 21600 passed next.
        final PathData[] pathData = {
                new PathData(new byte[]{1, 2, 2, 5, 0},
                        new long[]{0L, 0L, 21600L, 0L, 21600L, 17322L, 10800L, 17322L, 10800L, 23922L, 0L, 20172L},
                        21600L,
                        21600L,
                        (byte) 1,
                        true,
                        true)
        };
        final LongPair connLoc = new LongPair(-27273042329608L, -27273042329609L);
        final LongPair textRect = new LongPair(-27273042329610L, -27273042329612L);
        return new Formula2(adjustments, formulas, gd, models, pathData, connLoc, textRect);
    }
}
