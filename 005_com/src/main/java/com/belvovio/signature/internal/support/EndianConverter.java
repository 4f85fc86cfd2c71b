/*
 * Works in long arithmetic masked to the low 32 bits, so sign bits of negative int and short
 * inputs never leak into a swapped result.
 */
package com.belvovio.signature.internal.support;

// Reverses the byte order of 32-bit and 16-bit values.
public class EndianConverter {
    public static int swap32(int a) {
        return (int) swap32Long((long) a & 0x00000000FFFFFFFFL);
    }

    /**
     * Bits above 32 are dropped; for example, 0x12345678 becomes 0x78563412.
     */
    public static long swap32Long(long a) {
        long b1 = ((a & 0x00000000FFFFFFFFL) & 0x00000000000000FFL) << 24;
        long b2 = ((a & 0x00000000FFFFFFFFL) & 0x000000000000FF00L) << 8;
        long b3 = ((a & 0x00000000FFFFFFFFL) & 0x0000000000FF0000L) >> 8;
        long b4 = ((a & 0x00000000FFFFFFFFL) & 0x00000000FF000000L) >> 24;
        return (b1 | b2 | b3 | b4) & 0x00000000FFFFFFFFL;
    }

    public static short swap16Short(short a) {
        // The 0xFFFF mask keeps a negative short from sign-extending; (short)0x80FF swaps to
        // 0xFF80.
        return (short) swap16(a & 0x0000FFFF);
    }

    public static int swap16(int a) {
        // Only the low 16 bits survive; 0x1234 becomes 0x3412.
        return ((a & 0x000000FF) << 8) | ((a & 0x0000FF00) >> 8);
    }
}
