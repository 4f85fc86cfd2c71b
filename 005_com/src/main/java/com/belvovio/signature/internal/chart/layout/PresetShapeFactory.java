/*
 * Builds a preset shape geometry as one Formula2 value out of named adjustment values, named
 * formulas, path commands, axis scales, one path and two long pairs. Each call constructs new
 * arrays and objects, so a caller can change the result without affecting later calls.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetShapeFactory {

    /**
     * Both adjustment values, adj1 and adj2, default to 50000.
     */
    public static Formula2 createPresetGeometry() {
        // Each Formula takes a name, a byte code, three long operands and a flag; operands mix
        // plain numbers such as 100000 with large constants that also recur in the commands,
        // scales and path. Only the last four formulas, hd2, 3cd4, cd2 and cd4, set the flag. Each
        // AxisScale fills three of its slots with Long.MAX_VALUE. The single PathData pairs a
        // nine-entry byte array with a sixteen-entry long array and ends with 0, 0, 1 and two true
        // flags.
        return new Formula2(
            new TimeOffset[]
                {
                    new TimeOffset("adj1", 50000),
                    new TimeOffset("adj2", 50000),
                },

            new Formula[]
                {
                    new Formula("maxAdj2", (byte)0, 100000, -27273042329602L, -27273042329604L, false),
                    new Formula("a1", (byte)11, 0, 27273042316901L, 100000, false),
                    new Formula("a2", (byte)11, 0, 27273042316902L, -27273042329612L, false),
                    new Formula("dx2", (byte)0, -27273042329604L, -27273042329614L, 100000, false),
                    new Formula("x2", (byte)1, -27273042329610L, 0, -27273042329615L, false),
                    new Formula("dy1", (byte)0, -27273042329603L, -27273042329613L, 200000, false),
                    new Formula("y1", (byte)1, -27273042329607L, 0, -27273042329617L, false),
                    new Formula("y2", (byte)1, -27273042329607L, -27273042329617L, 0, false),
                    new Formula("x1", (byte)0, -27273042329617L, -27273042329615L, -27273042329622L, false),
                    new Formula("x3", (byte)1, -27273042329610L, 0, -27273042329620L, false),
                    new Formula("hd2", (byte)0, -27273042329603L, 1, 2, true),
                    new Formula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
                    new Formula("cd2", (byte)0, -27273042329601L, 1, 2, true),
                    new Formula("cd4", (byte)0, -27273042329601L, 1, 4, true),
                },

            new ShapePathCommand[]
                {
                    new ShapePathCommand(-27273042329616L, -27273042329609L, -27273042329623L),
                    new ShapePathCommand(-27273042329620L, -27273042329607L, -27273042329624L),
                    new ShapePathCommand(-27273042329616L, -27273042329611L, -27273042329625L),
                    new ShapePathCommand(-27273042329610L, -27273042329607L, 0),
                },

            new AxisScale[]
                {
                    new AxisScale(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 100000, -27273042329610L, -27273042329618L),
                    new AxisScale(false, 27273042316902L, 0, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L),
                },

            new PathData[]
                {
                    new PathData(
                        new byte[]
                            {
                                1, 2, 2, 2, 2, 2, 2, 2, 0,
                            },

                        new long[]
                            {
                                -27273042329608L, -27273042329618L, -27273042329616L, -27273042329618L, -27273042329616L, -27273042329609L,
                                -27273042329610L, -27273042329607L, -27273042329616L, -27273042329611L, -27273042329616L, -27273042329619L,
                                -27273042329608L, -27273042329619L, -27273042329620L, -27273042329607L,
                            },

                        0, 0, (byte)1, true, true),
                },

            new LongPair(-27273042329620L, -27273042329618L),
            new LongPair(-27273042329621L, -27273042329619L));
    }
}
