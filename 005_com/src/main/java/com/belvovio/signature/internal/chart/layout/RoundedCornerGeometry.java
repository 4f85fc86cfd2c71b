/*
 * Builds one fixed Formula2 literal: adjust default, ten formulas, four ShapePathCommand entries,
 * one AxisScale, two PathData outlines and two LongPair values. Nothing is computed.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Stateless holder for the static factory.
 */
class  RoundedCornerGeometry {
    /**
     * Each call allocates a new Formula2. "adj" defaults to 16667, and formula "a" and the
     * AxisScale share one long constant together with the number 50000.
     */
    public static Formula2 buildGeometry(){
       
        // Each PathData holds 24 long values. The second lists the first one's values with the
        // final six moved to the front. Its command codes lack the trailing 0, and its remaining
        // arguments are 0, true, true instead of 1, false, false.
        return new Formula2 (
	
				new TimeOffset[]{new TimeOffset("adj", 16667)},
    new Formula[]{new Formula("a", (byte)11, 0, 27273042316901L, 50000, false), new Formula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000, false), new Formula("x2", (byte)1, -27273042329610L, 0, -27273042329613L, false), new Formula("y2", (byte)1, -27273042329611L, 0, -27273042329613L, false), new Formula("il", (byte)0, -27273042329613L, 29289, 100000, false), new Formula("ir", (byte)1, -27273042329610L, 0, -27273042329616L, false), new Formula("ib", (byte)1, -27273042329611L, 0, -27273042329616L, false), new Formula("3cd4", (byte)0, -27273042329601L, 3, 4, true), new Formula("cd2", (byte)0, -27273042329601L, 1, 2, true), new Formula("cd4", (byte)0, -27273042329601L, 1, 4, true)}, 
    new ShapePathCommand[]{new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329619L), new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329620L), new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329621L), new ShapePathCommand(-27273042329610L, -27273042329607L, 0)}, 
    new AxisScale[]{new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 50000, -27273042329608L, -27273042329613L)}, 
    new PathData[]{new PathData(new byte[]{1, 3, 2, 3, 2, 3, 2, 3, 0},
    new long[]{-27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329620L, -27273042329621L, -27273042329614L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329619L, -27273042329621L, -27273042329610L, -27273042329615L, -27273042329613L, -27273042329613L, 0, -27273042329621L, -27273042329613L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329621L, -27273042329621L}, 0, 0, (byte)1, false, false), 
    new PathData(new byte[]{1, 3, 2, 3, 1, 3, 2, 3},
    new long[]{-27273042329613L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329621L, -27273042329621L, -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329620L, -27273042329621L, -27273042329614L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329619L, -27273042329621L, -27273042329610L, -27273042329615L, -27273042329613L, -27273042329613L, 0, -27273042329621L}, 0, 0, (byte)0, true, true)},
    new LongPair(-27273042329616L, -27273042329616L), new LongPair(-27273042329617L, -27273042329618L)
 
		);
    }
}
