/*
 * Builds one fixed Formula2 shape definition from literal tables, in the same constructor layout
 * as FirstLayoutDefinitionFactory, and returns a new instance on each call. It passes two named
 * TimeOffset entries, twenty-four Formula entries, six ShapePathCommand entries, a one-element
 * AxisScale array, one PathData and two LongPair values.
 */
package com.belvovio.signature.internal.chart.layout;

class SecondLayoutDefinitionFactory {
    /**
     * The method takes no input and keeps no state, so repeated calls yield separate definitions
     * that are equal in content.
     */
    public static Formula2 buildSecondDefinition() {
        final Formula2 definition;
        // Unlike the first definition, only the final four Formula entries carry the true flag,
        // the byte codes go beyond 0 and 1, and an AxisScale is supplied in which three slots hold
        // Long.MAX_VALUE. The PathData has seven command bytes and twelve values. Every argument
        // is positional and most slots are long, so a literal moved into the wrong slot still
        // compiles but changes the definition.
        definition = new Formula2(new TimeOffset[]{new TimeOffset("adj", 25000L), new TimeOffset("vf", 115470L)}, new Formula[]{new Formula("maxAdj", (byte) 0, 50000L, -27273042329602L, -27273042329604L, false), new Formula("a", (byte) 11, 0L, 27273042316901L, -27273042329612L, false), new Formula("shd2", (byte) 0, -27273042329632L, 27273042316902L, 100000L, false), new Formula("x1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false), new Formula("x2", (byte) 1, -27273042329610L, 0L, -27273042329615L, false), new Formula("dy1", (byte) 13, -27273042329614L, 3600000L, 0L, false), new Formula("y1", (byte) 1, -27273042329607L, 0L, -27273042329617L, false), new Formula("y2", (byte) 1, -27273042329607L, -27273042329617L, 0L, false),
                new Formula("q1", (byte) 0, -27273042329612L, -1L, 2L, false), new Formula("q2", (byte) 1, -27273042329613L, -27273042329620L, 0L, false), new Formula("q3", (byte) 3, -27273042329621L, 4L, 2L, false), new Formula("q4", (byte) 3, -27273042329621L, 3L, 2L, false), new Formula("q5", (byte) 3, -27273042329621L, -27273042329620L, 0L, false), new Formula("q6", (byte) 2, -27273042329613L, -27273042329624L, -27273042329620L, false), new Formula("q7", (byte) 0, -27273042329625L, -27273042329623L, -1L, false), new Formula("q8", (byte) 1, -27273042329622L, -27273042329626L, 0L, false),
                new Formula("il", (byte) 0, -27273042329602L, -27273042329627L, 24L, false), new Formula("it", (byte) 0, -27273042329603L, -27273042329627L, 24L, false), new Formula("ir", (byte) 1, -27273042329610L, 0L, -27273042329628L, false), new Formula("ib", (byte) 1, -27273042329611L, 0L, -27273042329629L, false), new Formula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true), new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)}, new ShapePathCommand[]{new ShapePathCommand(-27273042329610L, -27273042329607L, 0L), new ShapePathCommand(-27273042329616L, -27273042329619L, -27273042329633L), new ShapePathCommand(-27273042329615L, -27273042329619L, -27273042329633L), new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329634L), new ShapePathCommand(-27273042329615L, -27273042329618L, -27273042329635L), new ShapePathCommand(-27273042329616L, -27273042329618L, -27273042329635L)}, new AxisScale[]{new AxisScale(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)}, new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329607L, -27273042329615L, -27273042329618L, -27273042329616L, -27273042329618L, -27273042329610L, -27273042329607L, -27273042329616L, -27273042329619L, -27273042329615L, -27273042329619L}, 0L, 0L, (byte) 1, true, true)}, new LongPair(-27273042329628L, -27273042329629L), new LongPair(-27273042329630L, -27273042329631L));
        return definition;
    }
}
