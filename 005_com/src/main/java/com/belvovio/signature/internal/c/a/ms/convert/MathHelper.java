/*
 * Numeric helpers covering absolute value, ceiling, floor, rounding, integer division with
 * remainder, and min and max over several types. It also wraps Math for trigonometry, power and
 * square root. The double min, max and pow return NaN as soon as an input is NaN, and round breaks
 * ties toward the even neighbour.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public final class MathHelper {
    /**
     * -0.0 < 0 is false, so -0.0 comes back unchanged; NaN also passes through.
     */
    public static double abs(double value) {
        if (value < 0) {
            return -value;
        } else {
            return value;
        }
    }

    public static float abs(float value) {
        if (value < 0) {
            return -value;
        } else {
            return value;
        }
    }

    public static int abs(int value) {
        // Negating Integer.MIN_VALUE overflows back to itself, so that value is rejected.
        if (value == Integer.MIN_VALUE) {
            throw new ArithmeticOverflowException("Value is too small.");
        }

        if (value < 0) {
            return -value;
        } else {
            return value;
        }
    }


    /**
     * Adds 1 to the floor when there is a fraction: 2.3 floors to 2 and becomes 3, while -2.3
     * floors to -3 and becomes -2.
     */
    public static double ceiling(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        double fl = floor(value);
        if (fl != value) {
            fl += 1;
        }
        return fl;
    }


    public static double floor(double value) {
        return Math.floor(value);
    }

    /**
     * Returns the truncated quotient and stores the remainder in result[0]. divRem(-7, 2) returns
     * -3 with remainder -1, and b of 0 throws ArithmeticException.
     */
    public static int divRem(int a, int b, int[] result)
    {
        result[0] = a % b;
        return (a / b);
    }

    /**
     * Compares as unsigned bytes: (byte) 0xF0 masks to 240 and beats 1, though its signed value is
     * -16. On a tie val2 is returned.
     */
    public static byte max(byte val1, byte val2)
    {
        // 0x00ff is required to compare byte for greater than.
        long val1Signed = val1 & 0x00ff;
        long val2Signed = val2 & 0x00ff;
        return val1Signed > val2Signed ? val1 : val2;
    }

    public static double max(double val1, double val2) {
        if (DoubleUtil.isNaN (val1) || DoubleUtil.isNaN (val2)) {
            return Double.NaN;
        } else {
            return (val1 > val2) ? val1 : val2;
        }
    }

    public static int max(int val1, int val2) {
        return (val1 > val2) ? val1 : val2;
    }

    public static long max(long val1, long val2) {
        return (val1 > val2) ? val1 : val2;
    }

    public static double min(double val1, double val2) {
        if (DoubleUtil.isNaN (val1) || DoubleUtil.isNaN (val2)) {
            return Double.NaN;
        } else {
            return (val1 < val2) ? val1 : val2;
        }
    }

    public static int min(int val1, int val2) {
        return (val1 < val2) ? val1 : val2;
    }

    public static long min(long val1, long val2) {
        return (val1 < val2) ? val1 : val2;
    }


    /**
     * Ties go to the even neighbour. 2.5 lies midway between floor 2 and ceiling 3, and 2 % 2 is
     * 0, so 2 is returned. 3.5 gives 4, and -2.5 gives -2 because abs(-3 % 2) is 1.
     */
    public static double round(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        // Returning the input keeps the sign of -0.0.
        if (value == 0.0D) {
            return value;
        }
        double fl = floor(value);
        double fr = ceiling(value);

        if (abs(fr - value) == abs(fl - value)) {
            return abs(fl % 2) == 1 ? fr : fl;
        }

        return abs(fr - value) > abs(fl - value) ? fl : fr;
    }

    public static double sin(double value) {
        return Math.sin(value);
    }

    public static double cos(double value) {
        return Math.cos(value);
    }

    public static double asin(double value) {
        return Math.asin(value);
    }

    /**
     * Math.pow(NaN, 0) is 1.0, but this check makes any NaN base return NaN.
     */
    public static double pow(double value1, double value2) {
        if (DoubleUtil.isNaN (value1)){
            return Double.NaN;
        }
        return Math.pow(value1, value2);
    }

    public static double sqrt(double value) {
        return Math.sqrt(value);
    }
}
