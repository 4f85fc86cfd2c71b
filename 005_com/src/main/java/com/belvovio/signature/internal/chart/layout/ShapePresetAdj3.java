/*
 * Builds one preset geometry as a Formula2 from constant tables. These are three TimeOffset
 * entries adj1 to adj3, each 22500, then 24 named formulas, four ShapePathCommand entries, three
 * AxisScale entries, one PathData and two LongPair values. The last three formulas, 3cd4, cd2 and
 * cd4, are the only ones passing true as their final argument. Their numeric arguments are 3 and
 * 4, 1 and 2, and 1 and 4.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Holds no state. createGeometry builds new arrays and a new Formula2 on every call.
 */
class ShapePresetAdj3 {
    // Begin Shapes Definitions --------------------------------------------------

    public static Formula2 createGeometry(){
        // Formula names are all distinct, and a1, a2 and a3 are the only entries with code 11.
        // Several formulas come in pairs that swap their second and third arguments, such as x2
        // and x5, x3 and x4, y2 and y5, and y3 and y4. The 50000 in a2's last argument also
        // appears in the second AxisScale. The first two AxisScale entries leave their fifth to
        // seventh values at Long.MAX_VALUE, and the third leaves its second to fourth.
        return new Formula2(
                new TimeOffset[]{
                        new TimeOffset("adj1", 22500),
                        new TimeOffset("adj2", 22500),
                        new TimeOffset("adj3", 22500)
                },
                new Formula[]{
                        new Formula("a2", (byte) 11, 0, 27273042316902L, 50000, false),
                        new Formula("maxAdj1", (byte) 0, -27273042329612L, 2, 1, false),
                        new Formula("a1", (byte) 11, 0, 27273042316901L, -27273042329613L, false),
                        new Formula("q1", (byte) 1, 100000, 0, -27273042329613L, false),
                        new Formula("maxAdj3", (byte) 0, -27273042329615L, 1, 2, false),
                        new Formula("a3", (byte) 11, 0, 27273042316903L, -27273042329616L, false),
                        new Formula("x1", (byte) 0, -27273042329604L, -27273042329617L, 100000, false),
                        new Formula("dx2", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
                        new Formula("x2", (byte) 1, -27273042329606L, 0, -27273042329619L, false),
                        new Formula("x5", (byte) 1, -27273042329606L, -27273042329619L, 0, false),
                        new Formula("dx3", (byte) 0, -27273042329604L, -27273042329614L, 200000, false),
                        new Formula("x3", (byte) 1, -27273042329606L, 0, -27273042329622L, false),
                        new Formula("x4", (byte) 1, -27273042329606L, -27273042329622L, 0, false),
                        new Formula("x6", (byte) 1, -27273042329610L, 0, -27273042329618L, false),
                        new Formula("y2", (byte) 1, -27273042329607L, 0, -27273042329619L, false),
                        new Formula("y5", (byte) 1, -27273042329607L, -27273042329619L, 0, false),
                        new Formula("y3", (byte) 1, -27273042329607L, 0, -27273042329622L, false),
                        new Formula("y4", (byte) 1, -27273042329607L, -27273042329622L, 0, false),
                        new Formula("y6", (byte) 1, -27273042329611L, 0, -27273042329618L, false),
                        new Formula("il", (byte) 0, -27273042329622L, -27273042329618L, -27273042329619L, false),
                        new Formula("ir", (byte) 1, -27273042329610L, 0, -27273042329631L, false),
                        new Formula("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                        new Formula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new Formula("cd4", (byte) 0, -27273042329601L, 1, 4, true)},
                new ShapePathCommand[]{
                        new ShapePathCommand(-27273042329606L, -27273042329609L,
                                -27273042329633L),
                        new ShapePathCommand(-27273042329608L, -27273042329607L,
                                -27273042329634L),
                        new ShapePathCommand(-27273042329606L, -27273042329611L,
                                -27273042329635L),
                        new ShapePathCommand(-27273042329610L, -27273042329607L, 0)},
                new AxisScale[]{
                        new AxisScale(false, 27273042316901L, 0, -27273042329613L,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329623L, -27273042329618L),
                        new AxisScale(false, 27273042316902L, 0, 50000,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329620L, -27273042329609L),
                        new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, 27273042316903L, 0, -27273042329616L,
                                -27273042329610L, -27273042329618L)},
                new PathData[]{
                        new PathData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329607L,
                                        -27273042329618L, -27273042329626L,
                                        -27273042329618L, -27273042329628L,
                                        -27273042329623L, -27273042329628L,
                                        -27273042329623L, -27273042329618L,
                                        -27273042329620L, -27273042329618L,
                                        -27273042329606L, -27273042329609L,
                                        -27273042329621L, -27273042329618L,
                                        -27273042329624L, -27273042329618L,
                                        -27273042329624L, -27273042329628L,
                                        -27273042329625L, -27273042329628L,
                                        -27273042329625L, -27273042329626L,
                                        -27273042329610L, -27273042329607L,
                                        -27273042329625L, -27273042329627L,
                                        -27273042329625L, -27273042329629L,
                                        -27273042329624L, -27273042329629L,
                                        -27273042329624L, -27273042329630L,
                                        -27273042329621L, -27273042329630L,
                                        -27273042329606L, -27273042329611L,
                                        -27273042329620L, -27273042329630L,
                                        -27273042329623L, -27273042329630L,
                                        -27273042329623L, -27273042329629L,
                                        -27273042329618L, -27273042329629L,
                                        -27273042329618L, -27273042329627L
                                },
                                0, 0, (byte) 1, true, true)

                },
                new LongPair(-27273042329631L, -27273042329628L),
                new LongPair(-27273042329632L, -27273042329629L));
    }

    // End Shapes Definitions ----------------------------------------------------

}
