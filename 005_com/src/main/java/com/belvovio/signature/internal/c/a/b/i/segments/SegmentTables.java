/*
 * Static lookup data indexed by mode numbers 0 to 5, where 5 is the mode SegmentList.enterByteMode
 * enters. versionTable feeds versionInfo, and 32-entry maps tie code values to characters.
 * segmentTable and postfixTable hold latch and shift segments indexed [from mode][to mode].
 * costTable, read by SegmentList.getBitCount, and transitionCosts, read by
 * SegmentBuilder.appendExtra, give switch costs, and infinity marks a switch that cannot be made.
 */
package com.belvovio.signature.internal.c.a.b.i.segments;

public class SegmentTables {

    /**
     * The table has 36 rows of ten columns; versionInfo reads columns 0, 1, 3 and 4, and treats 1
     * in column 9 as extended. Column 0 is not the row index: rows 0 to 7 hold values 1 to 4 twice
     * each, differing in column 9, so row 8 holds 5. In every row, column 5 equals column 3 times
     * column 4, for example 17 × 6 = 102 in row 0.
     */
    public static final int[][] versionTable = new int[][]{new int[]{1, 15, 15, 17, 6, 102, 13, 12, 6,
            0}, new int[]{1, 19, 19, 21, 6, 126, 18, 15, 8, 1}, new int[]{2, 19, 19, 40, 6, 240, 40, 33, 19,
            0}, new int[]{2, 23, 23, 48, 6, 288, 49, 40, 24, 1}, new int[]{3, 23, 23, 51, 8, 408, 70, 57, 33,
            0}, new int[]{3, 27, 27, 60, 8, 480, 84, 68, 40, 1}, new int[]{4, 27, 27, 76, 8, 608, 110, 89, 53,
            0}, new int[]{4, 31, 31, 88, 8, 704, 128, 104, 62, 1}, new int[]{5, 37, 37, 120, 8, 960, 178, 144,
            87, 1}, new int[]{6, 41, 41, 156, 8, 1248, 232, 187, 114, 1}, new int[]{7, 45, 45, 196, 8, 1568, 294,
            236, 145, 1}, new int[]{8, 49, 49, 240, 8, 1920, 362, 291, 179, 1}, new int[]{9, 53, 53, 230, 10, 2300, 433, 348,
            214, 1}, new int[]{10, 57, 57, 272, 10, 2720, 516, 414, 256,
            1}, new int[]{11, 61, 61, 316, 10, 3160, 601, 482, 298, 1}, new int[]{12, 67, 67, 364, 10, 3640, 691, 554, 343, 1},
            new int[]{13, 71, 71, 416, 10, 4160, 793, 636, 394,
                    1}, new int[]{14, 75, 75, 470, 10, 4700, 896, 718, 446, 1}, new int[]{15, 79, 79, 528, 10, 5280, 1008, 808, 502, 1},
            new int[]{16, 83, 83, 588, 10, 5880, 1123, 900, 559,
                    1}, new int[]{17, 87, 87, 652, 10, 6520, 1246, 998, 621, 1}, new int[]{18, 91, 91, 720, 10, 7200, 1378, 1104, 687, 1},
            new int[]{19, 95, 95, 790, 10, 7900, 1511, 1210, 753,
                    1}, new int[]{20, 101, 101, 864, 10, 8640, 1653, 1324, 824, 1}, new int[]{21, 105, 105, 940, 10, 9400, 1801, 1442, 898, 1},
            new int[]{22, 109, 109, 1020, 10, 10200, 1956, 1566, 976,
                    1}, new int[]{23, 113, 113, 920, 12, 11040, 2116, 1694, 1056, 1}, new int[]{24, 117, 117, 992, 12, 11904, 2281, 1826, 1138, 1},
            new int[]{25, 121, 121, 1066, 12, 12792, 2452, 1963, 1224,
                    1}, new int[]{26, 125, 125, 1144, 12, 13728, 2632, 2107, 1314, 1}, new int[]{27, 131, 131, 1224, 12, 14688, 2818, 2256, 1407, 1},
            new int[]{28, 135, 135, 1306, 12, 15672, 3007, 2407, 1501,
                    1}, new int[]{29, 139, 139, 1392, 12, 16704, 3205, 2565, 1600, 1}, new int[]{30, 143, 143, 1480, 12, 17760, 3409, 2728, 1702, 1},
            new int[]{31, 147, 147, 1570, 12, 18840, 3616, 2894, 1806,
                    1}, new int[]{32, 151, 151, 1664, 12, 19968, 3832, 3067, 1914, 1}};

    /**
     * The argument is a row index from 0 to 35; versionInfo(1) gives version 1, size 19, codewords
     * 21, blocks 6 and extended set.
     */
    public static VersionInfo versionInfo(int version) {
        boolean isExpanded = versionTable[version][9] == 1;
        return new VersionInfo(versionTable[version][0], versionTable[version][1], versionTable[version][3], versionTable[version][4], isExpanded);
    }

    /**
     * Each character map has 32 entries indexed by a 5-bit code, with -1 where a code maps to no
     * character; here codes 0 and 28 to 31 are -1.
     */
    public static final int[] upperMap = new int[]{-1, 32, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77,
            78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, -1, -1, -1, -1};
    public static final int[] lowerMap = new int[]{-1, 32, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107,
            108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, -1, -1, -1, -1};

    /**
     * Uses the same layout as upperMap, with -1 at code 0 and at codes 28 to 31.
     */
    public static final int[] controlMap = new int[]{-1, 32, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
            27, 28, 29, 30, 31, 64, 92, 94, 95, 96, 124, 126, 127, -1, -1, -1, -1};
    /**
     * Codes 2 to 5 are -1 because those values belong to the two-character punctuationPairs; codes
     * 0 and 31 are -1 as well.
     */
    public static final int[] punctuationMap = new int[]{-1, 13, -1, -1, -1, -1, 33, 34, 35, 36, 37, 38, 39,
            40, 41, 42, 43, 44, 45, 46, 47, 58, 59, 60, 61, 62, 63, 91, 93, 123, 125, -1};
    /**
     * Each pair is a 5-bit segment with value 2 to 5, and its two-character text is what
     * SegmentList.mergePunctuation matches.
     */
    public static final CodeSegment[] punctuationPairs = new CodeSegment[]{new CodeSegment(2, 5, "\r\n"),
            new CodeSegment(3, 5, ". "), new CodeSegment(4, 5, ", "), new CodeSegment(5, 5, ": ")};
    /**
     * Only codes 1 to 13 map to characters; code 0 and codes 14 to 31 are -1.
     */
    public static final int[] digitMap = new int[]{-1, 32, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 44, 46, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

    /**
     * The SegmentList(int) constructor also uses this value as a bit width, so a fresh list
     * reports at least 1000000 bits.
     */
    public static int infinity = 1000000;

    /**
     * Indexed [from mode][to mode], with infinity on the diagonal and across row 5. Some entries
     * equal segmentTable widths: [1][0] is 9, the 5-bit and 4-bit segments of segmentTable[1][0],
     * and [0][3] is 10 for two 5-bit segments. getBitCount adds column 5 of the saved mode's row
     * for a split byte run, for example 10 from mode 0.
     */
    public static final int[][] costTable = new int[][]{
            new int[]{infinity, 5, 5, 10, 5, 10},
            new int[]{9, infinity, 5, 10, 5, 10},
            new int[]{5, 5, infinity, 5, 10, 10},
            new int[]{5, 10, 10, infinity, 10, 15},
            new int[]{4, 9, 9, 14, infinity, 14},
            new int[]{infinity, infinity, infinity, infinity, infinity, infinity}};


    // Costs of a shift from a mode (row) to another mode (column), used together with postfixTable
    public static final int[][] transitionCosts = {new int[]{infinity, infinity, infinity, 5, infinity},
            new int[]{5,        infinity,   infinity,   5,  infinity},
            new int[]{infinity, infinity,   infinity,   5,  infinity},
            new int[]{infinity, infinity,   infinity,   infinity,   infinity},
            new int[]{4,        infinity,   infinity,   4,  infinity}};

    //Number of bits per character in each mode
    public static final int[] lengthTable = new int[]{5, 5, 5, 5, 4, 8};

    //Represents segments that are used to transition from a given set,
    //to a given set
    //Row is from, Column is to
    public static final CodeSegment[][][] segmentTable = {
            {
                new CodeSegment[0],
                new CodeSegment[]{new CodeSegment(28, 5, "L/L"),},
                new CodeSegment[]{new CodeSegment(29, 5, "M/L"),},
                new CodeSegment[]{new CodeSegment(29, 5, "M/L"), new CodeSegment(30, 5, "P/L"),},
                new CodeSegment[]{new CodeSegment(30, 5, "D/L"),},
                new CodeSegment[]{new CodeSegment(31, 5, "B/S"),}
            },
            {
                new CodeSegment[]{new CodeSegment(30, 5, "D/L"), new CodeSegment(14, 4, "U/L")},
                new CodeSegment[0],
                new CodeSegment[]{new CodeSegment(29, 5, "M/L")},
                new CodeSegment[]{new CodeSegment(29, 5, "M/L"), new CodeSegment(30, 5, "P/L")},
                new CodeSegment[]{new CodeSegment(30, 5, "D/L")},
                new CodeSegment[]{new CodeSegment(31, 5, "B/S")}
            },
            {
                new CodeSegment[]{new CodeSegment(29, 5, "U/L")},
                new CodeSegment[]{new CodeSegment(28, 5, "L/L")},
                new CodeSegment[0],
                new CodeSegment[]{new CodeSegment(30, 5, "P/L")},
                new CodeSegment[]{new CodeSegment(29, 5, "U/L"), new CodeSegment(30, 5, "D/L")},
                new CodeSegment[]{new CodeSegment(31, 5, "B/S")}
            },
            {
                new CodeSegment[]{new CodeSegment(31, 5, "U/L")},
                new CodeSegment[]{new CodeSegment(31, 5, "U/L"), new CodeSegment(28, 5, "L/L")},
                new CodeSegment[]{new CodeSegment(31, 5, "U/L"), new CodeSegment(29, 5, "M/L")},
                new CodeSegment[0],
                new CodeSegment[]{new CodeSegment(31, 5, "U/L"), new CodeSegment(30, 5, "D/L")},
                new CodeSegment[]{new CodeSegment(31, 5, "U/L"), new CodeSegment(31, 5, "B/S")}
            },
            {
                new CodeSegment[]{new CodeSegment(14, 4, "U/L"),},
                new CodeSegment[]{new CodeSegment(14, 4, "U/L"), new CodeSegment(28, 5, "L/L")},
                new CodeSegment[]{new CodeSegment(14, 4, "U/L"), new CodeSegment(29, 5, "M/L")},
                new CodeSegment[]{new CodeSegment(14, 4, "U/L"), new CodeSegment(29, 5, "M/L"), new CodeSegment(30, 5, "P/L")},
                new CodeSegment[0],
                new CodeSegment[]{new CodeSegment(14, 4, "U/L"), new CodeSegment(31, 5, "B/S")}
            }
        };

    /**
     * Shift segments indexed [from mode][to mode], with null where no shift exists and row 3 all
     * null. Every non-null entry sits where transitionCosts is below infinity, and that cost
     * equals the entry's width, for example 4 for the 4-bit U/S from mode 4.
     */
    public static final CodeSegment[][][] postfixTable = {
            {
                    null,
                    null,
                    null,
                    new CodeSegment[]{new CodeSegment(0, 5, "P/S"),},
                    null,
                    null
            },
            {
                    new CodeSegment[]{new CodeSegment(28, 5, "U/S"),},
                    null,
                    null,
                    new CodeSegment[]{new CodeSegment(0, 5, "P/S"),},
                    null,
                    null
            },
            {
                    null,
                    null,
                    null,
                    new CodeSegment[]{new CodeSegment(0, 5, "P/S"),},
                    null,
                    null
            },
            {
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            },
            {
                    new CodeSegment[]{new CodeSegment(15, 4, "U/S"),},
                    null,
                    null,
                    new CodeSegment[]{new CodeSegment(0, 4, "P/S"),},
                    null,
                    null
            }
    };
}
