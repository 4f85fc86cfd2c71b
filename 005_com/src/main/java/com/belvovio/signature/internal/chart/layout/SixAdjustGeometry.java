/*
 * Builds a fixed Formula2 literal with six named adjust defaults, nine formulas, four
 * ShapePathCommand entries, three AxisScale entries, two PathData outlines and two LongPair
 * values. No state is kept.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Stateless holder for the static factory.
 */
class  SixAdjustGeometry {
    /**
     * Every call returns a new Formula2. The first six formulas form three y/x pairs, each using
     * its own constant and 100000. Each AxisScale reuses one pair's constants, x first.
     */
    public static Formula2 buildGeometry(){
        
        // The second PathData has three command codes with no closing 0. Its six long values equal
        // the last two arguments of the three AxisScale entries, in order.
        return new Formula2 (

new TimeOffset[]{new TimeOffset("adj1", 18750), new TimeOffset("adj2", -8333), new TimeOffset("adj3", 18750), new TimeOffset("adj4", -16667), new TimeOffset("adj5", 112500), new TimeOffset("adj6", -46667)}, 
    new Formula[]{new Formula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000, false), new Formula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000, false), new Formula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000, false), new Formula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000, false), new Formula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000, false), new Formula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000, false), new Formula("cd4", (byte)0, -27273042329601L, 1, 4, true), new Formula("cd2", (byte)0, -27273042329601L, 1, 2, true), new Formula("3cd4", (byte)0, -27273042329601L, 3, 4, true)}, 
    new ShapePathCommand[]{new ShapePathCommand(-27273042329610L, -27273042329607L, 0), new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329618L), new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329619L), new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329620L)}, 
    new AxisScale[]{new AxisScale(false, 27273042316902L, -2147483647, 2147483647, 27273042316901L, -2147483647, 2147483647, -27273042329613L, -27273042329612L), new AxisScale(false, 27273042316904L, -2147483647, 2147483647, 27273042316903L, -2147483647, 2147483647, -27273042329615L, -27273042329614L), new AxisScale(false, 27273042316906L, -2147483647, 2147483647, 27273042316905L, -2147483647, 2147483647, -27273042329617L, -27273042329616L)}, 
    new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0, 0, (byte)1, true, false), new PathData(new byte[]{1, 2, 2}, new long[]{-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L}, 0, 0, (byte)0, true, false)}, 
    new LongPair(-27273042329608L, -27273042329609L), new LongPair(-27273042329610L, -27273042329611L)
    );
    }
}
