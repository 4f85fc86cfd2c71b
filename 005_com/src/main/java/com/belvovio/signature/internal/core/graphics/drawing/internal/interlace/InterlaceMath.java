/*
 * Bit arithmetic for interlace passes, where the pass number is the second argument. A phase gives
 * the pass's first column or row, and a shift gives its stride as a power of two.
 */
package com.belvovio.signature.internal.core.graphics.drawing.internal.interlace;

public class InterlaceMath {
    public static int passShift(int i) {
        return i > 1 ? (7 - i) >> 1 : 3;
    }

    /**
     * Counts the pass's samples that lie before position i, rounding up. For i = 10 in pass 1, the
     * shift is 3 and the phase is 4, so (10 + 7 - 4) >> 3 = 1, which is the sample at 4.
     */
    public static int interlacedIndex(int i, int i2) {
        return (i + ((1 << passShift(i2)) - 1 - horizontalPhase(i2))) >> passShift(i2);
    }

    public static int verticalPassShift(int i) {
        return i > 2 ? (8 - i) >> 1 : 3;
    }

    public static int verticalInterlacedIndex(int i, int i2) {
        return (i + ((1 << verticalPassShift(i2)) - 1 - verticalPhase(i2))) >> verticalPassShift(i2);
    }

    public static int horizontalPhase(int i) {
        return ((1 & i) << (3 - ((i + 1) >> 1))) & 7;
    }

    public static int verticalPhase(int i) {
        return ((1 & (~i)) << (3 - (i >> 1))) & 7;
    }

    public static int passStride(int i) {
        return 1 << ((7 - i) >> 1);
    }

    public static int passBlockSize(int i) {
        return i > 2 ? 8 >> ((i - 1) >> 1) : 8;
    }
}
