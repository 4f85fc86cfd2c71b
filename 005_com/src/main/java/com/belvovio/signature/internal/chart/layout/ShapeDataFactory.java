/*
 * Builds one fixed preset geometry as a Formula2 from literal tables. It passes an empty
 * TimeOffset array, eleven named formulas, four path commands, a null argument, one path and two
 * LongPairs. The path holds a 25-entry byte list ending in 0 and a 48-value coordinate list on a
 * 21600 by 21600 grid. The first eight formulas use 21600 as their last number, and their third
 * numbers (4627, 8485, 16702, 14522, 6320, 8615, 13937, 13290) all occur in the coordinate list.
 * The last three formulas take the pairs 3 and 4, 1 and 2, and 1 and 4, with the final flag true.
 * If a coordinate changes, check the formula that repeats it.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeDataFactory {

    public static Formula2 createPresetShape() {
        return new Formula2(new TimeOffset[] {
        },
                new Formula[] { new Formula("x5", (byte) 0, -27273042329602L, 4627L, 21600L, false),
                new Formula("x12", (byte) 0, -27273042329602L, 8485L, 21600L, false),
                new Formula("x21", (byte) 0, -27273042329602L, 16702L, 21600L, false),
                new Formula("x24", (byte) 0, -27273042329602L, 14522L, 21600L, false),
                new Formula("y3", (byte) 0, -27273042329603L, 6320L, 21600L, false),
                new Formula("y6", (byte) 0, -27273042329603L, 8615L, 21600L, false),
                new Formula("y9", (byte) 0, -27273042329603L, 13937L, 21600L, false),
                new Formula("y18", (byte) 0, -27273042329603L, 13290L, 21600L, false),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
        },
                new ShapePathCommand[] { new ShapePathCommand(-27273042329615L, -27273042329609L, -27273042329620L),
                new ShapePathCommand(-27273042329608L, -27273042329617L, -27273042329621L),
                new ShapePathCommand(-27273042329613L, -27273042329611L, -27273042329622L),
                new ShapePathCommand(-27273042329610L, -27273042329619L, 0L)
        },
                null,
                new PathData[] { new PathData(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
                new long[] { 10800, 5800, 14522, 0, 14155, 5325, 18380, 4457, 16702, 7315, 21097, 8137, 17607,
                        10475, 21600, 13290, 16837, 12942, 18145, 18095, 14020, 14457, 13247, 19737, 10532, 14935,
                        8485, 21600, 7715, 15627, 4762, 17617, 5667, 13937, 135, 14587, 3722, 11775, 0, 8615, 4627,
                        7617, 370, 2295, 7312, 6320, 8352, 2295 }, 21600L, 21600L, (byte) 1, true, true)
        },
                new LongPair(-27273042329612L, -27273042329616L),
                new LongPair(-27273042329614L, -27273042329618L));
    }
}
