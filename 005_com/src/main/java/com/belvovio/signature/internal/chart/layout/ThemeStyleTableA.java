/*
 * Builds a new Formula2 on each call, from fixed data: formulas "cd4" and "3cd4" over one shared
 * operand, with the pairs 1,4 and 3,4.
 */
package com.belvovio.signature.internal.chart.layout;

class ThemeStyleTableA {
    /**
     * The data also holds two path commands and one path of command bytes 1 and 2 over four ids.
     */
    public static Formula2 createStyleTable() {
        return new Formula2(
                new TimeOffset[0],
                new Formula[]{
                        new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)},
                new ShapePathCommand[]{
                        new ShapePathCommand(-27273042329608L, -27273042329609L, -27273042329612L),
                        new ShapePathCommand(-27273042329610L, -27273042329611L, -27273042329613L)},
                null,
                new PathData[]{
                        new PathData(new byte[]{1, 2}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329611L}, 0L, 0L, (byte) 1, true, true)},
                null,
                null);
    }
}
