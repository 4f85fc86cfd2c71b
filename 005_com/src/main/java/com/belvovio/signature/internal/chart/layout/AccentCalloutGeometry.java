/*
 * Builds the fixed shape tables for one preset as a PresetGeometryDefinition: four named adjust
 * values with their defaults, seven formulas, four path commands, two axis scales, three PathData
 * entries and two LongPair values. The class holds no state, and every call assembles a new
 * definition from literal values, so no two callers receive the same instance.
 */
package com.belvovio.signature.internal.chart.layout;

class AccentCalloutGeometry {
    public static PresetGeometryDefinition createDefinition() {
        // The first four formulas share operator byte 0 and divisor 100000. The last three pair
        // one operand with the ratios 1/4, 1/2 and 3/4 and set the final flag. Each axis scale
        // names the same two operands as one x/y formula pair, x1 with y1 and x2 with y2, with
        // plus or minus 2147483647 on both sides. Only the first PathData has five command bytes
        // and the byte argument 1.
        return new PresetGeometryDefinition(
            new TimeOffset[]{
                new TimeOffset("adj1", 18750L),
                new TimeOffset("adj2", -8333L),
                new TimeOffset("adj3", 112500L),
                new TimeOffset("adj4", -38333L),
            },
            new Formula[]{
                new Formula("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false),
                new Formula("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false),
                new Formula("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false),
                new Formula("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            },
            new ShapePathCommand[]{
                new ShapePathCommand(-27273042329610L, -27273042329607L, 0L),
                new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329616L),
                new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329617L),
                new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329618L),
            },
            new AxisScale[]{
                new AxisScale(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L,
                    2147483647L, -27273042329613L, -27273042329612L),
                new AxisScale(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L,
                    2147483647L, -27273042329615L, -27273042329614L),
            },
            new PathData[]{
                new PathData(new byte[]{1, 2, 2, 2, 0},
                    new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
                        -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, false, false),
                new PathData(new byte[]{1, 2},
                    new long[]{-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L}, 0L, 0L,
                    (byte) 0, true, false),
                new PathData(new byte[]{1, 2},
                    new long[]{-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L}, 0L, 0L,
                    (byte) 0, true, false),
            },
            new LongPair(-27273042329608L, -27273042329609L),
            new LongPair(-27273042329610L, -27273042329611L));
    }
}
