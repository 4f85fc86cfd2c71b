package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

public class DivisionUtils {
    /**
     * Returns 1 when b is not positive or a is at most b, including a of 0 or less. For example,
     * (10, 4) gives 3 and (8, 4) gives 2.
     */
    public static long ceilDivide(long a, int b) {
        return b > 0 && a > (long) b ? ((a % (long) b != 0L) ? a / (long) b + 1L : a / (long) b) : 1L;
    }
}
