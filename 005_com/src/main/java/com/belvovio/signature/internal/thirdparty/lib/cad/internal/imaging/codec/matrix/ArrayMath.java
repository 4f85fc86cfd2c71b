/*
 * Static helpers that step an index within clamped bounds and total an int array as a double.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.matrix;

public class ArrayMath {

    public static int decrement(int value) {
        // Anything 1 or below yields 0: decrement(1) and decrement(-3) both give 0.
        if (value > 1) {
            return value - 1;
        }

        return 0;
    }

    public static int increment(int value, int length) {
        if (value < length) {
            return value + 1;
        }
        return length;
    }

    public static double sum(int[] array) {
        int sum = 0;
        for (int i : array) {
            sum += i;
        }

        return sum;
    }
}
