package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

public class AlignmentUtils {
    /**
     * Rounds up to a multiple of 4 for non-negative values: 13 gives 16 and 16 stays 16.
     */
    public static long alignTo4(long value) {
        long fix = 0L;
        long tail = value % 4L;
        if (tail != 0L) {
            fix = 4L - tail;
        }
        return value + fix;
    }
}
