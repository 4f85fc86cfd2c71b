/*
 * Assembles one fixed Formula2 from literal tables: a single default value, 15 named formulas,
 * four ShapePathCommand entries, one AxisScale, one PathData and two LongPair values. Nothing is
 * computed here. Every array slot is filled before the constructor runs, and several literals
 * recur across tables, so an edit to one occurrence should be matched in the others.
 */
package com.belvovio.signature.internal.chart.layout;

class SmallPresetShapeFactory {
    /**
     * Allocates new arrays and a new Formula2 on each call and keeps no static state.
     */
    public static Formula2 createSmallGeometry() {
        // adj1 defaults to 23520, which lies between the 0 and 73490 that both a1 and the single
        // AxisScale carry.
        TimeOffset[] offsets = {new TimeOffset("adj1", 23520L)};
        Formula[] formulas = new Formula[15];
        formulas[0] = new Formula("a1", (byte)11, 0L, 27273042316901L, 73490L, false);
        // dx1 and dy1 both pass the literals 73490 and 200000.
        formulas[1] = new Formula("dx1", (byte)0, -27273042329602L, 73490L, 200000L, false);
        formulas[2] = new Formula("dy1", (byte)0, -27273042329603L, 73490L, 200000L, false);
        formulas[3] = new Formula("dx2", (byte)0, -27273042329604L, -27273042329612L, 200000L, false);
        formulas[4] = new Formula("x1", (byte)1, -27273042329606L, 0L, -27273042329613L, false);
        formulas[5] = new Formula("x2", (byte)1, -27273042329606L, 0L, -27273042329615L, false);
        formulas[6] = new Formula("x3", (byte)1, -27273042329606L, -27273042329615L, 0L, false);
        formulas[7] = new Formula("x4", (byte)1, -27273042329606L, -27273042329613L, 0L, false);
        formulas[8] = new Formula("y1", (byte)1, -27273042329607L, 0L, -27273042329614L, false);
        formulas[9] = new Formula("y2", (byte)1, -27273042329607L, 0L, -27273042329615L, false);
        formulas[10] = new Formula("y3", (byte)1, -27273042329607L, -27273042329615L, 0L, false);
        formulas[11] = new Formula("y4", (byte)1, -27273042329607L, -27273042329614L, 0L, false);
        // These last three entries are the only ones whose final argument is true.
        formulas[12] = new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true);
        formulas[13] = new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true);
        formulas[14] = new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);
        ShapePathCommand[] commands = new ShapePathCommand[4];
        commands[0] = new ShapePathCommand(-27273042329619L, -27273042329607L, 0L);
        commands[1] = new ShapePathCommand(-27273042329606L, -27273042329623L, -27273042329624L);
        commands[2] = new ShapePathCommand(-27273042329616L, -27273042329607L, -27273042329625L);
        commands[3] = new ShapePathCommand(-27273042329606L, -27273042329620L, -27273042329626L);
        AxisScale[] axes = new AxisScale[1];
        axes[0] = new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 73490L, -27273042329608L, -27273042329621L);
        PathData[] pathData = new PathData[1];
        // The code array has 13 entries: a single 1, eleven 2s and a closing 0. The 24 longs are
        // twice the 12 non-zero codes.
        pathData[0] = new PathData(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 }, new long[] { -27273042329616L, -27273042329621L, -27273042329617L, -27273042329621L, -27273042329617L, -27273042329620L, -27273042329618L, -27273042329620L, -27273042329618L, -27273042329621L, -27273042329619L, -27273042329621L, -27273042329619L, -27273042329622L, -27273042329618L, -27273042329622L, -27273042329618L, -27273042329623L, -27273042329617L, -27273042329623L, -27273042329617L, -27273042329622L, -27273042329616L, -27273042329622L }, 0L, 0L, (byte)1, true, true);
        // The first LongPair repeats the path's opening two longs, and the second equals its
        // seventh pair.
        return new Formula2(offsets, formulas, commands, axes, pathData, new LongPair(-27273042329616L, -27273042329621L), new LongPair(-27273042329619L, -27273042329622L));
    }
}
