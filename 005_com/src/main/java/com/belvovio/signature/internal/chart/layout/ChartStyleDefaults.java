/*
 * Builds a fixed Formula2 whose only filled argument is an array of two PathData entries, each
 * with a 10 by 10 size, a byte array and a long array. All other arguments are empty arrays or
 * null.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Provides a fixed default style built from two predefined paths.
 */
class ChartStyleDefaults {

    /**
     * Returns a new object on every call; nothing is cached or shared between callers.
     */
    public static Formula2 createDefaultStyle() {
        return new Formula2(
            new TimeOffset[0],
            new Formula[0],
            null,
            null,
            new PathData[] {
                new PathData(
                    new byte[] { 1, 2, 1, 2, 1, 2 },
                    new long[] { 0, 0, 10, 10,
                                  0, 10, 10, 0,
                                  5, 0, 5, 10 },
                    10, 10, (byte) 0, true, false),
                new PathData(
                    new byte[] { 1, 2, 2, 2, 0 },
                    new long[] { 0, 0, 0, 10,
                                  10, 10, 10, 0 },
                    10, 10, (byte) 1, false, true)
            },
            null,
            null
        );
    }
}
