/*
 * Numeric helpers for absolute value, rounding, minimum and maximum, plus wrappers over
 * java.lang.Math. Rounding a double to a whole number is done here with floor and ceiling.
 * Rounding to decimal places and all DecimalNumber rounding go through DecimalNumber. Both
 * roundHalfEven overloads send ties to the even neighbour.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.OverflowException2;

final public class MathHelper {
	public static double abs(double x)
    {
        return (x < 0) ? -x : x;
    }

    public static float abs(float x)
    {
        return (x < 0) ? -x : x;
    }

    public static int abs(int x)
    {
        // Integer.MIN_VALUE has no positive int counterpart, so negating it would wrap back to
        // itself; it is reported as overflow instead.
        if (x == Integer.MIN_VALUE)
        {
            throw new OverflowException2("Value is too small.");
        }
        return (x < 0) ? -x : x;
    }

    public static short abs(short x)
    {
        if (x == Short.MIN_VALUE)
        {
            throw new OverflowException2("Value is too small.");
        }
        return (short)((x < 0) ? -x : x);
    }

    public static double ceiling(double d)
    {
        double y;
        if (Double.isInfinite(d) || Double.isNaN(d))
        {
            return d;
        }
        // Non-whole values step one above the floor, so -1.5 gives -2 + 1 = -1 and 2.1 gives 3.
        y = floor(d);
        if (y != d)
        {
            y += 1;
        }
        return y;
    }

    public static double floor(double d)
    {

        return Math.floor(d);
    }

    public static int divRem(int a, int b, int[] r)
    {
        // Java's % keeps the dividend's sign, so divRem(-7, 2, r) sets r[0] to -1 and returns -3;
        // a zero divisor throws ArithmeticException.
        r[0] = a % b;
        return a / b;
    }

    public static double logBase(double x, double newBase)
    {
        // A base of 1 would divide by log(1) = 0, so it returns NaN directly.
        if (newBase == 1) return Double.NaN;
        double y = log(x) / log(newBase);
        // -0.0 == 0 holds, so a negative zero such as log(1) / log(0.5) is returned as positive 0.
        return y == 0 ? 0 : y;
    }

    public static byte maxByte(byte a, byte b)
    {
        // Bytes are compared as unsigned, so (byte) -1, which is 255, beats 1.
        return (a & 0xFF) > (b & 0xFF) ? a : b;
    }

    public static double maxDouble(double a, double b)
    {
        // NaN in either argument yields NaN instead of whichever value the comparison picks.
        return DoubleUtil.isNaN(a) || DoubleUtil.isNaN(b) ? Double.NaN : a > b ? a : b;
    }

    public static float maxFloat(float a, float b)
    {
        return FloatUtil.isNaN(a) || FloatUtil.isNaN(b) ? Float.NaN : a > b ? a : b;
    }

    public static int maxInt(int a, int b)
    {
        return a > b ? a : b;
    }

    public static long maxLong(long a, long b)
    {
        return a > b ? a : b;
    }

    public static double minDouble(double a, double b)
    {
        return DoubleUtil.isNaN(a) || DoubleUtil.isNaN(b) ? Double.NaN : a < b ? a : b;
    }

    public static float minFloat(float a, float b)
    {
        return FloatUtil.isNaN(a) || FloatUtil.isNaN(b) ? Float.NaN : a < b ? a : b;
    }

    public static int minInt(int a, int b)
    {
        return a < b ? a : b;
    }

    public static long minLong(long a, long b)
    {
        return a < b ? a : b;
    }

    // Truncates the value, then steps up when the fraction is above .5,
    // or exactly .5 while the truncated value is odd.
    public static DecimalNumber roundHalfEven(DecimalNumber value)
    {
        DecimalNumber n = DecimalNumber.truncate(value);
        DecimalNumber fr = DecimalNumber.subtractValues(value, n);
        // n is odd when n / 2 minus its truncation is nonzero. With 3.5 that is 1.5 - 1 = 0.5, so
        // n becomes 4, while 2.5 gives 1 - 1 = 0 and stays 2.
        if (DecimalNumber.equalsNonNull(fr, new DecimalNumber("0.5")) && DecimalNumber.notEqual(DecimalNumber.multiply(new DecimalNumber("2.0"), DecimalNumber.subtractValues(
                DecimalNumber.divide(n, new DecimalNumber("2.0")),
                DecimalNumber.truncate(DecimalNumber.divide(n, new DecimalNumber("2.0"))))), new DecimalNumber("0.0")) ||
                DecimalNumber.greaterThan(fr, new DecimalNumber("0.5"))) {
            n = DecimalNumber.increment(n);
        }
        return n;
    }

    public static DecimalNumber roundToDigits(DecimalNumber value, int digits)
    {
        return DecimalNumber.setScale(value, digits);
    }

    // mode 0 rounds half to even, mode 1 rounds half away from zero
    public static DecimalNumber roundWithMode(DecimalNumber value, short mode) {
        // Only the two midpoint modes are accepted; any other short is named through EnumBase in
        // the exception.
        if(mode != 0 && mode != 1){
            throw new ArgumentException2(StringHelper.concatStrings(new String[]{
                    "The value '",
                    EnumBase.getName(MidpointRounding.class, mode),
                    "' is not valid for this usage of the type MidpointRounding."
            }), "mode");
        }

        if(mode == 0) {
            return roundHalfEven(value);
        } else {
            return roundAwayAtHalf(value);
        }
    }

    static DecimalNumber roundAwayAtHalf(DecimalNumber value) {
        DecimalNumber n = DecimalNumber.truncate(value);
        DecimalNumber fr = DecimalNumber.subtractValues(value, n);

        // For a non-negative whole part, a fraction of 0.5 or more steps up, so 2.5 gives 3 and
        // 2.4 stays 2.
        if( DecimalNumber.greaterOrEqual(n, DecimalNumber.fromInt32(0)) && DecimalNumber.greaterOrEqual(fr, new DecimalNumber("0.5")) ) {
            n = DecimalNumber.increment(n);
        } else if( DecimalNumber.lessThan(n, DecimalNumber.fromInt32(0)) && DecimalNumber.greaterThan(fr, new DecimalNumber("0.5")) ) {
            n = DecimalNumber.increment(n);
        }

        return n;
    }

    public static double roundHalfEven(double d)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
        {
            return d;
        }
        if (d == 0)
        {
            return d;
        }
        double x;
        double y;

        y = MathHelper.floor(d);
        x = MathHelper.ceiling(d);
        // Equal distances mean a tie, or an already whole number where both distances are 0. The
        // floor is kept when it is even, so 2.5 gives 2, 3.5 gives 4 and -1.5 gives -2.
        if (MathHelper.abs(x - d) == MathHelper.abs(y - d))
        {
            return (MathHelper.abs(y % 2) == 1) ? x : y;
        }
        // Otherwise the nearer neighbour wins, so 2.7 gives 3 and 2.2 gives 2.
        return (MathHelper.abs(x - d) > MathHelper.abs(y - d)) ? y : x;
    }

    public static double roundDigits(double d, int digits)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
        {
            return d;
        }
        // digits is limited to 0 to 15. Zero rounds to a whole number here, and anything higher
        // rounds in DecimalNumber with mode 0, half to even.
        if (digits < 0 || digits > 15)
        {
            throw new ArgumentOutOfRangeException2("Value is too small or too big.");
        }
        if (digits == 0)
        {
            return roundHalfEven(d);
        }
        return roundScaled(d, digits, (short) 0);
    }

    private static double roundScaled(double d, int digits, short mode) {
        return DecimalNumber.toDouble(DecimalNumber.round(DecimalNumber.fromDouble(d), digits, mode));
    }

    public static double truncate(double d)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
        {
            return d;
        }
        // Rounds toward zero: 2.7 floors to 2 and -2.7 ceils to -2; zero, including -0.0, is
        // returned unchanged.
        if (d > 0)
        {
            return floor(d);
        }
        else if (d < 0)
        {
            return ceiling(d);
        }
        return d;
    }

    public static int sign(double value)
    {
        // NaN has no sign, so it throws rather than returning 0.
        if (DoubleUtil.isNaN(value)) throw new com.aspose.tasks.private_.errors2.ArithmeticOverflowException("NAN");
        return (value > 0 ? 1 : (value == 0 ? 0 : -1));
    }

    public static double sin(double d) { return Math.sin(d); }

    public static double cos(double d) { return Math.cos(d); }

    public static double tan(double d) { return Math.tan(d); }

    public static double atan(double d) { return Math.atan(d); }

    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    public static double exp(double a) { return Math.exp(a); }

    public static double log(double a) { return Math.log(a); }

    public static double pow(double x, double y)
    {
        // Math.pow(NaN, 0) is 1, so this check makes a NaN base return NaN for every exponent.
        if (DoubleUtil.isNaN(x)) return Double.NaN;
        return Math.pow(x, y);
    }

    public static double sqrt(double d) { return Math.sqrt(d); }
}
