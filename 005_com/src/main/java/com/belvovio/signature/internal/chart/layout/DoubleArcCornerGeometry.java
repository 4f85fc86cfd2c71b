/*
 * Builds one fixed shape description as a Formula2 from literal values: one named adjust default,
 * fifteen named formulas, four ShapePathCommand entries, one AxisScale, two PathData outlines and
 * two LongPair values. Nothing is computed or cached here. The packed long constants are passed
 * through unchanged, and Formula2 decides what they mean.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Holds only the static factory and no state, so separate calls share nothing.
 */
class  DoubleArcCornerGeometry {
    /**
     * Each call allocates a new Formula2 with fresh arrays, so a caller can keep or change its
     * result without affecting later calls. The adjust value "adj" defaults to 8333. Formula "a"
     * and the single AxisScale both use the same long constant together with the number 25000.
     */
    public static Formula2 buildGeometry(){
        // Both PathData entries carry the same 44-value long list. The first command list ends
        // with a 0 code and has 2 at its eighth position, where the second has 1 and no trailing
        // 0. Their remaining arguments also differ: 1, false, false for the first and 0, true,
        // true for the second. Only the formulas "3cd4", "cd2" and "cd4" pass true as their last
        // argument.
        return new Formula2(

new TimeOffset[]{new TimeOffset("adj", 8333)},
    new Formula[]{new Formula("a", (byte)11, 0, 27273042316901L, 25000, false), 
    new Formula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000, false), 
    new Formula("x2", (byte)0, -27273042329604L, -27273042329612L, 50000, false), 
    new Formula("x3", (byte)1, -27273042329610L, 0, -27273042329614L, false), 
    new Formula("x4", (byte)1, -27273042329610L, 0, -27273042329613L, false), 
    new Formula("y2", (byte)1, -27273042329607L, 0, -27273042329613L, false), 
    new Formula("y3", (byte)1, -27273042329607L, -27273042329613L, 0, false), 
    new Formula("y4", (byte)1, -27273042329611L, 0, -27273042329613L, false), 
    new Formula("it", (byte)0, -27273042329613L, 29289, 100000, false), 
    new Formula("il", (byte)1, -27273042329613L, -27273042329620L, 0, false), 
    new Formula("ir", (byte)1, -27273042329610L, 0, -27273042329621L, false), 
    new Formula("ib", (byte)1, -27273042329611L, 0, -27273042329620L, false), 
    new Formula("3cd4", (byte)0, -27273042329601L, 3, 4, true), 
    new Formula("cd2", (byte)0, -27273042329601L, 1, 2, true), 
    new Formula("cd4", (byte)0, -27273042329601L, 1, 4, true)},
    new ShapePathCommand[]{new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329624L), 
    new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329625L), 
    new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329626L),
    new ShapePathCommand(-27273042329610L, -27273042329607L, 0)},
    new AxisScale[]{new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 25000, -27273042329608L, -27273042329613L)},
    new PathData[]{new PathData(new byte[]{1, 3, 2, 3, 3, 2, 3, 2, 3, 2, 3, 3, 2, 3, 0},
    new long[]{-27273042329614L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329626L, -27273042329626L, -27273042329613L, -27273042329618L, -27273042329613L, -27273042329613L, 0, -5400000, -27273042329613L, -27273042329613L, -27273042329626L, -5400000, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329625L, -27273042329626L, -27273042329615L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329624L, -27273042329626L, -27273042329616L, -27273042329617L, -27273042329613L, -27273042329613L, -27273042329625L, -5400000, -27273042329613L, -27273042329613L, -27273042329624L, -5400000, -27273042329616L, -27273042329619L, -27273042329613L, -27273042329613L, 0, -27273042329626L}, 0, 0, (byte)1, false, false), 
    new PathData(new byte[]{1, 3, 2, 3, 3, 2, 3, 1, 3, 2, 3, 3, 2, 3},
    new long[]{-27273042329614L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329626L, -27273042329626L, -27273042329613L, -27273042329618L, -27273042329613L, -27273042329613L, 0, -5400000, -27273042329613L, -27273042329613L, -27273042329626L, -5400000, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329625L, -27273042329626L, -27273042329615L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329624L, -27273042329626L, -27273042329616L, -27273042329617L, -27273042329613L, -27273042329613L, -27273042329625L, -5400000, -27273042329613L, -27273042329613L, -27273042329624L, -5400000, -27273042329616L, -27273042329619L, -27273042329613L, -27273042329613L, 0, -27273042329626L}, 0, 0, (byte)0, true, true)},
    new LongPair(-27273042329621L, -27273042329621L), new LongPair(-27273042329622L, -27273042329623L)
    );
    }
}
