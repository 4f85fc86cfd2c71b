package com.belvovio.signature.internal.pdf;

/**
 * Static numeric helpers covering angle conversion and normalization, clamping, rounding and
 * truncation, and tolerance-based comparisons. They also provide rounded integer division,
 * piecewise-linear interpolation over packed points and rectangle normalization. nextPrime first
 * scans a sorted static table and falls back to trial division only above its largest entry.
 */
public final class MathHelper
{
    /**
     * Primes in ascending order; nextPrime returns the first entry that is not below its argument.
     */
    private static int[] PRIMES;
    
    public static double toRadians(final double angdeg) {
        return angdeg * 0.017453292519943295;
    }
    
    public static double toDegrees(final double angrad) {
        return angrad * 57.29577951308232;
    }
    
    public static double normalizeAngle(double value) {
        // The remainder keeps the sign of value, so a negative still needs the shift below; -370
        // becomes -10 and then 350.
        if (Math.abs(value) >= 360.0) {
            value %= 360.0;
        }
        if (value < 0.0) {
            value += 360.0;
        }
        return value;
    }
    
    public static double clamp(final double Value, final double Min, final double Max) {
        return Math.min(Math.max(Value, Min), Max);
    }
    
    public static float clamp(final float value, final float min, final float max) {
        return Math.min(Math.max(value, min), max);
    }
    
    /**
     * Multiplies a row-major matrix a by vector b, with n = b.length entries per row, and the
     * result has n entries. For a of length 4 and b of length 2, res[0] = a0*b0 + a1*b1 and res[1]
     * = a2*b0 + a3*b1.
     */
    public static double[] multiply(final double[] a, final double[] b) {
        final int sizeInner = b.length;
        final double[] res = new double[sizeInner];
        for (int i = 0; i < a.length; ++i) {
            res[i / sizeInner] += a[i] * b[i % sizeInner];
        }
        return res;
    }
    
    public static int roundToInt(final double value) {
        return (int)Rounding.round(value);
    }
    
    public static short roundToShort(final double value) {
        return (short)Rounding.round(value);
    }
    
    public static int truncateToInt(final double value) {
        return (int)value;
    }
    
    public static boolean isZero(final double value) {
        // Only 0 and -0 pass, because Double.MIN_VALUE is the smallest positive double rather than
        // a tolerance.
        return Math.abs(value) < Double.MIN_VALUE;
    }
    
    public static boolean isZeroFloat(final float value) {
        return Math.abs(value) < Float.MIN_VALUE;
    }
    
    public static boolean allZero(final double... c) {
        for (int i = 0; i < c.length; ++i) {
            if (!isZero(c[i])) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean isNegativeMax(final double value) {
        // Compares against -Double.MAX_VALUE within the 1e-10 tolerance used by equals.
        return equals(value, -1.7976931348623157E308);
    }
    
    public static boolean equals(final double a, final double b) {
        return equalsWithin(a, b, 1.0E-10);
    }
    
    public static boolean equalsWithin(final double a, final double b, final double epsilon) {
        return Math.abs(a - b) < Math.abs(epsilon);
    }
    
    public static boolean floatEquals(final float a, final float b) {
        final float epsilon = 1.0E-10f;
        final float tmpB = b;
        final float tmpA = a;
        return Math.abs(tmpA - tmpB) < Math.abs(epsilon);
    }
    
    public static int nextPrime(final int min) {
        Adapters.requireNonNegative(min, "min");
        // The table answers any min up to 7199369 without any division.
        for (int i = 0; i < MathHelper.PRIMES.length; ++i) {
            final int prime = MathHelper.PRIMES[i];
            if (prime >= min) {
                return prime;
            }
        }
        // Above the table, tries odd candidates starting at min, or at min + 1 when min is even;
        // min 7199370 starts at 7199371.
        for (int i = min | 0x1; i < Integer.MAX_VALUE; i += 2) {
            final int factor = i;
            boolean check;
            if ((1 & factor) != 0x0) {
                // odd candidate: trial division by odd divisors up to its square root
                check = true;
                final int maxFactor = (int)Math.sqrt(factor);
                for (int j = 3; j <= maxFactor; j += 2) {
                    if (factor % j == 0) {
                        check = false;
                        break;
                    }
                }
            }
            else {
                check = factor == 2;
            }
            if (check) {
                return i;
            }
        }
        // Reached only if no prime is found below Integer.MAX_VALUE.
        return min;
    }
    
    static float minOf3(final float... c) {
        // Reads exactly the first three arguments; passing fewer throws
        // ArrayIndexOutOfBoundsException.
        float min = Float.MAX_VALUE;
        for (int i = 0; i < 3; ++i) {
            min = Math.min(min, c[i]);
        }
        return min;
    }
    
    // each point packs its key in the low 32 bits and its value in the high 32 bits
    public static int interpolate(final int v, final long[] coordinates) {
        final int first = (int)coordinates[0];
        // Below the first key the result is 0 rather than an extrapolated value.
        if (v < first) {
            return 0;
        }
        final int n = coordinates.length;
        int i;
        for (i = 1; i < n; ++i) {
            final int previous = (int)coordinates[i - 1];
            final int key = (int)coordinates[i];
            // Order is checked only for the points scanned up to the stopping point.
            if (previous >= key) {
                throw new IllegalArgumentException("The array of points is given incorrectly.");
            }
            final int point = (int)coordinates[i];
            if (v < point) {
                break;
            }
        }
        // Above the last key the last segment is used, so the result extrapolates along it.
        if (i == n) {
            --i;
        }
        final int k = (int)coordinates[i - 1];
        final int kNext = (int)coordinates[i];
        final int b = (int)(coordinates[i - 1] >> 32);
        final int a = (int)(coordinates[i] >> 32);
        // Points (key 0, value 0) and (key 10, value 100) with v 4 give 0 + 4 * 100 / 10 = 40; the
        // product is formed before the integer division.
        return b + (v - k) * (a - b) / (kNext - k);
    }
    
    /**
     * For positive operands this rounds the quotient to nearest and adds one only when the
     * remainder reaches half of y, so 7 by 4 gives 2 but 5 by 4 gives 1.
     */
    public static int ceilDiv(final int x, final int y) {
        int ans = x / y;
        final boolean overflow = signOfRemainder(x, y) < 0;
        if (overflow) {
            ++ans;
        }
        return ans;
    }
    
    public static int signOfRemainder(final int a, final int b) {
        // Returns 0 when there is no remainder, -1 when the remainder reaches b / 2 in integer
        // terms, and 1 otherwise; a 7, b 4 gives r 3 and -1.
        final int r = a % b;
        if (r == 0) {
            return 0;
        }
        return (r >= b / 2) ? -1 : 1;
    }
    
    public static boolean isOdd(final long value) {
        return (0x1L & value) != 0x0L;
    }
    
    public static int ceilDivLong(final long x, final int y) {
        // Rounds up for positive operands: 10 by 4 is 2 with a remainder, so the result is 3.
        long ans = x / y;
        if (x % y != 0L) {
            ++ans;
        }
        // Narrowing to int keeps only the low 32 bits if the quotient is outside the int range.
        return (int)ans;
    }
    
    public static int roundUpToMultiple(final long x, final int y) {
        // x 10 and y 4 give 3 * 4 = 12.
        return ceilDivLong(x, y) * y;
    }
    
    public static int truncateViaLong(final double x) {
        // Unlike truncateToInt, values past the int range wrap: 3e9 becomes the long 3000000000
        // and then keeps its low 32 bits, giving -1294967296 rather than Integer.MAX_VALUE.
        return (int)(long)x;
    }
    
    public static EmfPlusPoint normalizeRectangle(final EmfPlusPoint rc) {
        EmfPlusPoint result = rc;
        // A negative width moves x to the left edge and flips the width, so x 10 with width -4
        // becomes x 6 with width 4; height is then handled the same way on the adjusted result.
        if (rc.getWidth() < 0.0f) {
            final float x = rc.getX() + rc.getWidth();
            final float y = rc.getY();
            final float width = -rc.getWidth();
            final float height = rc.getHeight();
            result = new EmfPlusPoint(x, y, width, height);
        }
        if (result.getHeight() < 0.0f) {
            final float x = result.getX();
            final float y = result.getY() + result.getHeight();
            final float width = result.getWidth();
            final float height = -result.getHeight();
            result = new EmfPlusPoint(x, y, width, height);
        }
        return result;
    }
    
    static {
        MathHelper.PRIMES = new int[] { 3, 7, 11, 17, 23, 29, 37, 47, 59, 71, 89, 107, 131, 163, 197, 239, 293, 353, 431, 521, 631, 761, 919, 1103, 1327, 1597, 1931, 2333, 2801, 3371, 4049, 4861, 5839, 7013, 8419, 10103, 12143, 14591, 17519, 21023, 25229, 30293, 36353, 43627, 52361, 62851, 75431, 90523, 108631, 130363, 156437, 187751, 225307, 270371, 324449, 389357, 467237, 560689, 672827, 807403, 968897, 1162687, 1395263, 1674319, 2009191, 2411033, 2893249, 3471899, 4166287, 4999559, 5999471, 7199369 };
    }
}
