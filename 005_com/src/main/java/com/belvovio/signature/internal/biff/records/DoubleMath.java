package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.formula.engine.runtime.system.MathRounding;

/**
 * Helper routines for comparing and manipulating {@code double}s
 * with a tolerance of 15 significant digits.
 */
abstract class DoubleMath {
    // Powers of 10 to accelerate finding equality within 14 digits
    static double[] powersOfTen = new double[]{ // 0.1 ^ i
            1.0, 0.1, 0.01, 0.001, 0.0001,
            1e-05, 1e-06, 1e-07, 1e-08,
            1e-09, 1e-10, 1e-11,
            1e-12, 1e-13, 1e-14,
            1e-15, 1e-16,
            1e-17, 1e-18,
            1e-19, 1e-20,
            1e-21, 1e-22,
            1e-23, 1e-24,
            1e-25, 1e-26,
            1e-27, 1e-28,
            1e-29, 1e-30
    };

    /**
     * Compare two {@code double}s.
     *
     * @param a the lhs
     * @param b the rhs
     * @return true if @a and @b are the same exact double, if their difference is less than MIN_VALUE,
     * or if their difference is below 0.0001 and less than the roundoff error on 15 significant decimal digits.
     */
    static boolean nearlyEqual(double a, double b) {
        if (a == b) {
            return true; // exact equality
        }

        double diff = Math.abs(a - b);
        if (diff < Double.MIN_VALUE) {
            return true; // tiny equality
        }

        if (diff < 0.0001)
        {
            // this value of roundoff error needs to take account of relative scales of a,b
            double max_scale = Math.abs(a);
            if (max_scale < Double.MIN_VALUE) {
                max_scale = Math.abs(b);
            }

            // The cast truncates toward zero. E.g. a = 123.4 gives log10 2.09, scale 12 and
            // threshold 1e-12, while a = 0.05 gives scale 15 and threshold 1e-15. From |a| = 1e15
            // upward the scale is negative.
            int scale = 14 - (int) Math.log10(max_scale);
            if ((scale < 0)) // no correction because no significant digits in difference
            {
                return true;
            }

            double threshold;
            // powersOfTen ends at index 30; smaller thresholds are computed.
            if (scale >= powersOfTen.length)
            {
                threshold = Math.pow(10.0, -scale);
            } else {
                threshold = powersOfTen[scale];
            }
            return (diff < threshold);
        }
        return false;
    }

    /**
     * See if this {@code double} is near zero.
     *
     * @param x the {@code double} to test
     * @return true if |x| is less than MIN_VALUE,
     * or if |x| is below 0.0001 and less than the roundoff error on 15 significant decimal digits.
     */
    static boolean isNearZero(double x) {

        double ax = Math.abs(x);
        if (ax < Double.MIN_VALUE) {
            return true; // tiny equality
        }

        if (ax < 0.0001)
        {
            int scale = 14 - (int) Math.log10(ax);
            if (scale < 0)
            {
                return false;
            }

            double threshold;
            if (scale >= powersOfTen.length)
            {
                threshold = Math.pow(10.0, -scale);
            } else {
                threshold = powersOfTen[scale];
            }
            return (ax < threshold);
        }
        return false;
    }

    /**
     * Add two {@code double}s.
     *
     * @param a the lhs
     * @param b the rhs
     * @return the sum or zero if @a + @b evaluates close to zero
     * relative to the scale of @a
     */
    static double addSnapToZero(double a, double b) {

        double z = a + b;
        double diff = Math.abs(z);
        if (diff < Double.MIN_VALUE) {
            return 0.0; // tiny difference = zero
        }

        if (diff < 0.0001)
        {
            // the roundoff error is taken relative to the scale of a
            int scale = 14 - (int) Math.log10(Math.abs(a));
            if ((scale < 0)) // no correction because no significant digits in difference
            {
                return z;
            }

            double threshold;
            if (scale >= powersOfTen.length)
            {
                threshold = Math.pow(10.0, -scale);
            } else {
                threshold = powersOfTen[scale];
            }

            if (diff < threshold) {
                return 0.0; // details not significant for summing
            }
        }
        return z;
    }

    /**
     * Raise a {@code double} x to a {@code double} power y.
     *
     * @param x lhs
     * @param y rhs
     * @return x^y
     */
    static double powReal(double x, double y) {
        if (y < 0.0) {
            return 1.0 / powReal(x, -y);
        }

        // A y beyond int range saturates the cast and differs from iy, so only exact int exponents
        // reach powInt.
        int iy = (int) y;
        if (y != (double) iy) {
            return Math.pow(x, y);
        }

        return powInt(x, iy);
    }

    static double powInt(double x, int n) {
        // A zero base returns before the n == 0 check, so powInt(0, 0) is 0, and powReal(0, -1) is
        // 1/0, positive infinity.
        if (x == 0.0) {
            return 0.0;
        }

        if (n == 0) {
            return 1.0;
        }

        double y = 1.0;
        // Square-and-multiply: n = 5 (binary 101) gives y = x * x^4.
        while (n != 0) {
            int m = n % 2;
            n = n / 2;
            if (m != 0) {
                y = y * x;
            }
            x = x * x;
        }
        return y;
    }

    static double roundSignificant(double x) {
        // Zero is excluded because log10(0) is -Infinity.
        return (x != 0.0) ? roundTo15Digits(x) : 0.0;
    }

    // rounds significand of x to 15 digits
    static double roundTo15Digits(double x) {
        // E.g. x = 123.456 gives scale 12, placing 15 significant digits left of the point before
        // rounding.
        int scale = 14 - (int) Math.log10(Math.abs(x));
        double sl = Math.pow(10.0, scale);
        return MathRounding.round(x * sl) / sl;
    }
}
