/*
 * Stores 64 bits in a Long and treats them as an unsigned value. Comparisons flip the sign bit,
 * and divide and remainder handle dividends at or above 2^63 by halving first and then correcting.
 * The parser checks each new digit against per-radix limits that the static block computes with
 * divide and remainder, so those tables must be filled before MaxValue is parsed further down.
 * Overflow checks in the arithmetic run only when checkOverflow is set, and otherwise results wrap
 * modulo 2^64.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.ArithmeticOverflowException;
import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.core.base.shared.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.core.base.shared.impl.formatting.NumberFormatter;
import com.belvovio.signature.internal.core.base.shared.impl.globalization.CultureProvider;

public class UInt64 extends Number implements Comparable
{
	
	private Long value;

	public UInt64(long value)
	{
		this.value = value;
	}

	public UInt64(Long value)
	{
		this.value = value;
	}

	public UInt64(int value)
	{
		this.value = new Long(value);
	}

	public UInt64(String st)
	{
		super();

		// The hex form may end in "L", which is stripped, but decimal text with a trailing "L"
		// fails parsing.
		if (st.startsWith("0x") || st.startsWith("0X"))
		{
			st = st.substring(2);
			if (st.endsWith("L"))
			{
				st = st.substring(0, st.length() - 1);
			}
			value = parseUnsigned(st, 16);
		}
		else
		{
			value = parseUnsigned(st, 10);
		}
	}

	@Override
	public byte byteValue()
	{
		return value.byteValue();
	}

	@Override
	public short shortValue()
	{
		return value.shortValue();
	}

	@Override
	public int intValue()
	{
		return value.intValue();
	}

	@Override
	public long longValue()
	{
		return value.longValue();
	}

	@Override
	public float floatValue()
	{
		return Float.parseFloat(this.toString());
	}

	@Override
	public double doubleValue()
	{
		return Double.parseDouble(this.toString());
	}

	public int compareValue(UInt64 o)
	{
		return UInt64.compareUnsigned(value, o.value);
	}

	private static int compareUnsigned(long x, long y)
	{
		// Flipping the sign bit maps unsigned order onto signed order, e.g. all ones (-1) becomes
		// Long.MAX_VALUE and ranks above 1.
		x = x ^ Long.MIN_VALUE;
		y = y ^ Long.MIN_VALUE;
		return (x < y) ? -1 : ((x == y) ? 0 : 1);
	}

	public boolean equalsValue(UInt64 obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		return this.value.equals(obj.value);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		// Requires the exact runtime type, so instances of a subclass never compare equal here.
		if (ObjectHelper.getType(obj) != TypeHelper.typeOf(UInt64.class))
		{
			return false;
		}
		return equalsValue((UInt64) obj);
	}

	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

	@Override
	public String toString()
	{
		return NumberFormatter.format(null, this, CultureProvider.getNumberCulture());
	}

	private final static long[] radixLimitHigh = new long[37];
	private final static int[] radixLimitLow = new int[37];
	private final static int[] radixMaxDigits = new int[37];

	/**
	 * Index 0 and index 1 stay unused. For radix 10, 2^64−1 gives the limits 1844674407370955161
	 * and 5.
	 */
	static
	{
		for (int i = 2; i <= 36; i++)
		{
			radixLimitHigh[i] = ((Long) divide(new UInt64(0xffffffffffffffffl), new UInt64((long) i)).value).longValue();
			radixLimitLow[i] = ((Long) remainder(new UInt64(0xffffffffffffffffl), new UInt64((long) i)).value).intValue();
			radixMaxDigits[i] = Long.toString(Long.MAX_VALUE, i).length();
		}
	}

	private static boolean exceedsLimit(long acum, int digit, int radix)
	{
		// acum is the value before the next digit is added, and a negative acum is already at
		// least 2^63, so any further digit overflows.
		if (acum >= 0)
		{
			if (acum < radixLimitHigh[radix])
			{
				return false;
			}
			else if (acum > radixLimitHigh[radix])
			{
				return true;
			}
			// At exactly the limit only the last digit decides, e.g. "18446744073709551616" ends
			// with 6, which is greater than 5, and is rejected.
			return digit > radixLimitLow[radix];
		}
		return true;
	}

	public static long parseUnsigned(String s, int radix)
	{
		if (s.length() == 0)
		{
			throw new OverflowException2("empty string");
		}

		// For radix 10, Long.MAX_VALUE has 19 digits, so maxLen is 17.
		int maxLen = radixMaxDigits[radix] - 2;
		long acum = 0;
		for (int i = 0; i < s.length(); i++)
		{
			int digit = digitValue(s.charAt(i), radix);
			if (digit == -1)
			{
				throw new OverflowException2(s);
			}
			// The limit check runs only once enough digits are read to risk overflow: from the
			// 19th digit in radix 10, the 16th in radix 16.
			if (i > maxLen && exceedsLimit(acum, digit, radix))
			{
				throw new OverflowException2("Too large for unsigned long: " + s);
			}
			acum *= radix;
			acum += digit;
		}
		return acum;
	}

	private static int digitValue(char ch, int radix)
	{
		// The cases fall through, so radix 16 also tries the decimal and octal tests before
		// Character.digit. Other radixes go straight to Character.digit, which returns -1 for an
		// invalid char.
		switch (radix)
		{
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
			}
			case 10:
			{
				if (ch >= '0' && ch <= '9')
				{
					return ch - '0';
				}
			}
			case 8:
			{
				if (ch >= '0' && ch <= '7')
				{
					return ch - '0';
				}
			}
		}
		return Character.digit(ch, radix);
	}

	public static UInt64 MaxValue = new UInt64("18446744073709551615");
	public static UInt64 Zero = new UInt64(0L);
	public static UInt64 One = new UInt64(1L);
	/**
	 * When this flag is false, every check gated on it below is skipped.
	 */
	private static boolean checkOverflow = false;

	public static UInt64 increment(UInt64 value)
	{
		// Only MaxValue itself exceeds MaxValue − 1, so this rejects incrementing MaxValue.
		if (checkOverflow && greaterThan(value, UInt64.subtract(UInt64.MaxValue, UInt64.One)))
		{
			throw new ArithmeticOverflowException("Owerflow: op_Increment");
		}
		return new UInt64(value.value + 1);
	}

	public static UInt64 and(UInt64 value1, UInt64 value2)
	{
		return new UInt64(value1.value & value2.value);
	}

	public static UInt64 or(UInt64 value1, UInt64 value2)
	{
		return new UInt64(value1.value | value2.value);
	}

	public static UInt64 xor(UInt64 value1, UInt64 value2)
	{
		return new UInt64(value1.value ^ value2.value);
	}

	public static UInt64 add(UInt64 value1, UInt64 value2)
	{
		UInt64 out = new UInt64(value1.value + value2.value);
		if (checkOverflow)
		{
			// A wrapped sum comes out smaller than either operand, which is how overflow is
			// detected.
			if (greaterThan(value1, UInt64.Zero) && greaterThan(value2, UInt64.Zero))
			{
				if (lessThan(out, value1) || lessThan(out, value2))
				{
					throw new ArithmeticOverflowException("Owerflow: op_Addition");
				}
			}
		}
		return out;
	}

	public static UInt64 subtract(UInt64 value1, UInt64 value2)
	{
		if (checkOverflow)
		{
			if (lessThan(value1, value2))
			{
				throw new ArithmeticOverflowException("Underflow: op_Subtraction");
			}
		}
		return new UInt64(value1.value - value2.value);
	}

	public static UInt64 multiply(UInt64 value1, UInt64 value2)
	{
		// Returning early for a zero operand also keeps the division check below from dividing by
		// zero.
		if ((UInt64.compareUnsigned(value1.value, UInt64.Zero.value) == 0) || (UInt64.compareUnsigned(value2.value, UInt64.Zero.value) == 0))
		{
			return UInt64.Zero;
		}
		long tmp = value1.value * value2.value;
		// Dividing the wrapped product by value2 must give value1 back, e.g. 2^32 × 2^32 wraps to
		// 0, and 0 / 2^32 ≠ 2^32.
		UInt64 t = UInt64.divide(new UInt64(tmp), value2);
		if (checkOverflow)
		{
			if (notEquals(value1, t))
			{
				throw new ArithmeticOverflowException("Owerflow: op_Multiply");
			}
		}
		return new UInt64(tmp);
	}

	public static UInt64 divide(UInt64 dividend, UInt64 divisor)
	{
		if (divisor.equalsValue(UInt64.Zero))
		{
			throw new ArithmeticOverflowException("Division by zero");
		}

		long dividendLong = dividend.value;
		long divisorLong = divisor.value;

		// A divisor of 2^63 or more fits into any dividend at most once, so the quotient is 0 or
		// 1.
		if (divisorLong < 0)
		{
			if (UInt64.compareUnsigned(dividendLong, divisorLong) < 0)
			{
				return UInt64.Zero;
			}
			else
			{
				return UInt64.One;
			}
		}
		if (dividendLong >= 0)
		{
			return new UInt64(dividendLong / divisorLong);
		}

		// Halve the dividend without sign, divide and double, which leaves a remainder below twice
		// the divisor. For example, all ones divided by 10 gives 1844674407370955160 with
		// remainder 15.
		long quotient = ((dividendLong >>> 1) / divisorLong) << 1;
		long remainder = dividendLong - quotient * divisorLong;
		// At most one correction is needed: the remainder 15 is at least 10, so the quotient
		// becomes 1844674407370955161.
		boolean increment = UInt64.compareUnsigned(remainder, divisorLong) >= 0;
		return new UInt64(quotient + (increment ? 1 : 0));
	}

	public static UInt64 remainder(UInt64 dividend, UInt64 divisor)
	{
		if (divisor.equalsValue(UInt64.Zero))
		{
			throw new ArithmeticOverflowException("Division by zero");
		}

		long dividendLong = dividend.value;
		long divisorLong = divisor.value;

		if (divisorLong < 0)
		{
			if (UInt64.compareUnsigned(dividendLong, divisorLong) < 0)
			{
				// A dividend below the divisor is its own remainder.
				return new UInt64(dividendLong);
			}
			else
			{
				// Answer must be unsigned remainder subtract divisor (would be
				// positive value < divisor)
				long remainder = dividendLong - divisorLong;
				return new UInt64(remainder);
			}
		}
		if (dividendLong >= 0)
		{
			return new UInt64(dividendLong % divisorLong);
		}

		// Approximate the quotient and remainder
		long quotient = ((dividendLong >>> 1) / divisorLong) << 1;
		long remainder = dividendLong - quotient * divisorLong;

		// Correct a remainder not less than the divisor by subtracting the divisor
		if (UInt64.compareUnsigned(remainder, divisorLong) >= 0)
		{
			remainder -= divisorLong;
		}

		return new UInt64(remainder);
	}

	public static UInt64 shiftRight(UInt64 u64, int shift)
	{
		// A logical shift fills with zeros. Java uses only the low six bits of shift, so a shift
		// of 64 leaves the value unchanged.
		return new UInt64(u64.value >>> shift);
	}

	public static UInt64 shiftLeft(UInt64 u64, int shift)
	{
		return new UInt64(u64.value << shift);
	}

	public static boolean notEquals(UInt64 value1, UInt64 value2)
	{
		return !value1.value.equals(value2.value);
	}

	public static boolean greaterThan(UInt64 value1, UInt64 value2)
	{
		return UInt64.compareUnsigned(value1.value, value2.value) > 0;
	}

	public static boolean lessThan(UInt64 value1, UInt64 value2)
	{
		return UInt64.compareUnsigned(value1.value, value2.value) < 0;
	}

	@Override
	public int compareTo(Object o)
	{
		// An argument that is not a UInt64 fails the cast with ClassCastException.
		return compareValue((UInt64)o);
	}
}
