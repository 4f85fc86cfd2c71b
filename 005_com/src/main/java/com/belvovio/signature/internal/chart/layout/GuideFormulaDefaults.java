/*
 * Builds a new default custom-geometry definition on every call, so a caller may change the
 * returned container without affecting later calls.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Provides the default custom-geometry guide formulas.
 */
class GuideFormulaDefaults {
    /**
     * Create the default guide formula set.
     *
     * @return default formula container.
     */
    public static Formula2 createDefaults() {
        // The arguments, in order, are an empty TimeOffset array, fourteen named formulas, two
        // path commands, a null slot, one path and two LongPairs. The formulas x1 to x4 and y1 use
        // byte 1, and all the others use 0. Only hd3, hd4, 3cd4 and cd4 pass true as the final
        // flag. The single path has four command bytes and fourteen coordinate values.
        return new Formula2(new TimeOffset[0],
            new Formula[]{
                new Formula("dx1", (byte) 0, -27273042329602L, 49L, 48L, false),
                new Formula("dx2", (byte) 0, -27273042329602L, 10L, 48L, false),
                new Formula("x1", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
                new Formula("x2", (byte) 1, -27273042329606L, 0L, -27273042329613L, false),
                new Formula("x3", (byte) 1, -27273042329606L, -27273042329613L, 0L, false),
                new Formula("x4", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
                new Formula("y1", (byte) 1, -27273042329609L, 0L, -27273042329622L, false),
                new Formula("il", (byte) 0, -27273042329602L, 1L, 6L, false),
                new Formula("ir", (byte) 0, -27273042329602L, 5L, 6L, false),
                new Formula("ib", (byte) 0, -27273042329603L, 2L, 3L, false),
                new Formula("hd3", (byte) 0, -27273042329603L, 1L, 3L, true),
                new Formula("hd4", (byte) 0, -27273042329603L, 1L, 4L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
            },
            new ShapePathCommand[]{
                new ShapePathCommand(-27273042329606L, -27273042329623L, -27273042329624L),
                new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329625L)
            },
            null,
            new PathData[]{
                new PathData(
                    new byte[]{1, 5, 5, 0},
                    new long[]{
                        -27273042329606L, -27273042329623L, -27273042329616L, -27273042329618L, -27273042329617L,
                        -27273042329623L, -27273042329606L, -27273042329611L, -27273042329614L, -27273042329623L,
                        -27273042329615L, -27273042329618L, -27273042329606L, -27273042329623L
                    },
                    0L, 0L, (byte) 1, true, true)
            },
            new LongPair(-27273042329619L, -27273042329623L),
            new LongPair(-27273042329620L, -27273042329621L)
        );
    }
}
