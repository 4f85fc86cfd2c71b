/*
 * Builds one fixed Formula2 shape definition from literal tables and returns it, reading no input
 * and constructing a new instance on each call. In order, the constructor receives two named
 * TimeOffset entries, twenty-four named Formula entries, seven ShapePathCommand entries, and null
 * in the slot where SecondLayoutDefinitionFactory passes an AxisScale array. It then receives one
 * PathData and two LongPair values.
 */
package com.belvovio.signature.internal.chart.layout;

class FirstLayoutDefinitionFactory {
    /**
     * The method is static and keeps no state, so repeated calls return separate definitions that
     * are equal in content.
     */
    public static Formula2 buildFirstDefinition() {
        final Formula2 definition;
        // Each Formula takes a name, a byte code, three long operands and a flag; only the final
        // five entries here set the flag to true. The single PathData carries eight command bytes
        // and fourteen values. Every argument is positional and most slots are long, so a literal
        // moved into the wrong slot still compiles but changes the definition.
        definition = new Formula2(new TimeOffset[]{new TimeOffset("hf", 102572L), new TimeOffset("vf", 105210L)}, new Formula[]{new Formula("swd2", (byte) 0, -27273042329631L, 27273042316901L, 100000L, false), new Formula("shd2", (byte) 0, -27273042329632L, 27273042316902L, 100000L, false), new Formula("svc", (byte) 0, -27273042329607L, 27273042316902L, 100000L, false), new Formula("dx1", (byte) 0, -27273042329612L, 97493L, 100000L, false),
                new Formula("dx2", (byte) 0, -27273042329612L, 78183L, 100000L, false), new Formula("dx3", (byte) 0, -27273042329612L, 43388L, 100000L, false), new Formula("dy1", (byte) 0, -27273042329613L, 62349L, 100000L, false), new Formula("dy2", (byte) 0, -27273042329613L, 22252L, 100000L, false), new Formula("dy3", (byte) 0, -27273042329613L, 90097L, 100000L, false), new Formula("x1", (byte) 1, -27273042329606L, 0L, -27273042329615L, false),
                new Formula("x2", (byte) 1, -27273042329606L, 0L, -27273042329616L, false), new Formula("x3", (byte) 1, -27273042329606L, 0L, -27273042329617L, false), new Formula("x4", (byte) 1, -27273042329606L, -27273042329617L, 0L, false), new Formula("x5", (byte) 1, -27273042329606L, -27273042329616L, 0L, false), new Formula("x6", (byte) 1, -27273042329606L, -27273042329615L, 0L, false), new Formula("y1", (byte) 1, -27273042329614L, 0L, -27273042329618L, false),
                new Formula("y2", (byte) 1, -27273042329614L, -27273042329619L, 0L, false), new Formula("y3", (byte) 1, -27273042329614L, -27273042329620L, 0L, false), new Formula("ib", (byte) 1, -27273042329611L, 0L, -27273042329627L, false), new Formula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true), new Formula("hd2", (byte) 0, -27273042329603L, 1L, 2L,
                        true), new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)}, new ShapePathCommand[]{new ShapePathCommand(-27273042329625L, -27273042329627L, 0L), new ShapePathCommand(-27273042329626L, -27273042329628L, 0L), new ShapePathCommand(-27273042329624L, -27273042329629L, -27273042329633L), new ShapePathCommand(-27273042329623L, -27273042329629L, -27273042329633L), new ShapePathCommand(-27273042329621L, -27273042329628L, -27273042329634L), new ShapePathCommand(-27273042329622L, -27273042329627L, -27273042329634L), new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329635L)}, null, new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 2, 2, 2, 0}, new long[]{-27273042329621L, -27273042329628L, -27273042329622L, -27273042329627L, -27273042329606L, -27273042329609L, -27273042329625L, -27273042329627L, -27273042329626L, -27273042329628L, -27273042329624L, -27273042329629L, -27273042329623L, -27273042329629L}, 0L, 0L, (byte) 1, true, true)}, new LongPair(-27273042329622L, -27273042329627L), new LongPair(-27273042329625L, -27273042329630L));
        return definition;
    }
}
