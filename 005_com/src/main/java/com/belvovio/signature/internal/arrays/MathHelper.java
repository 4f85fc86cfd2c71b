/*
 * Static numeric helpers: absolute value, floor and ceiling, quotient with remainder, min and max
 * with NaN handling and unsigned-byte order, several rounding rules for double and BigDecimal2
 * values, sign, and direct forwards to java.lang.Math. The rounding members build on one another.
 * roundToDigits uses roundToEven for zero digits, roundToEven uses floor, ceiling and abs, and
 * roundBigWithMode picks between roundBigToEven and roundBigHalfUp.
 */
package com.belvovio.signature.internal.arrays;

import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.ArithmeticException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.OverflowException2;

public final class MathHelper
{
    public static double abs(double value)
    {
        return value < 0.0D ? -value : value;
    }

    public static float abs(float value)
    {
        return (float)(value < 0.0D ? -value : value);
    }

    public static int abs(int value)
    {
        // Negating Integer.MIN_VALUE overflows back to itself, so it is rejected instead of
        // yielding a negative result.
        if (value == -2147483648)
        {
            throw new OverflowException2("Value is too small.");
        }

        return value < 0 ? -value : value;
    }

    /**
     * Adds one to the floor when value has a fraction: 2.3 floors to 2 and gives 3, and -2.3
     * floors to -3 and gives -2. Infinities and NaN come back unchanged.
     */
    public static double ceiling(double value)
    {
        if ((Double.isInfinite(value)) || (Double.isNaN(value)))
        {
            return value;
        }

        double number = floor(value);
        if (number != value)
        {
            return number + 1.0D;
        }

        return number;
    }

    public static double floor(double value)
    {
        return Math.floor(value);
    }

    /**
     * Stores the remainder in result[0] and returns the quotient, both by Java's truncating
     * division; e.g. -7 and 2 give result[0] = -1 and return -3. A b of 0 throws
     * ArithmeticException.
     */
    public static int divRem(int a, int b, int[] result)
    {
        result[0] = (a % b);

        return a / b;
    }

    /**
     * Compares the bytes as 0..255, so (byte)-1, read as 255, wins over 127.
     */
    public static byte maxUnsignedByte(byte val1, byte val2)
    {
        return (val1 & 0xFF) > (val2 & 0xFF) ? val1 : val2;
    }

    public static double maxDouble(double val1, double val2)
    {
        if ((Border.isNaN(val1)) || (Border.isNaN(val2)))
        {
            return Double.NaN;
        }

        return val1 > val2 ? val1 : val2;
    }

    public static float maxFloat(float val1, float val2)
    {
        if ((FloatHelper.isNaN(val1)) || (FloatHelper.isNaN(val2)))
        {
            return Float.NaN;
        }

        return val1 > val2 ? val1 : val2;
    }

    public static int maxInt(int val1, int val2)
    {
        return val1 > val2 ? val1 : val2;
    }

    public static long maxLong(long val1, long val2)
    {
        return val1 > val2 ? val1 : val2;
    }

    public static byte minUnsignedByte(byte val1, byte val2)
    {
        return (val1 & 0xFF) < (val2 & 0xFF) ? val1 : val2;
    }

    public static double minDouble(double val1, double val2)
    {
        if ((Border.isNaN(val1)) || (Border.isNaN(val2)))
        {
            return Double.NaN;
        }

        return val1 < val2 ? val1 : val2;
    }

    public static float minFloat(float val1, float val2)
    {
        if ((FloatHelper.isNaN(val1)) || (FloatHelper.isNaN(val2)))
        {
            return Float.NaN;
        }

        return val1 < val2 ? val1 : val2;
    }

    public static int minInt(int val1, int val2)
    {
        return val1 < val2 ? val1 : val2;
    }

    public static long minLong(long val1, long val2)
    {
        return val1 < val2 ? val1 : val2;
    }

    /**
     * 2.5 has integer part 2, whose half 1 leaves no fraction, so it stays 2. 3.5 has integer part
     * 3, whose half 1.5 leaves 0.5, doubled to 1, so it becomes 4. -2.5 floors to the odd -3 and
     * gives -2.
     */
    public static BigDecimal2 roundBigToEven(BigDecimal2 d)
    {
        BigDecimal2 d1 = BigDecimal2.floor(d);

        BigDecimal2 value = BigDecimal2.subtract(d, d1);
        // round up when the fraction is above one half, or exactly one half with an odd integer part
        if (((BigDecimal2.equal(value, new BigDecimal2("0.5"))) && (BigDecimal2.notEqual(BigDecimal2.multiply(new BigDecimal2("2.0"), BigDecimal2.subtract(BigDecimal2.divide(d1, new BigDecimal2("2.0")), BigDecimal2.floor(BigDecimal2.divide(d1, new BigDecimal2("2.0"))))), new BigDecimal2("0.0")))) || (BigDecimal2.greaterThan(value, new BigDecimal2("0.5"))))
        {
            d1 = BigDecimal2.increment(d1);
        }

        return d1;
    }

    /**
     * Mode 0 selects roundBigToEven and mode 1 selects roundBigHalfUp. Any other mode raises
     * InvalidOperationException2, naming the mode through EnumInfo.
     */
    public static BigDecimal2 roundBigWithMode(BigDecimal2 d, short mode)
    {
        if ((mode == 0) || (mode == 1))
        {
            if (mode == 0)
            {
                return roundBigToEven(d);
            }

            return roundBigHalfUp(d);
        }

        throw new InvalidOperationException2(StringHelper.concat(new String[] { "The value '", EnumInfo.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding." }), "mode");
    }

    /**
     * For a non-negative floor, a fraction of 0.5 or more rounds up. For a negative floor the
     * fraction must exceed 0.5, so -2.5 (floor -3, fraction 0.5) gives -3 and -2.3 (floor -3,
     * fraction 0.7) gives -2, which sends halves away from zero.
     */
    static BigDecimal2 roundBigHalfUp(BigDecimal2 dec)
    {
        BigDecimal2 value = BigDecimal2.floor(dec);
        BigDecimal2 main_fraction = BigDecimal2.subtract(dec, value);

        if ((BigDecimal2.greaterThanOrEqual(value, BigDecimal2.fromInt(0))) && (BigDecimal2.greaterThanOrEqual(main_fraction, new BigDecimal2("0.5"))))
        {
            value = BigDecimal2.increment(value);
        }
        else if ((BigDecimal2.lessThan(value, BigDecimal2.fromInt(0))) && (BigDecimal2.greaterThan(main_fraction, new BigDecimal2("0.5"))))
        {
            value = BigDecimal2.increment(value);
        }

        return value;
    }

    /**
     * At an exact half it takes the even neighbour, because abs(l % 2) is 1 only for an odd floor:
     * 2.5 gives 2, 3.5 gives 4 and -3.5 gives -4. Other values go to the nearer of floor and
     * ceiling.
     */
    public static double roundToEven(double d)
    {
        if ((Double.isInfinite(d)) || (Double.isNaN(d)))
        {
            return d;
        }

        // Returning zero unchanged keeps the sign of -0.0.
        if (d == 0.0D)
            return d;
        double l = floor(d);
        double h = ceiling(d);

        if (abs(h - d) == abs(l - d))
        {
            return abs(l % 2.0D) == 1.0D ? h : l;
        }

        return abs(h - d) > abs(l - d) ? l : h;
    }

    public static double roundToDigits(double d, int digits)
    {
        if ((Double.isInfinite(d)) || (Double.isNaN(d)))
        {
            return d;
        }

        // Digits outside 0..15 throw. Zero digits use roundToEven, and any other count goes
        // through BigDecimal2.round with mode 0.
        if ((digits < 0) || (digits > 15))
        {
            throw new ArgumentOutOfRangeException2("Value is too small or too big.");
        }

        if (digits == 0)
        {
            return roundToEven(d);
        }

        return roundDecimal(d, digits, (short)0);
    }

    private static double roundDecimal(double d, int digits, short mode)
    {
        return BigDecimal2.toDouble(BigDecimal2.round(BigDecimal2.fromDouble(d), digits, mode));
    }

    /**
     * -0.0 compares equal to 0.0, so it gives 0.
     */
    public static int signum(float f)
    {
        if (FloatHelper.isNaN(f))
        {
            throw new ArithmeticException2("NAN");
        }

        return f > 0.0F ? 1 : f == 0.0F ? 0 : -1;
    }

    public static int signum(int i)
    {
        return i > 0 ? 1 : i == 0 ? 0 : -1;
    }

    public static double sin(double a)
    {
        return Math.sin(a);
    }

    public static double cos(double a)
    {
        return Math.cos(a);
    }

    public static double tan(double a)
    {
        return Math.tan(a);
    }

    public static double sinh(double a)
    {
        return Math.sinh(a);
    }

    public static double acos(double a)
    {
        return Math.acos(a);
    }

    public static double asin(double a)
    {
        return Math.asin(a);
    }

    public static double atan(double a)
    {
        return Math.atan(a);
    }

    public static double atan2(double y, double x)
    {
        return Math.atan2(y, x);
    }

    public static double exp(double a)
    {
        return Math.exp(a);
    }

    public static double log(double a)
    {
        return Math.log(a);
    }

    public static double log10(double a)
    {
        return Math.log10(a);
    }

    public static double pow(double a, double b)
    {
        // When Border.isNaN reports the base, NaN is returned before Math.pow, which would give
        // 1.0 for a NaN base with exponent 0.
        if (Border.isNaN(a))
        {
            return Double.NaN;
        }

        return Math.pow(a, b);
    }

    public static double sqrt(double a)
    {
        return Math.sqrt(a);
    }
}
