/*
 * Builds the fixed tables of another preset as a PresetGeometryDefinition: one adjust value "adj"
 * defaulting to 50000, nine formulas, four path commands, one axis scale, one PathData entry and
 * two LongPair values. Each call creates a new definition from literals.
 */
package com.belvovio.signature.internal.chart.layout;

class SnippedCornerRectangleGeometry {
    public static PresetGeometryDefinition createDefinition() {
        // Unlike the accent-callout tables, formula "a" uses operator byte 11, and x3 and y3 use
        // byte 2. x1 and y1 pair one operand with the ratio 1/2 without the final flag that cd2
        // and 3cd4 set. The single axis scale puts Long.MAX_VALUE in its first three numeric
        // fields, and it uses 0 and 100000 where the accent-callout scales use plus or minus
        // 2147483647. The one PathData sets both trailing flags.
        return new PresetGeometryDefinition(
            new TimeOffset[]{
                new TimeOffset("adj", 50000L)
            },
            new Formula[]{
                new Formula("a", (byte) 11, 0L, 27273042316901L, 100000L, false),
                new Formula("x2", (byte) 0, -27273042329602L, -27273042329612L, 100000L, false),
                new Formula("x1", (byte) 0, -27273042329613L, 1L, 2L, false),
                new Formula("x3", (byte) 2, -27273042329613L, -27273042329610L, 2L, false),
                new Formula("y2", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false),
                new Formula("y1", (byte) 0, -27273042329616L, 1L, 2L, false),
                new Formula("y3", (byte) 2, -27273042329616L, -27273042329611L, 2L, false),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            },
            new ShapePathCommand[]{
                new ShapePathCommand(-27273042329606L, -27273042329607L, 0L),
                new ShapePathCommand(-27273042329608L, -27273042329618L, -27273042329619L),
                new ShapePathCommand(-27273042329614L, -27273042329617L, -27273042329619L),
                new ShapePathCommand(-27273042329615L, -27273042329609L, -27273042329620L),
            },
            new AxisScale[]{
                new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L,
                    -27273042329608L, -27273042329616L),
            },
            new PathData[]{
                new PathData(new byte[]{1, 2, 2, 2, 0},
                    new long[]{-27273042329608L, -27273042329616L, -27273042329613L, -27273042329609L, -27273042329610L,
                        -27273042329609L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, true, true),
            },
            new LongPair(-27273042329608L, -27273042329609L),
            new LongPair(-27273042329615L, -27273042329618L));
    }
}
