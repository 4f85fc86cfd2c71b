/*
 * Builds the geometry of one preset shape as a single Formula2 value: adjust defaults, named guide
 * formulas, path commands, AxisScale entries, one drawing path and two coordinate pairs.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetShapeDefinitionB {
    /**
     * Every call builds a new Formula2 with new arrays, so each caller gets a distinct object. It
     * declares two adjust values, adj1 and adj2, each defaulting to 16667, and ten formulas named
     * a1 through 3cd4. It also declares four ShapePathCommand entries, two AxisScale entries and
     * one PathData of eight command bytes with sixteen coordinate references.
     */
    public static Formula2 buildGeometryDefinition() {
        return new Formula2(new TimeOffset[]{new TimeOffset("adj1", 16667L), new TimeOffset("adj2", 16667L)}, new Formula[]{new Formula("a1", (byte) 11, 0L, 27273042316901L, 50000L, false), new Formula("a2", (byte) 11, 0L, 27273042316902L, 50000L, false), new Formula("x1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false), new Formula("dx2", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false), new Formula("x2", (byte) 1, -27273042329610L, 0L, -27273042329615L, false), new Formula("il", (byte) 0, -27273042329614L, 29289L, 100000L, false), new Formula("ir", (byte) 2, -27273042329616L, -27273042329610L, 2L, false), new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)}, new ShapePathCommand[]{new ShapePathCommand(-27273042329610L, -27273042329607L, 0L), new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329619L), new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329620L), new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329621L)}, new AxisScale[]{new AxisScale(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L), new AxisScale(false, 27273042316902L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L)}, new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 2, 2, 3, 0}, new long[]{-27273042329614L, -27273042329609L, -27273042329616L, -27273042329609L, -27273042329610L, -27273042329615L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329608L, -27273042329614L, -27273042329614L, -27273042329614L, -27273042329620L, -27273042329619L}, 0L, 0L, (byte) 1, true, true)}, new LongPair(-27273042329617L, -27273042329617L), new LongPair(-27273042329618L, -27273042329611L));
    }
}
