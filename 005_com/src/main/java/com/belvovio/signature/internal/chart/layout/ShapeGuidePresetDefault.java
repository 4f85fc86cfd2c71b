/*
 * Builds a new Formula2 on each call from fixed tables: formulas "wd2" and "hd2", one path, and
 * two LongPair values, with no adjust entries and null in two slots. The pairs repeat the first
 * two and last two values of the path's long array.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGuidePresetDefault {
    public static Formula2 buildGeometry() {
        final Formula2 geo = new Formula2(new TimeOffset[0],
                new Formula[]{new Formula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                        new Formula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true)},
                null, null,
                new PathData[]{new PathData(new byte[]{1, 5},
                        new long[]{-27273042329608L, -27273042329609L, -27273042329612L, -27273042329609L,
                                -27273042329610L, -27273042329613L, -27273042329610L, -27273042329611L},
                        0L, 0L, (byte) 0, true, true)},
                new LongPair(-27273042329608L, -27273042329609L),
                new LongPair(-27273042329610L, -27273042329611L));
        return geo;
    }
}
