/*
 * Integer helpers for rounding by a power-of-two shift, for ceiling division and for aligning up
 * to a multiple.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colortables;

public class IntMath
{
    /**
     * Adds half of 2^shift before shifting, so roundShift(5, 1) = 6>>1 = 3; shift must be at least
     * 1.
     */
    public static int roundShift(int n, int shift)
    {
        return shiftRight(n + (1 << (shift - 1)), shift);
    }

    /**
     * For positive inputs this rounds up, so ceilDiv(10, 4) = 13/4 = 3.
     */
    public static int ceilDiv(int n, int div)
    {
        return (n + div - 1) / div;
    }

    public static int shiftRight(int n, int shift)
    {
        return n >> shift;
    }

    /**
     * Rounds up to the next multiple, so alignUp(13, 8) = 20 - 20%8 = 16.
     */
    public static int alignUp(int n, int alignment)
    {
        n += alignment - 1;
        return n - (n % alignment);
    }
}
