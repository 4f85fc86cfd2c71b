/*
 * Small integer helpers for rounded and ceiling division by shifts or divisors.
 */
package com.belvovio.signature.internal.c.a.s.i.jpegutils;

public class BitMath {    
    /**
     * Adds half of 1 << rightOperand before shifting so the result rounds to the nearest integer;
     * for example, 5 with shift 1 gives 6 >> 1 = 3. rightOperand must be at least 1.
     */
    public static int roundShiftRight(int value, int rightOperand) {
        return BitMath.shiftRight(value + (1 << (rightOperand - 1)), rightOperand);
    }

    /**
     * Ceiling division for positive operands; for example, 7 and 3 give 9 / 3 = 3.
     */
    public static int divideCeil(int lOperand, int rOperand) {
        return ((lOperand + rOperand) - 1) / rOperand;
    }

    public static int shiftRight(int value, int rightOperand) {
        return value >> rightOperand;
    }

    /**
     * Rounds up to a multiple of to; for example, 10 to 8 gives 17 - 1 = 16.
     */
    public static int roundUp(int value, int to) {
        int newValue = (value + (to - 1));
        newValue -= (newValue % to);
        return newValue;
    }
}
