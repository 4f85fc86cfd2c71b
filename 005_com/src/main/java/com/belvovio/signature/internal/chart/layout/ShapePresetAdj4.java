/*
 * Builds a four-value preset geometry as a Formula2 from constant tables. TimeOffset entries adj1
 * to adj3 default to 18515 and adj4 to 48123. They are followed by 30 named formulas, four
 * ShapePathCommand entries, four AxisScale entries, one PathData and two LongPair values. Its
 * first three formulas, a2, maxAdj1 and a1, are the same as in ShapePresetAdj3. The final 3cd4,
 * cd2 and cd4 entries are also identical there, and they are the only ones passing true.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Holds no state. createGeometry builds new arrays and a new Formula2 on every call.
 */
class ShapePresetAdj4 {

    // Begin Shapes Definitions --------------------------------------------------

    public static Formula2 createGeometry() {
        // a1 to a4 are the only formulas with code 11, and a4 is the only one of them whose second
        // argument is not 0. x and y formulas come in pairs that swap their second and third
        // arguments, such as x2 and x7, x3 and x6, x4 and x5, and the matching y pairs. The first
        // two AxisScale entries leave their fifth to seventh values at Long.MAX_VALUE, and the
        // last two leave their second to fourth. The 50000 in a2's last argument also appears in
        // the second AxisScale.
        return new Formula2(
                new TimeOffset[]{
                        new TimeOffset("adj1", 18515),
                        new TimeOffset("adj2", 18515),
                        new TimeOffset("adj3", 18515),
                        new TimeOffset("adj4", 48123)
                },
                new Formula[]{
                        new Formula("a2", (byte) 11, 0, 27273042316902L, 50000, false),
                        new Formula("maxAdj1", (byte) 0, -27273042329612L, 2, 1, false),
                        new Formula("a1", (byte) 11, 0, 27273042316901L, -27273042329613L, false),
                        new Formula("maxAdj3", (byte) 1, 50000, 0, -27273042329612L, false),
                        new Formula("a3", (byte) 11, 0, 27273042316903L, -27273042329615L, false),
                        new Formula("q2", (byte) 0, -27273042329616L, 2, 1, false),
                        new Formula("maxAdj4", (byte) 1, 100000, 0, -27273042329617L, false),
                        new Formula("a4", (byte) 11, -27273042329614L, 27273042316904L, -27273042329618L, false),
                        new Formula("dx2", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),
                        new Formula("dx3", (byte) 0, -27273042329604L, -27273042329614L, 200000, false),
                        new Formula("ah", (byte) 0, -27273042329604L, -27273042329616L, 100000, false),
                        new Formula("dx1", (byte) 0, -27273042329602L, -27273042329619L, 200000, false),
                        new Formula("dy1", (byte) 0, -27273042329603L, -27273042329619L, 200000, false),
                        new Formula("x8", (byte) 1, -27273042329610L, 0, -27273042329622L, false),
                        new Formula("x2", (byte) 1, -27273042329606L, 0, -27273042329623L, false),
                        new Formula("x7", (byte) 1, -27273042329606L, -27273042329623L, 0, false),
                        new Formula("x3", (byte) 1, -27273042329606L, 0, -27273042329620L, false),
                        new Formula("x6", (byte) 1, -27273042329606L, -27273042329620L, 0, false),
                        new Formula("x4", (byte) 1, -27273042329606L, 0, -27273042329621L, false),
                        new Formula("x5", (byte) 1, -27273042329606L, -27273042329621L, 0, false),
                        new Formula("y8", (byte) 1, -27273042329611L, 0, -27273042329622L, false),
                        new Formula("y2", (byte) 1, -27273042329607L, 0, -27273042329624L, false),
                        new Formula("y7", (byte) 1, -27273042329607L, -27273042329624L, 0, false),
                        new Formula("y3", (byte) 1, -27273042329607L, 0, -27273042329620L, false),
                        new Formula("y6", (byte) 1, -27273042329607L, -27273042329620L, 0, false),
                        new Formula("y4", (byte) 1, -27273042329607L, 0, -27273042329621L, false),
                        new Formula("y5", (byte) 1, -27273042329607L, -27273042329621L, 0, false),
                        new Formula("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                        new Formula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new Formula("cd4", (byte) 0, -27273042329601L, 1, 4, true)},
                new ShapePathCommand[]{
                        new ShapePathCommand(-27273042329606L, -27273042329609L,
                                -27273042329639L),
                        new ShapePathCommand(-27273042329608L, -27273042329607L,
                                -27273042329640L),
                        new ShapePathCommand(-27273042329606L, -27273042329611L,
                                -27273042329641L),
                        new ShapePathCommand(-27273042329610L, -27273042329607L, 0)},
                new AxisScale[]{
                        new AxisScale(false, 27273042316901L, 0, -27273042329613L,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329630L, -27273042329622L),
                        new AxisScale(false, 27273042316902L, 0, 50000,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329628L, -27273042329609L),
                        new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, 27273042316903L, 0, -27273042329615L,
                                -27273042329610L, -27273042329622L),
                        new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, 27273042316904L, -27273042329614L,
                                -27273042329618L, -27273042329608L, -27273042329633L)},
                new PathData[]{
                        new PathData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
                                2, 2, 2, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329607L,
                                        -27273042329622L, -27273042329635L,
                                        -27273042329622L, -27273042329637L,
                                        -27273042329626L, -27273042329637L,
                                        -27273042329626L, -27273042329633L,
                                        -27273042329630L, -27273042329633L,
                                        -27273042329630L, -27273042329622L,
                                        -27273042329628L, -27273042329622L,
                                        -27273042329606L, -27273042329609L,
                                        -27273042329629L, -27273042329622L,
                                        -27273042329631L, -27273042329622L,
                                        -27273042329631L, -27273042329633L,
                                        -27273042329627L, -27273042329633L,
                                        -27273042329627L, -27273042329637L,
                                        -27273042329625L, -27273042329637L,
                                        -27273042329625L, -27273042329635L,
                                        -27273042329610L, -27273042329607L,
                                        -27273042329625L, -27273042329636L,
                                        -27273042329625L, -27273042329638L,
                                        -27273042329627L, -27273042329638L,
                                        -27273042329627L, -27273042329634L,
                                        -27273042329631L, -27273042329634L,
                                        -27273042329631L, -27273042329632L,
                                        -27273042329629L, -27273042329632L,
                                        -27273042329606L, -27273042329611L,
                                        -27273042329628L, -27273042329632L,
                                        -27273042329630L, -27273042329632L,
                                        -27273042329630L, -27273042329634L,
                                        -27273042329626L, -27273042329634L,
                                        -27273042329626L, -27273042329638L,
                                        -27273042329622L, -27273042329638L,
                                        -27273042329622L, -27273042329636L

                                },
                                0, 0, (byte) 1, true, true)

                },
                new LongPair(-27273042329626L, -27273042329633L),
                new LongPair(-27273042329627L, -27273042329634L));
    }

    // End Shapes Definitions ----------------------------------------------------

}
