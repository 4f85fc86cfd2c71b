/*
 * Builds one fixed preset shape geometry as a Formula2 from constant parts: four named adjust
 * values, seven named guide formulas, four path commands, two axis scales, three paths and two
 * coordinate pairs. Each call constructs new objects, so one caller's result shares nothing with
 * another's.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGeometryFactory2 {
    /**
     * The first path has five command bytes and eight coordinates, and the other two have two
     * commands and four coordinates each. The two closing LongPair values reuse coordinate
     * references that also appear in the first path.
     */
    public static Formula2 createPresetGeometry() {
        return new Formula2(new TimeOffset[]{new TimeOffset("adj1", 18750L), new TimeOffset("adj2", -8333L), new TimeOffset("adj3", 112500L), new TimeOffset("adj4", -38333L)}, new Formula[]{new Formula("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false), new Formula("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false), new Formula("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false), new Formula("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false), new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)}, new ShapePathCommand[]{new ShapePathCommand(-27273042329610L, -27273042329607L, 0L), new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329616L), new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329617L), new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329618L)}, new AxisScale[]{new AxisScale(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L), new AxisScale(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L)}, new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, true, false), new PathData(new byte[]{1, 2}, new long[]{-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L}, 0L, 0L, (byte) 0, true, false), new PathData(new byte[]{1, 2}, new long[]{-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L}, 0L, 0L, (byte) 0, true, false)}, new LongPair(-27273042329608L, -27273042329609L), new LongPair(-27273042329610L, -27273042329611L));
    }
}
