/*
 * Assembles one fixed Formula2 from literal tables: three named default values, 59 named formulas,
 * six ShapePathCommand entries, three AxisScale entries, one PathData and two LongPair values.
 * Nothing is computed here. Each array is created at exactly the length it needs, and every slot
 * is filled before the Formula2 constructor runs, so no null entry reaches it from this method.
 * Many literals recur across the tables, for example in a formula and an AxisScale, or in the path
 * and a LongPair. Editing one occurrence without the others makes those tables disagree.
 */
package com.belvovio.signature.internal.chart.layout;

class LargePresetShapeFactory {
    /**
     * Allocates new arrays and a new Formula2 on every call and touches no static state, so two
     * calls never share the arrays built here.
     */
    public static Formula2 createLargeGeometry() {
        // adj1's default of 23520 lies between the 0 and 50000 carried by both a1 and the first
        // AxisScale. adj2's default of 6600000 equals the upper literal shared by crAng and the
        // second AxisScale. adj3 defaults to 11760.
        TimeOffset[] offsets = {new TimeOffset("adj1", 23520L), new TimeOffset("adj2", 6600000L), new TimeOffset("adj3", 11760L)};
        Formula[] formulas = new Formula[59];
        // a1 and axes[0] pass the same key literal 27273042316901L with bounds 0 and 50000. crAng
        // and axes[1] share the key ending 902 with 4200000 and 6600000. a3 and axes[2] share the
        // key ending 903. Changing only one side of such a pair leaves the two different.
        formulas[0] = new Formula("a1", (byte)11, 0L, 27273042316901L, 50000L, false);
        formulas[1] = new Formula("crAng", (byte)11, 4200000L, 27273042316902L, 6600000L, false);
        formulas[2] = new Formula("2a1", (byte)0, -27273042329612L, 2L, 1L, false);
        formulas[3] = new Formula("maxAdj3", (byte)1, 100000L, 0L, -27273042329614L, false);
        formulas[4] = new Formula("a3", (byte)11, 0L, 27273042316903L, -27273042329615L, false);
        formulas[5] = new Formula("dy1", (byte)0, -27273042329603L, -27273042329612L, 100000L, false);
        formulas[6] = new Formula("dy2", (byte)0, -27273042329603L, -27273042329616L, 200000L, false);
        // The opcode bytes used in this table (0, 1, 2, 3, 10, 11, 15) are read by Formula; their
        // meaning is not set here.
        formulas[7] = new Formula("dx1", (byte)0, -27273042329602L, 73490L, 200000L, false);
        formulas[8] = new Formula("x1", (byte)1, -27273042329606L, 0L, -27273042329619L, false);
        formulas[9] = new Formula("x8", (byte)1, -27273042329606L, -27273042329619L, 0L, false);
        formulas[10] = new Formula("y2", (byte)1, -27273042329607L, 0L, -27273042329618L, false);
        formulas[11] = new Formula("y3", (byte)1, -27273042329607L, -27273042329618L, 0L, false);
        formulas[12] = new Formula("y1", (byte)1, -27273042329622L, 0L, -27273042329617L, false);
        formulas[13] = new Formula("y4", (byte)1, -27273042329623L, -27273042329617L, 0L, false);
        formulas[14] = new Formula("cadj2", (byte)1, -27273042329613L, 0L, -27273042329667L, false);
        formulas[15] = new Formula("xadj2", (byte)15, -27273042329668L, -27273042329626L, 0L, false);
        formulas[16] = new Formula("len", (byte)10, -27273042329627L, -27273042329668L, 0L, false);
        formulas[17] = new Formula("bhw", (byte)0, -27273042329628L, -27273042329617L, -27273042329668L, false);
        formulas[18] = new Formula("bhw2", (byte)0, -27273042329629L, 1L, 2L, false);
        formulas[19] = new Formula("x7", (byte)1, -27273042329606L, -27273042329627L, -27273042329630L, false);
        formulas[20] = new Formula("dx67", (byte)0, -27273042329627L, -27273042329624L, -27273042329668L, false);
        formulas[21] = new Formula("x6", (byte)1, -27273042329631L, 0L, -27273042329632L, false);
        formulas[22] = new Formula("dx57", (byte)0, -27273042329627L, -27273042329622L, -27273042329668L, false);
        formulas[23] = new Formula("x5", (byte)1, -27273042329631L, 0L, -27273042329634L, false);
        formulas[24] = new Formula("dx47", (byte)0, -27273042329627L, -27273042329623L, -27273042329668L, false);
        formulas[25] = new Formula("x4", (byte)1, -27273042329631L, 0L, -27273042329636L, false);
        formulas[26] = new Formula("dx37", (byte)0, -27273042329627L, -27273042329625L, -27273042329668L, false);
        formulas[27] = new Formula("x3", (byte)1, -27273042329631L, 0L, -27273042329638L, false);
        formulas[28] = new Formula("dx27", (byte)0, -27273042329627L, 2L, 1L, false);
        formulas[29] = new Formula("x2", (byte)1, -27273042329631L, 0L, -27273042329640L, false);
        formulas[30] = new Formula("rx7", (byte)1, -27273042329631L, -27273042329629L, 0L, false);
        formulas[31] = new Formula("rx6", (byte)1, -27273042329633L, -27273042329629L, 0L, false);
        formulas[32] = new Formula("rx5", (byte)1, -27273042329635L, -27273042329629L, 0L, false);
        formulas[33] = new Formula("rx4", (byte)1, -27273042329637L, -27273042329629L, 0L, false);
        formulas[34] = new Formula("rx3", (byte)1, -27273042329639L, -27273042329629L, 0L, false);
        formulas[35] = new Formula("rx2", (byte)1, -27273042329641L, -27273042329629L, 0L, false);
        formulas[36] = new Formula("dx7", (byte)0, -27273042329617L, -27273042329668L, -27273042329628L, false);
        formulas[37] = new Formula("rxt", (byte)1, -27273042329631L, -27273042329648L, 0L, false);
        formulas[38] = new Formula("lxt", (byte)1, -27273042329642L, 0L, -27273042329648L, false);
        formulas[39] = new Formula("rx", (byte)3, -27273042329626L, -27273042329649L, -27273042329642L, false);
        formulas[40] = new Formula("lx", (byte)3, -27273042329626L, -27273042329631L, -27273042329650L, false);
        formulas[41] = new Formula("dy3", (byte)0, -27273042329617L, -27273042329627L, -27273042329628L, false);
        formulas[42] = new Formula("dy4", (byte)1, 0L, 0L, -27273042329653L, false);
        formulas[43] = new Formula("ry", (byte)3, -27273042329626L, -27273042329653L, -27273042329609L, false);
        formulas[44] = new Formula("ly", (byte)3, -27273042329626L, -27273042329609L, -27273042329654L, false);
        formulas[45] = new Formula("dlx", (byte)1, -27273042329602L, 0L, -27273042329651L, false);
        formulas[46] = new Formula("drx", (byte)1, -27273042329602L, 0L, -27273042329652L, false);
        // These last four entries are the only ones whose final argument is true. Their trailing
        // arguments are the small pairs 1 and 4, 1 and 2, 1 and 2, and 3 and 4, rather than the
        // large negative literals most other entries use.
        formulas[47] = new Formula("dly", (byte)1, -27273042329603L, 0L, -27273042329655L, false);
        formulas[48] = new Formula("dry", (byte)1, -27273042329603L, 0L, -27273042329656L, false);
        formulas[49] = new Formula("xC1", (byte)2, -27273042329651L, -27273042329652L, 2L, false);
        formulas[50] = new Formula("xC2", (byte)2, -27273042329658L, -27273042329657L, 2L, false);
        formulas[51] = new Formula("yC1", (byte)2, -27273042329655L, -27273042329656L, 2L, false);
        formulas[52] = new Formula("yC2", (byte)2, -27273042329624L, -27273042329622L, 2L, false);
        formulas[53] = new Formula("yC3", (byte)2, -27273042329623L, -27273042329625L, 2L, false);
        formulas[54] = new Formula("yC4", (byte)2, -27273042329660L, -27273042329659L, 2L, false);
        formulas[55] = new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true);
        formulas[56] = new Formula("hd2", (byte)0, -27273042329603L, 1L, 2L, true);
        formulas[57] = new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true);
        formulas[58] = new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);
        // The first two commands pass 0 as their third argument; the other four pass a large
        // negative literal there.
        ShapePathCommand[] commands = new ShapePathCommand[6];
        commands[0] = new ShapePathCommand(-27273042329621L, -27273042329664L, 0L);
        commands[1] = new ShapePathCommand(-27273042329621L, -27273042329665L, 0L);
        commands[2] = new ShapePathCommand(-27273042329662L, -27273042329666L, -27273042329667L);
        commands[3] = new ShapePathCommand(-27273042329620L, -27273042329664L, -27273042329669L);
        commands[4] = new ShapePathCommand(-27273042329620L, -27273042329665L, -27273042329669L);
        commands[5] = new ShapePathCommand(-27273042329661L, -27273042329663L, -27273042329670L);
        AxisScale[] axes = new AxisScale[3];
        // All three AxisScale entries pass Long.MAX_VALUE in their second to fourth arguments, and
        // only axes[1] passes true first.
        axes[0] = new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329608L, -27273042329624L);
        axes[1] = new AxisScale(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 4200000L, 6600000L, -27273042329652L, -27273042329609L);
        // Unlike the other two, this upper bound is not a plain number but the same literal a3
        // passes as its last argument.
        axes[2] = new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329615L, -27273042329610L, -27273042329622L);
        PathData[] pathData = new PathData[1];
        // The code array has 21 entries: a single 1, nineteen 2s and a closing 0. The long array
        // holds 40 values, twice the 20 non-zero codes. Adding or removing a code without two
        // matching longs breaks that ratio.
        pathData[0] = new PathData(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 }, new long[] { -27273042329620L, -27273042329624L, -27273042329633L, -27273042329624L, -27273042329652L, -27273042329656L, -27273042329651L, -27273042329655L, -27273042329643L, -27273042329624L, -27273042329621L, -27273042329624L, -27273042329621L, -27273042329622L, -27273042329644L, -27273042329622L, -27273042329645L, -27273042329623L, -27273042329621L, -27273042329623L, -27273042329621L, -27273042329625L, -27273042329646L, -27273042329625L, -27273042329658L, -27273042329660L, -27273042329657L, -27273042329659L, -27273042329639L, -27273042329625L, -27273042329620L, -27273042329625L, -27273042329620L, -27273042329623L, -27273042329637L, -27273042329623L, -27273042329635L, -27273042329622L, -27273042329620L, -27273042329622L }, 0L, 0L, (byte)1, true, true);
        // Both LongPair values also appear in the path: the first repeats its opening two longs,
        // and the second equals its eleventh pair, -27273042329621L with -27273042329625L.
        return new Formula2(offsets, formulas, commands, axes, pathData, new LongPair(-27273042329620L, -27273042329624L), new LongPair(-27273042329621L, -27273042329625L));
    }
}
