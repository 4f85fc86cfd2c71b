/*
 * Builds one fixed preset geometry with two adjust values: each call constructs a new Formula2
 * purely from literal tables of adjust defaults, named formulas, resource references, axis scales,
 * one path and two long pairs, with no inputs and no shared state.
 */
package com.belvovio.signature.internal.chart.layout;

class TwoAdjustPresetGeometry {
    public static Formula2 createTwoAdjustPreset() {
        // Both adjust entries, adj1 and adj2, default to 50000; the fourteen Formula entries each
        // take a name, a byte code, three long operands and a flag that is true only for the last
        // four. The first AxisScale fills its fifth to seventh arguments with Long.MAX_VALUE, the
        // second its second to fourth, and the single PathData pairs eight command bytes ending in
        // 0 with fourteen longs.
        return new Formula2(new TimeOffset[]{ new TimeOffset("adj1", 50000L), new TimeOffset("adj2", 50000L) }, new Formula[]{ new Formula("maxAdj2", (byte)0, 100000L, -27273042329603L, -27273042329604L, false), new Formula("a1", (byte)11, 0L, 27273042316901L, 100000L, false), new Formula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false), new Formula("dy1", (byte)0, -27273042329604L, -27273042329614L, 100000L, false), new Formula("y1", (byte)1, -27273042329611L, 0L, -27273042329615L, false), new Formula("dx1", (byte)0, -27273042329602L, -27273042329613L, 200000L, false), new Formula("x1", (byte)1, -27273042329606L, 0L, -27273042329617L, false), new Formula("x2", (byte)1, -27273042329606L, -27273042329617L, 0L, false), new Formula("dy2", (byte)0, -27273042329618L, -27273042329615L, -27273042329622L, false), new Formula("y2", (byte)1, -27273042329616L, -27273042329620L, 0L, false), new Formula("wd2", (byte)0, -27273042329602L, 1L, 2L, true), new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true) }, new ResourceReference[]{ new ResourceReference(-27273042329606L, -27273042329609L, -27273042329623L), new ResourceReference(-27273042329608L, -27273042329616L, -27273042329624L), new ResourceReference(-27273042329606L, -27273042329611L, -27273042329625L), new ResourceReference(-27273042329610L, -27273042329616L, 0L) }, new AxisScale[]{ new AxisScale(false, 27273042316901L, 0L, 100000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329618L, -27273042329609L), new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329612L, -27273042329608L, -27273042329616L) }, new PathData[]{ new PathData(new byte[]{ 1, 2, 2, 2, 2, 2, 2, 0 }, new long[]{ -27273042329608L, -27273042329616L, -27273042329618L, -27273042329616L, -27273042329618L, -27273042329609L, -27273042329619L, -27273042329609L, -27273042329619L, -27273042329616L, -27273042329610L, -27273042329616L, -27273042329606L, -27273042329611L }, 0L, 0L, (byte)1, true, true) }, new LongPair(-27273042329618L, -27273042329609L), new LongPair(-27273042329619L, -27273042329621L));
    }
}
