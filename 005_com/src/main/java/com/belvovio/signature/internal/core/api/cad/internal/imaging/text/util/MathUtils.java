/*
 * Static numeric helpers that mostly forward to java.lang.Math but add their own rules. A NaN in
 * either argument of max or min, or as the base of pow, yields NaN. abs(int) rejects
 * Integer.MIN_VALUE, ceil is built on floor, round breaks ties toward the even neighbour, and byte
 * max compares bytes as unsigned.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.OverflowException2;

public final class MathUtils {

    public static double abs(double value) {
        return value < 0 ? -value : value;
    }

    public static float abs(float value) {
        return value < 0 ? -value : value;
    }

    public static int abs(int value) {
        // Negating Integer.MIN_VALUE wraps back to itself, so the method throws OverflowException2
        // instead of returning a negative result.
        if (value == Integer.MIN_VALUE) {
            throw new OverflowException2("Value is too small.");
        }

        return value < 0 ? -value : value;
    }

    /**
     * Infinity and NaN pass through unchanged. Otherwise any fractional part lifts floor by one:
     * 1.2 goes to 1 then 2, -1.2 goes to -2 then -1, and 3.0 stays 3.
     */
    public static double ceil(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        double floor = floor(value);

        if (floor != value) {
            floor = floor + 1;
        }

        return floor;
    }

    public static double floor(double value){
        return Math.floor(value);
    }

    /**
     * Java's / and % truncate toward zero: (7, 2) stores 1 and returns 3, while (-7, 2) stores -1
     * and returns -3. result needs at least one slot, and b = 0 throws ArithmeticException.
     */
    public static int divRem(int a, int b, int[] result) {
        result[0] = a % b;
        return a / b;
    }

    public static byte max(byte val1, byte val2) {
        // Masking to 0..255 makes the comparison unsigned, so max((byte) -1, (byte) 1) returns -1,
        // which is read as 255.
        return (val1 & 0xFF) > (val2 & 0xFF) ? val1 : val2;
    }

    public static double max(double val1, double val2) {
        if (ComponentEntry.isNaN(val1) || ComponentEntry.isNaN(val2)) {
            return Double.NaN;
        }

        return val1 > val2 ? val1 : val2;
    }

    public static float max(float val1, float val2) {
        if (FloatUtils.isNaN(val1) || FloatUtils.isNaN(val2)) {
            return Float.NaN;
        }

        return val1 > val2 ? val1 : val2;
    }

    public static int max(int val1, int val2) {
        return val1 > val2 ? val1 : val2;
    }

    public static long max(long val1, long val2) {
        return val1 > val2 ? val1 : val2;
    }

    public static double min(double val1, double val2) {
        if (ComponentEntry.isNaN(val1) || ComponentEntry.isNaN(val2)) {
            return Double.NaN;
        }

        return val1 < val2 ? val1 : val2;
    }

    public static float min(float val1, float val2) {

        if (FloatUtils.isNaN(val1) || FloatUtils.isNaN(val2)) {
            return Float.NaN;
        }

        return val1 < val2 ? val1 : val2;
    }

    public static int min(int val1, int val2) {
        return val1 < val2 ? val1 : val2;
    }

    public static long min(long val1, long val2) {
        return val1 < val2 ? val1 : val2;
    }

    /**
     * Zero is returned as is, so -0.0 keeps its sign. Ties go to the even neighbour: 2.5 gives 2,
     * 3.5 gives 4, and -2.5 gives -2 because abs(-3 % 2) is 1.
     */
    public static double round(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return value;
        }

        if (value == 0) {
            return value;
        }

        double down = floor(value);
        double up = ceil(value);

        if (down == up) {
            return down;
        }

        double ud = abs(up - value);
        double dd = abs(down - value);

        if (ud == dd) {
            return abs(down % 2) == 1 ? up : down;
        }

        return ud > dd ? down : up;
    }

    public static double sin(double d) {
        return Math.sin(d);
    }

    public static double cos(double d) {
        return Math.cos(d);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double log(double d) {
        return Math.log(d);
    }

    public static double pow(double x, double y) {
        // A NaN base returns NaN even when y is 0, where Math.pow would return 1.
        if (ComponentEntry.isNaN(x)) {
            return Double.NaN;
        }

        return Math.pow(x, y);
    }

    public static double sqrt(double d) {
        return Math.sqrt(d);
    }
}
