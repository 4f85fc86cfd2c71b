/*
 * Holds an unsigned 64-bit integer as the raw bit pattern of a Long and provides parsing, unsigned
 * comparison and arithmetic over it. A static initializer first fills per-radix limit tables,
 * which parseUnsigned uses to catch values past 2^64-1, and only then builds maxValue, zero and
 * one, since maxValue is parsed from text. Comparison flips the sign bit, division and remainder
 * halve a dividend whose top bit is set, and add, subtract and multiply wrap modulo 2^64 unless
 * the static overflowChecked flag is set.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArithmeticOverflowException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.OverflowException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.formatting.NumberFormatter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.globalization.NumberFormatInfo;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.helpers.MathUtil;

public class UnsignedLong extends Number implements Comparable
{
    /**
     * These tables are indexed by radix 2 to 36, and slots 0 and 1 stay zero. maxPowers holds
     * (2^64-1)/radix, maxDigitsCutoff holds (2^64-1)%radix, and digitCounts holds the digit length
     * of Long.MAX_VALUE in that radix; for radix 10 these are 1844674407370955161, 5 and 19.
     */
    private static final long[] maxPowers = new long[37];
    private static final int[] maxDigitsCutoff = new int[37];
    private static final int[] digitCounts = new int[37];
    private static boolean overflowChecked = false;
    private Long value;

    public static UnsignedLong maxValue;
    public static UnsignedLong zero;
    public static UnsignedLong one;

    static{

        // Runs while zero and one are still null. With a positive divisor, divide and remainder
        // compare it to zero only through equalsUnsigned, which returns false for null, and they
        // never return the shared constants.
        for (int i = 2; i <= 36; i++) {
            maxPowers[i] = UnsignedLong.divide(new UnsignedLong(0xffffffffffffffffL), new UnsignedLong((long) i)).value;

            maxDigitsCutoff[i] = (int)UnsignedLong.remainder(new UnsignedLong(0xffffffffffffffffL), new UnsignedLong((long) i)).value.longValue();
            digitCounts[i] = Long.toString(Long.MAX_VALUE, i).length();

        }

        maxValue = new UnsignedLong("18446744073709551615");
        zero = new UnsignedLong(0x0000000000000000L);
        one = new UnsignedLong(0x0000000000000001L);
    }

    public UnsignedLong(Long value) {
        this.value = value;
    }

    public UnsignedLong(long value) {
        this.value = value;
    }

    /**
     * Widens with sign extension, so -1 stores all 64 bits set, which reads as 2^64-1.
     */
    public UnsignedLong(int value) {
        this.value = new Long(value);
    }

    /**
     * A 0x or 0X prefix selects radix 16 and drops one trailing L, so "0xFFL" gives 255; other
     * text is parsed in radix 10. "0x" alone leaves an empty string and throws, and so does a
     * leading minus sign, which is not a digit.
     */
    public UnsignedLong(String value) {
        if(value.startsWith("0x") || value.startsWith("0X"))
        {
            value = value.substring(2);
            if(value.endsWith("L"))
            {
                value = value.substring(0, value.length() - 1);
            }
            this.value = parseUnsigned(value, 16);
        }
        else
        {
            this.value = parseUnsigned(value, 10);
        }
    }

    /**
     * byteValue, shortValue and intValue keep only the low bits of the stored pattern.
     */
    @Override
    public byte byteValue() {
        return value.byteValue();
    }

    @Override
    public short shortValue() {
        return value.shortValue();
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(toString());
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(toString());
    }

    public int compareToUnsigned(UnsignedLong other)
    {
        return compareUnsigned(this.value, other.value);
    }

    /**
     * XOR with the sign bit maps unsigned order onto signed order. For x = -1 (2^64-1) and y = 1,
     * x becomes Long.MAX_VALUE and y becomes Long.MIN_VALUE+1, so the result is 1.
     */
    private static int compareUnsigned(long x, long y) {

        x ^= 0x8000000000000000L;
        y ^= 0x8000000000000000L;
        return (x < y) ? -1 : ((x > y) ? 1 : 0);
    }

    public boolean equalsUnsigned(UnsignedLong other)
    {
        if(ObjectHelper.referenceEquals(null, other))
        {
            return false;
        }
        if(ObjectHelper.referenceEquals(this, other))
        {
            return true;
        }

        return this.value.equals(other.value);
    }

    /**
     * Only an object whose type object matches UnsignedLong's (compared with !=) can be equal, and
     * then the bit patterns are compared. hashCode uses the Long hash of the same pattern, so the
     * two stay consistent.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if(ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        if(ObjectHelper.typeOf(obj) != MathUtil.typeOf(UnsignedLong.class))
        {
            return false;
        }
        return equalsUnsigned((UnsignedLong)obj);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return NumberFormatter.format(null, this, NumberFormatInfo.current());
    }

    /**
     * Called before digit c is appended to longValue. Below (2^64-1)/radix any digit fits, and at
     * exactly that value the digit must not exceed the remainder. In radix 10, 1844674407370955161
     * followed by 5 fits, while followed by 6 it throws.
     */
    private static boolean wouldOverflow(long longValue, int c, int radix)
    {
        if (longValue >= 0)
        {
            // Check for nominal length overflow.
            if (longValue < maxPowers[radix])
            {
                return false;
            }
            // Overflow if a digit is added.
            else if (longValue > maxPowers[radix])
            {
                return true;
            }
        }
        else
        {
            // Definite overflow if the sign bit is set.
            return true;
        }

        return (c > maxDigitsCutoff[radix]);
    }

    /**
     * radix must be 2 to 36, the range the tables cover. In radix 10 digitCounts is 19, so checks
     * begin at index 18. Parsing "18446744073709551615" reaches its last digit with longValue
     * equal to maxPowers[10] and digit 5 equal to the cutoff, so the digit is accepted and the
     * value wraps to the all-ones pattern, which is -1 as a signed long.
     */
    public static long parseUnsigned(String s, int radix)
    {
        long longValue = 0;

        if (s.length() == 0)
        {
            throw new OverflowException2("empty string");
        }

        // The first digitCounts-1 digits can never overflow, so the check starts after them. In
        // radix 5 or 36, a string of digitCounts digits can already pass 2^64-1. An empty string
        // or a non-digit character throws.
        int maxCharactersFor64Bit = digitCounts[radix] - 2;

        for (int i = 0; i < s.length(); i++)
        {
            int c = digitValue(s.charAt(i), radix);
            if (c == -1)
            {
                throw new OverflowException2(s);
            }

            if (i > maxCharactersFor64Bit && wouldOverflow(longValue, c, radix))
            {
                throw new OverflowException2("Too large for unsigned long: " + s);
            }

            longValue = longValue * radix + c;
        }

        return longValue;
    }

    private static int digitValue(char ch, int radix)
    {
        // Each case takes only the digits of its own radix; a miss falls to Character.digit.
        switch (radix)
        {
            case 8:
                if (ch >= '0' && ch <= '7')
                {
                    return ch - '0';
                }
                break;
            case 10:
                if (ch >= '0' && ch <= '9')
                {
                    return ch - '0';
                }
                break;
            case 16:
            {
                if (ch >= '0' && ch <= '9')
                {
                    return ch - '0';
                }
                else if (ch >= 'A' && ch <= 'F')
                {
                    return ch - 'A' + 10;
                }
                else if (ch >= 'a' && ch <= 'f')
                {
                    return ch - 'a' + 10;
                }

                break;
            }
            default:
            {
                break;
            }
        }

        // Other radices, and a miss, use Character.digit, which returns -1 for a non-digit.
        return Character.digit(ch, radix);
    }

    public static UnsignedLong bitwiseAnd(UnsignedLong x, UnsignedLong y)
    {
        return new UnsignedLong((x.value & y.value));
    }


    public static UnsignedLong bitwiseOr(UnsignedLong x, UnsignedLong y) {
        return new UnsignedLong((x.value | y.value));
    }

    /**
     * Without overflowChecked the sum wraps modulo 2^64. With it, a wrap shows up as a sum below
     * either operand when both operands are nonzero: maxValue plus one gives zero and throws.
     */
    public static UnsignedLong add(UnsignedLong x, UnsignedLong y) {
        UnsignedLong ret = new UnsignedLong((x.value + y.value));

        if (overflowChecked) {
            if (greaterThan(x, zero) &&
                greaterThan(y, zero) &&
                (lessThan(ret,x) || lessThan(ret,y))) {
                throw new ArithmeticOverflowException("Owerflow: op_Addition");
            }
        }
        return ret;
    }


    /**
     * With overflowChecked, x below y in unsigned order throws; otherwise the result wraps, so
     * zero minus one gives 2^64-1.
     */
    public static UnsignedLong subtract(UnsignedLong x, UnsignedLong y) {
        if (overflowChecked) {
            if (lessThan(x,y)) {
                throw new ArithmeticOverflowException("Underflow: op_Subtraction");
            }
        }
        return new UnsignedLong((x.value - y.value));
    }


    /**
     * The zero shortcut returns the shared zero instance and also keeps the check below from
     * dividing by a zero y. A wrap is detected by dividing the product back by y: 2^32 times 2^32
     * wraps to 0, and 0/2^32 differs from 2^32, so a checked call throws.
     */
    public static UnsignedLong multiply(UnsignedLong x, UnsignedLong y) {
        if (compareUnsigned(x.value, zero.value) == 0 ||
            compareUnsigned(y.value, zero.value) == 0) {
            return zero;
        }

        long ret = (x.value * y.value);

        UnsignedLong z = new UnsignedLong(ret);

        UnsignedLong r = divide(z,y);

        if (overflowChecked && notEquals(x,r)) {
            throw new ArithmeticOverflowException("Owerflow: op_Multiply");
        }
        return new UnsignedLong(ret);
    }

    /**
     * A divisor with its top bit set is at least 2^63, so the quotient can only be 0 or 1. A
     * dividend with its top bit clear divides as signed. Otherwise, halving the dividend, dividing
     * and doubling gives a quotient at most one too small, and comparing the leftover with the
     * divisor corrects it. For 2^64-1 over 10, q is 1844674407370955160 and the leftover 15 is at
     * least 10, so the result is 1844674407370955161.
     */
    public static UnsignedLong divide(UnsignedLong x, UnsignedLong y) {
        if (y.equalsUnsigned(zero)) {
            throw new ArithmeticOverflowException("Division by zero");
        }

        long long0 = x.value;
        long long1 = y.value;

        //no need to check for removal of sign bit
        if (long1 < 0) {
            return (compareUnsigned(long0, long1) < 0) ? zero : one;
        }

        if (long0 >= 0) {
            return new UnsignedLong((long0 / long1));
        }

        long ndiv2 = (long0 >>> 1);
        long q = (ndiv2 / long1) << 1;
        int adj = compareUnsigned(long0 - q*long1, long1);
        return new UnsignedLong((q + (adj >= 0 ? 1 : 0)));

    }

    /**
     * Uses the same halving as divide, and a divisor at or above 2^63 leaves either x or x-y. For
     * 2^64-1 modulo 10 the leftover is 15, so one divisor is subtracted, giving 5.
     */
    public static UnsignedLong remainder(UnsignedLong x, UnsignedLong y) {
        if (y.equalsUnsigned(zero)) {
            throw new ArithmeticOverflowException("Division by zero");
        }
        long l0 = x.value;
        long l1 = y.value;

        //no need to check for removal of sign bit
        if (l1 < 0) {
            return (compareUnsigned(l0, l1) < 0)
            ? new UnsignedLong(l0)
            : new UnsignedLong((l0 - l1));
        }

        if (l0 >= 0) {
            return new UnsignedLong((l0 % l1));
        }

        long ss1 = (l0 >>> 1);
        long q = (ss1/l1) << 1;
        long aux = (l0 - q*l1);

        return new UnsignedLong((aux - (compareUnsigned(aux, l1) >= 0 ? l1 : 0)));

    }

    /**
     * Uses >>> so zeros enter from the top. Java takes only the low six bits of y here and in
     * shiftLeft, so a shift by 64 leaves x unchanged.
     */
    public static UnsignedLong shiftRight(UnsignedLong x, int y) {
        return new UnsignedLong(x.value >>> y);
    }


    public static UnsignedLong shiftLeft(UnsignedLong x, int y) {
        return new UnsignedLong(x.value << y);
    }


    public static boolean notEquals(UnsignedLong x, UnsignedLong y) {
        return !x.value.equals(y.value);
    }


    public static boolean greaterThan(UnsignedLong x, UnsignedLong y) {
        return compareUnsigned(x.value, y.value) > 0;
    }


    public static boolean lessThan(UnsignedLong x, UnsignedLong y) {
        return compareUnsigned(x.value, y.value) < 0;
    }

    /**
     * An argument that is not an UnsignedLong makes the cast throw ClassCastException.
     */
    @Override
    public int compareTo(Object o)
    {
        return compareToUnsigned((UnsignedLong)o);
    }
}
