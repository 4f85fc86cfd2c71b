/*
 * Static numeric helpers modeled on .NET Math: absolute values that reject unrepresentable
 * results, double and float min and max that return NaN for NaN input, unsigned byte comparison,
 * rounding half to even or away from zero, truncation, sign, and thin wrappers over
 * java.lang.Math. The rounding methods share one path: mode 0 means half to even and mode 1 means
 * away from zero. A non-zero digit count goes through roundDecimalWithDigits and Decimal, while
 * whole-number rounding builds on floor, ceiling and abs. Nothing is stored between calls.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.compat.dotnet.runtime.ex.ArgumentException;
import com.belvovio.signature.internal.compat.dotnet.runtime.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.ArithmeticOverflowException;
import com.belvovio.signature.internal.compat.dotnet.runtime.ex.OverflowException;

public final class MathUtils {

    /**
     * -0.0 is not below zero, so it comes back unchanged, and NaN also passes through.
     */
    public static double abs(double value) {
        return value < 0 ? -value : value;
    }

    public static float abs(float value) {
        return value < 0 ? -value : value;
    }

    public static int abs(int value) {
        // Integer.MIN_VALUE has no positive int counterpart, because negating it wraps back to
        // itself, so it raises OverflowException instead.
        if (value == Integer.MIN_VALUE) {
            throw new OverflowException("Value is too small.");
        }
        return value < 0 ? -value : value;
    }

    public static long abs(long value) {
        if (value == Long.MIN_VALUE) {
            throw new OverflowException("Value is too small.");
        }
        return value < 0 ? -value : value;
    }

    public static double ceiling(double value) {
        // Infinity and NaN pass through unchanged. Otherwise a non-integral value moves one above
        // its floor: 2.3 gives 3.0, and -2.3 gives -2.0 from a floor of -3.0.
        if (Double.isInfinite(value) || Double.isNaN(value))
            return value;

        double f = floor(value);
        if (f != value)
            ++f;

        return f;
    }

    public static double floor(double a) {
        return java.lang.Math.floor(a);
    }

    /**
     * Stores the remainder in result[0] and returns the quotient, both truncating toward zero as
     * Java does: -7 and 2 give -3 with remainder -1. A b of 0 throws ArithmeticException, and
     * result needs at least one slot.
     */
    public static int divRem(int a, int b, int[] result) {
        int mod = a % b;
        result[0] = mod;
        return a / b;
    }

    public static double logBase(double a, double newBase) {
        // Base 1 has a log of 0, so NaN is returned instead of dividing by zero.
        if (newBase == 1)
            return Double.NaN;

        double result = log(a) / log(newBase);

        // Returning the literal 0 turns a -0.0 quotient into positive zero.
        if (result == 0)
            return 0;

        return result;
    }

    public static byte maxUnsignedByte(byte val1, byte val2) {
        // Masking with 0xff compares the bytes as 0 to 255, so (byte) -1 counts as 255 and beats
        // 1. The original signed byte is returned.
        int intVal1 = val1 & 0xff;
        int intVal2 = val2 & 0xff;

        return intVal1 > intVal2 ? val1 : val2;
    }

    public static double maxDouble(double val1, double val2) {
        // A plain > comparison would return val2 whenever val1 is NaN, so NaN in either argument
        // is handled first.
        if (DoubleUtil.isNaN(val1) || DoubleUtil.isNaN(val2))
            return Double.NaN;

        return val1 > val2 ? val1 : val2;
    }

    public static float maxFloat(float val1, float val2) {
        if (DoubleUtils.isNaN(val1) || DoubleUtils.isNaN(val2))
            return Float.NaN;

        return val1 > val2 ? val1 : val2;
    }

    public static int maxInt(int val1, int val2) {
        return val1 > val2 ? val1 : val2;
    }

    public static long maxLong(long val1, long val2) {
        return val1 > val2 ? val1 : val2;
    }

    public static short maxShort(short val1, short val2) {
        return val1 > val2 ? val1 : val2;
    }

    public static long maxUnsignedLong(long val1, long val2) {
        long uval1 = val1 & 0xFFFFFFFFL;
        long uval2 = val2 & 0xFFFFFFFFL;

        return uval1 > uval2 ? uval1 : uval2;
    }

    public static double minDouble(double val1, double val2) {
        if (DoubleUtil.isNaN(val1) || DoubleUtil.isNaN(val2))
            return Double.NaN;

        return val1 < val2 ? val1 : val2;
    }

    public static float minFloat(float val1,float val2) {
        if (DoubleUtils.isNaN(val1) || DoubleUtils.isNaN(val2))
            return Float.NaN;

        return val1 < val2 ? val1 : val2;
    }


    public static int minInt(int val1, int val2) {
        return val1 < val2 ? val1 : val2;
    }

    public static long minLong(long val1, long val2) {
        return val1 < val2 ? val1 : val2;
    }

    public static long minUnsignedLong(long a, long b) {
        long ua = a & 0xFFFFFFFFL;
        long ub = b & 0xFFFFFFFFL;
        return ua < ub ? ua : ub;
    }

    // decimal
    public static Decimal roundToEvenDecimal(Decimal d) {
        // n is d truncated and frac is what remains. The parity test doubles n/2 minus its
        // truncation, so 3.5 gives 2 * (1.5 - 1) = 1, marking n odd and rounding up to 4, while
        // 2.5 gives 0 and stays at 2.
        Decimal n = Decimal.truncate(d);
        Decimal frac = Decimal.minus(d, n);

        // Increment when the fraction is above .5, or exactly .5 with an odd integer part.
        if ((Decimal.equalsOp(frac, new Decimal("0.5")) && Decimal.notEquals(Decimal.times(new Decimal("2.0"), Decimal.minus(Decimal.dividedBy(n, new Decimal("2.0")), Decimal.truncate(Decimal.dividedBy(n, new Decimal("2.0"))))), new Decimal("0.0")))
                || Decimal.greaterThan(frac, new Decimal("0.5")))
            n = Decimal.increment(n);

        return n;
    }

    // mode 0 rounds to even, mode 1 rounds away from zero
    public static Decimal roundDecimalMode(Decimal d, short mode) {
        // Any mode other than 0 or 1 throws ArgumentException, with the message naming the value
        // through Enum.getName.
        if (mode != 0 && mode != 1)
            throw new ArgumentException(StringUtils.concat("The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");

        if (mode == 0)
            return roundToEvenDecimal(d);


        return roundDecimalAwayFromZero(d);
    }

    static Decimal roundDecimalAwayFromZero(Decimal d) {
        // Splits d the same way as roundToEvenDecimal, so 2.5 gives n 2 and frac 0.5, and the
        // result is 3.
        Decimal n = Decimal.truncate(d);
        Decimal frac = Decimal.minus(d, n);

        // For a non-negative integer part a fraction of .5 or more increments it;
        // for a negative integer part only a fraction above .5 does.
        if ((Decimal.greaterOrEqual(n, Decimal.fromInt(0)) && Decimal.greaterOrEqual(frac, new Decimal("0.5")))
                || (Decimal.lessThan(n, Decimal.fromInt(0)) && Decimal.greaterThan(frac, new Decimal("0.5"))))
            n = Decimal.increment(n);

        return n;
    }

    public static double roundToEven(double d) {
        // Infinity, NaN and both zeros return as given, so the sign of zero is kept.
        if (Double.isInfinite(d) || Double.isNaN(d))
            return d;

        if (d == 0)
            return d;

        // Picks whichever of floor and ceiling is nearer, and an exact tie goes to the even one.
        // 2.5 gives 2 and 3.5 gives 4, while -2.5 gives -2 because abs(-3 % 2) is 1. An integral d
        // has floor equal to ceiling and comes back unchanged.
        double floor = floor(d);
        double ceiling = ceiling(d);

        if (abs(ceiling - d) == abs(floor - d))
            return abs(floor % 2) == 1 ? ceiling : floor;

        if (abs(ceiling - d) > abs(floor - d))
            return floor;

        return ceiling;
    }

    public static double roundDigits(double d, int digits)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
            return d;

        // Digit counts outside 0 to 15 throw. A count of 0 uses roundToEven on the double, and any
        // other count rounds half to even through Decimal.
        if (digits < 0 || digits > 15)
            throw new ArgumentOutOfRangeException("Value is too small or too big.");

        if (digits == 0)
            return roundToEven(d);

        return roundDecimalWithDigits(d, digits, (short) 0);
    }

    public static double roundMode(double d, short mode)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
            return d;

        if (mode != 0 && mode != 1)
            throw new ArgumentException(StringUtils.concat("The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");

        if (mode == 0)
            return roundToEven(d);

        // Shifting by one half before flooring or ceiling rounds ties outward: 2.5 gives 3 and
        // -2.5 gives -3.
        if (d > 0)
            return floor(d + 0.5d);

        return ceiling(d - 0.5d);
    }

    public static double roundDigitsMode(double d, int digits, short mode)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
            return d;

        if (mode != 0 && mode != 1)
            throw new ArgumentException(StringUtils.concat("The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."), "mode");

        // A count of 0 goes to roundMode, and any other count goes to roundDecimalWithDigits with
        // the same mode.
        if (digits == 0)
            return roundMode(d, mode);

        return roundDecimalWithDigits(d, digits, mode);
    }

    private static double roundDecimalWithDigits(double d, int digits, short mode)
    {
        // Rounding happens on a Decimal built from d, and the result is converted back to double.
        Decimal result = Decimal.roundTo(Decimal.fromDouble(d), digits, mode);
        return Decimal.toDouble(result);
    }

    public static double truncate(double d) {
        // Drops the fraction toward zero, using floor for positives and ceiling for negatives, so
        // -2.7 gives -2.0. Zeros, infinity and NaN come back unchanged.
        if (Double.isInfinite(d) || Double.isNaN(d))
            return d;

        else if (d > 0)
            return floor(d);

        else if (d < 0)
            return ceiling(d);

        return d;
    }

    public static int sign(double d) {
        // NaN has no sign, so it throws ArithmeticOverflowException. -0.0 equals 0 and gives 0.
        if (DoubleUtil.isNaN(d))
            throw new ArithmeticOverflowException("NAN");

        if (d > 0)
            return 1;

        if (d == 0)
            return 0;

        return -1;
    }

    public static int signFloat(float d) {
        if (DoubleUtils.isNaN(d))
            throw new ArithmeticOverflowException("NAN");

        if (d > 0)
            return 1;

        if (d == 0)
            return 0;

        return -1;
    }

    public static double sin(double d) {
        return java.lang.Math.sin(d);
    }

    public static double cos(double d) {
        return java.lang.Math.cos(d);
    }

    public static double tan(double d) {
        return java.lang.Math.tan(d);
    }

    public static double acos(double d) {
        return java.lang.Math.acos(d);
    }

    public static double asin(double d) {
        return java.lang.Math.asin(d);
    }

    public static double atan(double d) {
        return java.lang.Math.atan(d);
    }

    public static double atan2(double x, double y) {
        return java.lang.Math.atan2(x, y);
    }

    public static double exp(double d) {
        return java.lang.Math.exp(d);
    }

    public static double log(double d) {
        return java.lang.Math.log(d);
    }

    public static double log10(double d) {
        return java.lang.Math.log10(d);
    }

    public static double pow(double a, double b) {
        // Math.pow returns 1.0 for pow(NaN, 0), so checking a first makes any NaN base give NaN.
        if (DoubleUtil.isNaN(a))
            return Double.NaN;

        return java.lang.Math.pow(a, b);
    }

    public static double sqrt(double a) {
        return java.lang.Math.sqrt(a);
    }

}
