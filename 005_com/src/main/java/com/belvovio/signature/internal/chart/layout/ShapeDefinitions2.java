/*
 * Builds one fixed shape definition as a Formula2 from literal tables: a single adjust value, a
 * list of named formulas, resource references, one axis scale, one path and two point pairs. The
 * method holds no state, and each call constructs new objects from the same constants. The large
 * negative long literals are passed through unchanged as operands.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeDefinitions2 {

    /**
     * Builds the shape definition.
     */
    public static Formula2 createShapeDefinition() {
        // The adjust value adj starts at 25000, and maxAdj takes 50000 as its second operand. Each
        // formula carries a name, an operation byte and three operands. The last five formulas,
        // wd3 to cd4, are the only ones built with true as their final flag, and they take small
        // constants such as 1 and 3, or 3 and 4, as their second and third operands. The path
        // pairs the command bytes 1, 2, 2, 2, 0 with eight long values, twice the count of its
        // non-zero commands.
        return new Formula2(
            new TimeOffset[]{
                new TimeOffset("adj", 25000)
            },
            new Formula[]{
                new Formula("maxAdj", (byte) 0, 50000, -27273042329602L, -27273042329604L, false),
                new Formula("a", (byte) 11, 0, 27273042316901L, -27273042329612L, false),
                new Formula("x1", (byte) 0, -27273042329604L, -27273042329613L, 200000, false),
                new Formula("x2", (byte) 0, -27273042329604L, -27273042329613L, 100000, false),
                new Formula("x3", (byte) 1, -27273042329610L, 0, -27273042329615L, false),
                new Formula("x4", (byte) 1, -27273042329610L, 0, -27273042329614L, false),
                new Formula("il", (byte) 0, -27273042329621L, -27273042329613L, -27273042329612L, false),
                new Formula("it", (byte) 0, -27273042329622L, -27273042329613L, -27273042329612L, false),
                new Formula("ir", (byte) 1, -27273042329610L, 0, -27273042329618L, false),
                new Formula("wd3", (byte) 0, -27273042329602L, 1, 3, true),
                new Formula("hd3", (byte) 0, -27273042329603L, 1, 3, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1, 4L, true)
            },
            new ResourceReference[]{
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329623L),
                new ResourceReference(-27273042329614L, -27273042329607L, -27273042329624L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329625L),
                new ResourceReference(-27273042329617L, -27273042329607L, 0)
            },
            new AxisScale[]{
                new AxisScale(false, 27273042316901L, 0, -27273042329612L, java.lang.Long.MAX_VALUE, java.lang.Long.MAX_VALUE, java.lang.Long.MAX_VALUE, -27273042329615L, -27273042329609L)
            },
            new PathData[]{
                new PathData(new byte[]{1, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329611L, -27273042329615L, -27273042329609L, -27273042329616L, -27273042329609L, -27273042329610L, -27273042329611L}, 0, 0, (byte) 1, true, true)
            },
            new LongPair(-27273042329618L, -27273042329619L),
            new LongPair(-27273042329620L, -27273042329611L)
        );
    }
}
