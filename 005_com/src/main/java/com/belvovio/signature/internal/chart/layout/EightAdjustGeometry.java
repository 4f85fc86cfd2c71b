/*
 * Builds a fixed Formula2 literal with eight named adjust defaults, eleven formulas, four
 * ShapePathCommand entries, four AxisScale entries, two PathData outlines and two LongPair values.
 * Nothing is computed and no state is kept.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Stateless holder for the static factory.
 */
class  EightAdjustGeometry {
    /**
     * Every call returns a new Formula2. The first eight formulas form four y/x pairs: each y uses
     * one shared long constant and each x another, and each pair has its own constant and the
     * number 100000. Each AxisScale repeats one pair's x and y constants, x first, and passes
     * -2147483647 and 2147483647 twice.
     */
    public static Formula2 buildGeometry(){
        // The second PathData has four command codes and lacks the closing 0 of the first. Its
        // eight long values equal the last two arguments of the four AxisScale entries, taken in
        // the same order.
        return new Formula2(

new TimeOffset[]{new TimeOffset("adj1", 18750), new TimeOffset("adj2", -8333), new TimeOffset("adj3", 18750), new TimeOffset("adj4", -16667), new TimeOffset("adj5", 100000), new TimeOffset("adj6", -16667), new TimeOffset("adj7", 112963), new TimeOffset("adj8", -8333)},
    new Formula[]{new Formula("y1", (byte)0, -27273042329603L, 27273042316901L, 100000, false), new Formula("x1", (byte)0, -27273042329602L, 27273042316902L, 100000, false), new Formula("y2", (byte)0, -27273042329603L, 27273042316903L, 100000, false), new Formula("x2", (byte)0, -27273042329602L, 27273042316904L, 100000, false), new Formula("y3", (byte)0, -27273042329603L, 27273042316905L, 100000, false), new Formula("x3", (byte)0, -27273042329602L, 27273042316906L, 100000, false), new Formula("y4", (byte)0, -27273042329603L, 27273042316907L, 100000, false), new Formula("x4", (byte)0, -27273042329602L, 27273042316908L, 100000, false), new Formula("cd4", (byte)0, -27273042329601L, 1, 4, true), new Formula("cd2", (byte)0, -27273042329601L, 1, 2, true), new Formula("3cd4", (byte)0, -27273042329601L, 3, 4, true)},
    new ShapePathCommand[]{new ShapePathCommand(-27273042329610L, -27273042329607L, 0), new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329620L), new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329621L), new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329622L)},
    new AxisScale[]{new AxisScale(false, 27273042316902L, -2147483647, 2147483647, 27273042316901L, -2147483647, 2147483647, -27273042329613L, -27273042329612L), new AxisScale(false, 27273042316904L, -2147483647, 2147483647, 27273042316903L, -2147483647, 2147483647, -27273042329615L, -27273042329614L), new AxisScale(false, 27273042316906L, -2147483647, 2147483647, 27273042316905L, -2147483647, 2147483647, -27273042329617L, -27273042329616L), new AxisScale(false, 27273042316908L, -2147483647, 2147483647, 27273042316907L, -2147483647, 2147483647, -27273042329619L, -27273042329618L)},
    new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0, 0, (byte)1, true, false), new PathData(new byte[]{1, 2, 2, 2}, new long[]{-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L, -27273042329619L, -27273042329618L}, 0, 0, (byte)0, true, false)},
    new LongPair(-27273042329608L, -27273042329609L), new LongPair(-27273042329610L, -27273042329611L));
    }
}
