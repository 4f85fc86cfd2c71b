/*
 * Holds a boxed signed long whose 64 bits are read as an unsigned value. Ordering flips the sign
 * bit, and division and remainder split on whether the top bit is set. Parsing relies on per-radix
 * overflow tables that the static initializer fills. That initializer runs before the MAX_VALUE
 * field initializer, which itself parses a string. Overflow checks in increment, add, subtract and
 * multiply apply only while the static checked flag is true; the initializer sets it false.
 */
package com.aspose.tasks.private_.decimal;

public class UnsignedLong extends Number implements Comparable
{
    /**
     * Indexed by radix 2..36. Each entry is (2^64 − 1) divided by the radix, treated as unsigned;
     * maxRemByRadix holds the remainder of that division. For radix 10 they are
     * 1844674407370955161 and 5.
     */
    private static final long[] maxDivByRadix = new long[37];
    private static final int[] maxRemByRadix = new int[37];
    /**
     * The digit count of Long.MAX_VALUE in each radix, for example 19 in radix 10.
     */
    private static final int[] maxDigits = new int[37];
    private static boolean checked;
    /**
     * Every method dereferences this, so a null Long passed to the constructor makes later calls
     * throw NullPointerException.
     */
    private Long value;

    public UnsignedLong(Long value)
    {
        this.value = value;
    }

    public UnsignedLong(long value)
    {
        this.value = value;
    }

    public UnsignedLong(int value)
    {
        this.value = Long.valueOf(value);
    }

    /**
     * A "0x" or "0X" prefix selects hex, and one trailing "L" is stripped only in that form; so
     * "0xFFL" becomes "FF", which is 255. Any other text is parsed as decimal. Signs and spaces
     * are rejected because digitValue returns -1 for them.
     */
    public UnsignedLong(String value)
    {
        if (value.startsWith("0x") || value.startsWith("0X"))
        {
            value = value.substring(2);
            if (value.endsWith("L")) {
                value = value.substring(0, value.length() - 1);
            }
            this.value = parseUnsigned(value, 16);
        }
        else
        {
            this.value = parseUnsigned(value, 10);
        }
    }

    public byte byteValue()
    {
        return this.value.byteValue();
    }

    public short shortValue()
    {
        return this.value.shortValue();
    }

    public int intValue()
    {
        return this.value.intValue();
    }

    public long longValue()
    {
        return this.value.longValue();
    }

    /**
     * Both conversions go through toString and parse its text rather than converting the bits
     * directly.
     */
    public float floatValue()
    {
        return Float.parseFloat(toString());
    }

    public double doubleValue()
    {
        return Double.parseDouble(toString());
    }

    public int compare(UnsignedLong other)
    {
        return compareUnsigned(this.value.longValue(), other.value.longValue());
    }

    // Flipping the sign bit maps unsigned order onto signed order.
    private static int compareUnsigned(long x, long y)
    {
        // For example, x = -1 (unsigned maximum) becomes Long.MAX_VALUE and y = 1 becomes
        // Long.MIN_VALUE + 1, so the result is 1.
        x += -9223372036854775808L;
        y += -9223372036854775808L;
        return x < y ? -1 : x > y ? 1 : 0;
    }

    public boolean valueEquals(UnsignedLong other)
    {
        if (ComponentEntry.referenceEquals(null, other)) {
            return false;
        }
        if (ComponentEntry.referenceEquals(this, other)) {
            return true;
        }
        return this.value.equals(other.value);
    }

    public boolean equals(Object obj)
    {
        if (ComponentEntry.referenceEquals(null, obj)) {
            return false;
        }
        if (ComponentEntry.referenceEquals(this, obj)) {
            return true;
        }
        // Only an object whose ComponentEntry.typeOf matches the type resolved from
        // UnsignedLong.class gets compared by value.
        if (ComponentEntry.typeOf(obj) != com.aspose.tasks.private_.reflection.TypeResolver.fromClass(UnsignedLong.class)) {
            return false;
        }
        return valueEquals((UnsignedLong)obj);
    }

    public int hashCode()
    {
        return this.value.hashCode();
    }

    public String toString()
    {
        return com.aspose.tasks.private_.parse.NumberFormatter.format(null, this, com.aspose.tasks.private_.calendar.NumberFormatInfo.getCurrentReadOnly());
    }

    /**
     * Decides whether result * radix + nextDig would exceed 2^64 − 1. A negative accumulator
     * already holds at least 2^63, so multiplying by any radix of 2 or more overflows. In radix
     * 10, accumulator 1844674407370955161 accepts digit 5 (giving the maximum) but rejects 6.
     */
    private static boolean wouldOverflow(long overflowBefore, int nextDig, int radix)
    {
        if (overflowBefore < 0L) {
            return true;
        }
        if (overflowBefore < maxDivByRadix[radix]) {
            return false;
        }
        if (overflowBefore > maxDivByRadix[radix]) {
            return true;
        }
        return nextDig > maxRemByRadix[radix];
    }

    /**
     * Radix must lie in 2..36 for the table lookups to succeed. An empty string throws
     * FormatException, as does any character digitValue rejects.
     */
    public static long parseUnsigned(String str, int radix)
    {
        if (str.length() == 0) {
            throw new com.aspose.tasks.private_.errors.FormatException("empty string");
        }
        int len = str.length();
        int i = maxDigits[radix];
        // In radix 5 and 36 a string of maxDigits digits can already overflow, so checks begin at
        // the maxDigits-th digit. In radix 10, 18 digits go unchecked.
        int first = i - 2;

        long result = 0L;
        for (int j = 0; j < len; j++)
        {
            int d = digitValue(str.charAt(j), radix);
            if (d == -1) {
                throw new com.aspose.tasks.private_.errors.FormatException(str);
            }
            if ((j > first) && (wouldOverflow(result, d, radix))) {
                throw new com.aspose.tasks.private_.errors.FormatException("Too large for unsigned long: " + str);
            }
            result = result * radix + d;
        }
        return result;
    }

    /**
     * Radixes 8, 10 and 16 take ASCII fast paths. Anything else, including characters those paths
     * miss, goes to Character.digit, which also accepts non-ASCII Unicode digits.
     */
    private static int digitValue(char c, int radix)
    {
        switch (radix)
        {
            case 8:
                if ((c >= '0') && (c <= '7')) {
                    return c - '0';
                }
                break;
            case 16:
                if ((c >= '0') && (c <= '9')) {
                    return c - '0';
                }
                if ((c >= 'A') && (c <= 'F')) {
                    return c - 'A' + 10;
                }
                if ((c >= 'a') && (c <= 'f')) {
                    return c - 'a' + 10;
                }
                break;
            case 10:
                if ((c >= '0') && (c <= '9')) {
                    return c - '0';
                }
                break;
        }
        return Character.digit(c, radix);
    }

    public static UnsignedLong increment(UnsignedLong m1)
    {
        // When checked is off the value wraps, so MAX_VALUE incremented gives 0.
        if ((checked) && (greaterThan(m1, subtract(MAX_VALUE, ONE)))) {
            throw new com.aspose.tasks.private_.errors.ArithmeticException2("Owerflow: op_Increment");
        }
        return new UnsignedLong(Long.valueOf(m1.value.longValue() + 1L));
    }

    public static UnsignedLong and(UnsignedLong m1, UnsignedLong m2)
    {
        return new UnsignedLong(m1.value.longValue() & m2.value.longValue());
    }

    public static UnsignedLong or(UnsignedLong m1, UnsignedLong m2)
    {
        return new UnsignedLong(m1.value.longValue() | m2.value.longValue());
    }

    public static UnsignedLong xor(UnsignedLong m1, UnsignedLong m2)
    {
        return new UnsignedLong(m1.value.longValue() ^ m2.value.longValue());
    }

    public static UnsignedLong add(UnsignedLong m1, UnsignedLong m2)
    {
        UnsignedLong result = new UnsignedLong(new Long(m1.value.longValue() + m2.value.longValue()));
        // Overflow is detected by the wrapped sum being smaller than an operand. It is tested only
        // when both operands are above zero, since adding zero cannot wrap.
        if ((checked) && (greaterThan(m1, ZERO)) && (greaterThan(m2, ZERO))) {
            if ((lessThan(result, m1)) || (lessThan(result, m2))) {
                throw new com.aspose.tasks.private_.errors.ArithmeticException2("Owerflow: op_Addition");
            }
        }
        return result;
    }

    public static UnsignedLong subtract(UnsignedLong m1, UnsignedLong m2)
    {
        if ((checked) && (lessThan(m1, m2))) {
            throw new com.aspose.tasks.private_.errors.ArithmeticException2("Underflow: op_Subtraction");
        }
        return new UnsignedLong(m1.value.longValue() - m2.value.longValue());
    }

    public static UnsignedLong multiply(UnsignedLong m1, UnsignedLong m2)
    {
        // The zero shortcut also keeps the division check below from dividing by a zero m2.
        if ((compareUnsigned(m1.value.longValue(), ZERO.value.longValue()) == 0) || (compareUnsigned(m2.value.longValue(), ZERO.value.longValue()) == 0)) {
            return ZERO;
        }
        UnsignedLong result = new UnsignedLong(new Long(m1.value.longValue() * m2.value.longValue()));
        // Dividing the product back by m2 must give m1 unless the product wrapped. With m1 = 2^63
        // and m2 = 2 the product wraps to 0, and 0 / 2 ≠ m1. This division runs even when checked
        // is off.
        UnsignedLong div = new UnsignedLong(divide(result, m2).value);
        if ((checked) && (notEquals(m1, div))) {
            throw new com.aspose.tasks.private_.errors.ArithmeticException2("Owerflow: op_Multiply");
        }
        return result;
    }

    public static UnsignedLong divide(UnsignedLong dividend, UnsignedLong divisor)
    {
        if (divisor.valueEquals(ZERO)) {
            throw new com.aspose.tasks.private_.errors.ArithmeticException2("Division by zero");
        }
        long q;
        long v1 = dividend.value.longValue();
        long v2 = divisor.value.longValue();
        if (v2 >= 0L)
        {
            if (v1 >= 0L)
            {
                return new UnsignedLong(v1 / v2);
            }
            // Dividend has the top bit set: halve it, divide, then correct the last bit.
            q = (v1 >>> 1) / v2 << 1;
            return new UnsignedLong(q + (compareUnsigned(v1 - q * v2, v2) >= 0 ? 1L : 0L));
        }
        // A divisor of 2^63 or more fits into any 64-bit dividend at most once, so the quotient is
        // 0 or 1.
        if (compareUnsigned(v1, v2) < 0) {
            return ZERO;
        }
        return ONE;
    }

    public static UnsignedLong remainder(UnsignedLong dividend, UnsignedLong divisor)
    {
        if (divisor.valueEquals(ZERO)) {
            throw new com.aspose.tasks.private_.errors.ArithmeticException2("Division by zero");
        }
        long r;
        long v1 = dividend.value.longValue();
        long v2 = divisor.value.longValue();
        if (v2 >= 0L)
        {
            if (v1 >= 0L)
            {
                return new UnsignedLong(v1 % v2);
            }
            // Mirrors divide: for v1 = 2^64 − 1 and v2 = 10, r is 15, which is reduced once to 5.
            r = v1 - ((v1 >>> 1) / v2 << 1) * v2;
            return new UnsignedLong(r - (compareUnsigned(r, v2) >= 0 ? v2 : 0L));
        }
        if (compareUnsigned(v1, v2) < 0) {
            return new UnsignedLong(v1);
        }
        return new UnsignedLong(v1 - v2);
    }

    /**
     * Java uses only the low six bits of the shift count, so shifting by 64 returns the value
     * unchanged.
     */
    public static UnsignedLong shiftRight(UnsignedLong m1, int m2)
    {
        return new UnsignedLong(m1.value.longValue() >>> m2);
    }

    public static UnsignedLong shiftLeft(UnsignedLong m1, int m2)
    {
        return new UnsignedLong(m1.value.longValue() << m2);
    }

    public static boolean notEquals(UnsignedLong m1, UnsignedLong m2)
    {
        return !m1.value.equals(m2.value);
    }

    public static boolean greaterThan(UnsignedLong m1, UnsignedLong m2)
    {
        return compareUnsigned(m1.value.longValue(), m2.value.longValue()) > 0;
    }

    public static boolean lessThan(UnsignedLong m1, UnsignedLong m2)
    {
        return compareUnsigned(m1.value.longValue(), m2.value.longValue()) < 0;
    }

    /**
     * Static initializers run in textual order, so these tables are filled before MAX_VALUE below
     * calls parseUnsigned, which depends on them.
     */
    static
    {
        for (int i = 2; i <= 36; i++)
        {
            maxDivByRadix[i] = divide(new UnsignedLong(-1L), new UnsignedLong((long) i)).value;
            maxRemByRadix[i] = ((int)remainder(new UnsignedLong(-1L), new UnsignedLong((long) i)).value.longValue());
            maxDigits[i] = Long.toString(Long.MAX_VALUE, i).length();
        }
        checked = false;
    }

    /**
     * Its bit pattern is -1L.
     */
    public static UnsignedLong MAX_VALUE = new UnsignedLong("18446744073709551615");
    public static UnsignedLong ZERO = new UnsignedLong(0L);
    public static UnsignedLong ONE = new UnsignedLong(1L);

    /**
     * Casts the argument, so anything other than an UnsignedLong throws ClassCastException.
     */
    public int compareTo(Object arg0)
    {
        return compare((UnsignedLong)arg0);
    }

}
