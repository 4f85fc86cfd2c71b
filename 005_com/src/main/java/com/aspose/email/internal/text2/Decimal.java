/*
 * A signed decimal number type backed by one BigDecimal, bounded by
 * ±79228162514264337593543950335. Factory methods turn integers, unsigned longs, floats and
 * doubles into values: floats are rounded to 7 significant digits and doubles to 15. add and
 * divide pass their results through fromBigDecimal, which limits the scale before the
 * range-checking constructor runs. Comparisons use BigDecimal ordering, so scale is ignored, and
 * the static wrappers treat null as not comparable. Parsing strips culture-specific symbols
 * according to the style before BigDecimal reads the text. Narrowing conversions check the range
 * and then truncate toward zero.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.internal.globalization.CultureInfo;
import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.system.FormatProvider;
import com.aspose.email.array.Formattable;
import com.aspose.email.array.ValueType;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.DivideByZeroException;
import com.aspose.email.exceptions.InvalidCastException2;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.exceptions.OverflowException2;

import java.math.BigDecimal;
import java.math.BigInteger;

public class Decimal extends ValueType implements Formattable, ValueReader, Comparable
{
    /**
     * MinValue and MaxValue use the string constructor because the BigDecimal constructor compares
     * against MaxValue.value, which is still unassigned while these two fields initialise. The
     * later constants rely on this declaration order.
     */
    public static final Decimal MinValue = new Decimal("-79228162514264337593543950335");
    public static final Decimal MaxValue = new Decimal("79228162514264337593543950335");
    public static final Decimal MinusOne = fromInt(-1);
    public static final Decimal One = fromInt(1);
    public static final Decimal Zero = fromInt(0);
    /**
     * Needs Zero to be assigned first, because divideChecked calls isZero.
     * 79228162514264337593543950335 / 10 divides exactly to 7922816251426433759354395033.5, which
     * fromBigDecimal keeps unchanged (29 digits, scale 1).
     */
    private static Decimal MaxOverTen = divide(MaxValue, fromInt(10));

    /**
     * Starts at zero with scale 0.
     */
    public Decimal()
    {
        value = BigDecimal.ZERO;
    }

    /**
     * Only the range is checked here; scale and precision pass through untouched. Any out-of-range
     * value throws OverflowException2.
     */
    public Decimal(BigDecimal value)
    {
        if (value.compareTo(MaxValue.value) <= 0 && value.compareTo(MinValue.value) >= 0)
        {
            this.value = value;
            return;
        }

        throw new OverflowException2();
    }

    /**
     * No range check, so text beyond MaxValue is accepted. Malformed text raises BigDecimal's
     * NumberFormatException.
     */
    public Decimal(String value)
    {
        this.value = new BigDecimal(value);
    }

    public static Decimal fromInt(int value)
    {
        BigDecimal decValue = new BigDecimal(value);
        if (decValue.scale() > 10)
            decValue = decValue.setScale(10, BigDecimal.ROUND_HALF_UP);
        return new Decimal(decValue);
    }

    public static Decimal fromUnsignedLong(long value)
    {
        // A negative long is read as unsigned by adding 2^64, so -1 becomes 18446744073709551615.
        BigInteger unsigned = BigInteger.valueOf(value);
        if (value < 0)
            unsigned = unsigned.add(BigInteger.ONE.shiftLeft(64));
        BigDecimal decValue = new BigDecimal(unsigned);
        if (decValue.scale() > 10)
            decValue = decValue.setScale(10, BigDecimal.ROUND_HALF_UP);
        return new Decimal(decValue);
    }

    public static Decimal fromLong(long value)
    {
        BigDecimal decValue = new BigDecimal(value);
        if (decValue.scale() > 19)
            decValue = decValue.setScale(19, BigDecimal.ROUND_HALF_UP);
        return new Decimal(decValue);
    }

    public static Decimal fromFloat(float value)
    {
        // NaN, both infinities and magnitudes at or beyond Float.MAX_VALUE throw before any
        // conversion.
        if ((value >= Float.MAX_VALUE)
            || (value < -Float.MAX_VALUE)
            || Float.isNaN(value)
            || FloatHelper.isNegativeInfinity(value)
            || FloatHelper.isPositiveInfinity(value))
            throw new OverflowException2(StringUtil.format(
                "Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue",
                new Object[] { value }));

        // new BigDecimal(float) holds the exact binary value, for example
        // 1.10000002384185791015625 for 1.1f.
        BigDecimal decimal = new BigDecimal(value);
        // A scale above the digit count means the magnitude is under 0.1. Such values are rounded
        // only when they carry more than 29 digits.
        if (decimal.scale() > digitCount(decimal))
        {
            if (digitCount(decimal) > 29)
            {
                // n is the count of integer digits, which is negative when there are leading zeros
                // after the point. A scale of 7 - n keeps 7 significant digits: 0.001234 has n =
                // -2 and gets scale 9.
                int n = digitCount(decimal) - decimal.scale();
                int scale = 7 - n;
                decimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
                // Very small values are cut back to 28 places, which can leave fewer than 7
                // significant digits or zero.
                if (decimal.scale() > 28)
                    decimal = decimal.setScale(28, BigDecimal.ROUND_HALF_UP);
            }
        }
        else if (digitCount(decimal) > 7)
        {
            // For 1.1f the value has 24 digits and scale 23, so n = 1 and the scale becomes 6.
            // This gives 1.100000 before normalize runs.
            int n = digitCount(decimal) - decimal.scale();
            int scale = 7 - n;
            decimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        }
        return normalize(new Decimal(decimal));
    }

    public static Decimal fromDouble(double value)
    {
        if (Double.isNaN(value)
            || DoubleUtil.isNegativeInfinity(value)
            || DoubleUtil.isPositiveInfinity(value)
            || (value > Double.MAX_VALUE)
            || (value < -Double.MAX_VALUE))
            throw new OverflowException2(StringUtil.format(
                "Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue",
                new Object[] { value }));
        // Follows the same path as fromFloat, but keeps 15 significant digits.
        BigDecimal decimal = new BigDecimal(value);
        if (decimal.scale() > digitCount(decimal))
        {
            if (digitCount(decimal) > 29)
            {
                int n = digitCount(decimal) - decimal.scale();
                int scale = 15 - n;
                decimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
                if (decimal.scale() > 28)
                    decimal = decimal.setScale(28, BigDecimal.ROUND_HALF_UP);
            }
        }
        else if (digitCount(decimal) > 15)
        {
            int n = digitCount(decimal) - decimal.scale();
            int scale = 15 - n;
            decimal = decimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        }
        // A double such as 1e30 passes the first guard but still exceeds MaxValue after rounding,
        // so it is rejected here.
        if (decimal.compareTo(MaxValue.value) > 0 || decimal.compareTo(MinValue.value) < 0)
            throw new OverflowException2();
        return normalize(new Decimal(decimal));
    }

    private static int digitCount(BigDecimal decimal)
    {
        // Counts digits of the unscaled value without the minus sign: -12.50 has unscaled value
        // -1250, giving 4.
        BigInteger intValue = decimal.unscaledValue();
        boolean negative = intValue.signum() == -1;
        int numDigits = intValue.toString().length();
        if (negative)
            numDigits--;
        return numDigits;
    }

    // Returns the value as four ints: the unscaled value in three 32-bit parts, then the sign and scale flags.
    public static int[] toBits(Decimal value)
    {
        int[] bits = new int[4];
        boolean isNegative = false;
        boolean s = false;
        // The sign is removed first and stored as a flag, so the byte copy below works on a
        // non-negative magnitude.
        if (Decimal.lessThan(value, Decimal.Zero))
        {
            value = Decimal.negate(value);
            isNegative = true;
        }

        BigDecimal temp = value.value;
        int scale = temp.scale();
        // A negative scale such as 1E+2 is widened exactly to scale 0 (100), so the flag word
        // never holds a negative scale.
        if (scale < 0)
        {
            temp = temp.setScale(0);
            scale = 0;
        }

        // toByteArray gives big-endian two's-complement bytes. They are copied right-aligned into
        // 12 bytes until the source runs out, and the unfilled high bytes stay 0.
        byte[] unscaledArray = temp.unscaledValue().toByteArray();
        byte[] array = new byte[12];
        int unscaledPos = unscaledArray.length - 1;
        for (int i = array.length - 1; i >= 0; i--)
        {
            array[i] = unscaledArray[unscaledPos--];
            if (unscaledPos < 0)
                break;
        }

        byte[] scaleArray = new byte[4];
        // The scale goes in byte 1 and the sign in byte 0 as 0x80. -12.5 gives unscaled byte 0x7D
        // at index 11, scale byte 1 and sign byte -128.
        if (scale > 0)
            scaleArray[1] = (byte)scale;

        if (isNegative)
            scaleArray[0] = -128;

        byte[] hi = new byte[4];
        byte[] lo = new byte[4];
        byte[] mid = new byte[4];
        hi[3] = array[11];
        hi[2] = array[10];
        hi[1] = array[9];
        hi[0] = array[8];

        mid[3] = array[7];
        mid[2] = array[6];
        mid[1] = array[5];
        mid[0] = array[4];

        lo[3] = array[3];
        lo[2] = array[2];
        lo[1] = array[1];
        lo[0] = array[0];

        // bits[0] takes array bytes 8–11, the lowest-order four, while bits[2] takes bytes 0–3.
        bits[0] = com.aspose.email.internal.conversion.BitConverter.bytesToInt32(hi, 0, false);
        bits[1] = com.aspose.email.internal.conversion.BitConverter.bytesToInt32(mid, 0, false);
        bits[2] = com.aspose.email.internal.conversion.BitConverter.bytesToInt32(lo, 0, false);
        bits[3] = com.aspose.email.internal.conversion.BitConverter.bytesToInt32(scaleArray, 0, false);
        return bits;
    }

    // Drops trailing zeros after the decimal separator.
    public static Decimal normalize(Decimal afterFirst)
    {
        BigDecimal newValue = afterFirst.value;
        String lastValue = newValue.toPlainString();
        String r = CultureInfo.getCurrentCulture().getNumberFormat().getNumberDecimalSeparator();
        // Drops one trailing zero per pass while the plain text ends in 0 and contains the
        // culture's decimal separator. Integer text such as 100 keeps its zeros. setScale without
        // a rounding mode is exact here because the dropped digit is 0.
        while (lastValue.endsWith("0") && !(lastValue.indexOf(r) == -1))
        {
            newValue = newValue.setScale(newValue.scale() - 1);
            lastValue = newValue.toPlainString();
        }
        return new Decimal(newValue);
    }

    public boolean isZero()
    {
        return equalsValue(Zero);
    }

    public static Decimal negate(Decimal value)
    {
        return new Decimal(value.value.negate());
    }

    public static Decimal add(Decimal first, Decimal second)
    {
        // Returns null rather than throwing when either operand is null.
        if ((first == null) || (second == null))
            return null;

        return fromBigDecimal(first.value.add(second.value));
    }

    @Override
    public int hashCode()
    {
        // Zero hashes to 0 at any scale, and other values are stripped first. This keeps 1.0 and
        // 1.00 hashing alike, matching the scale-blind equal.
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    public static Decimal plus(Decimal x, Decimal y)
    {
        return add(x, y);
    }

    public static Decimal divide(Decimal first, Decimal second)
    {
        return divideChecked(first, second);
    }

    public static float toFloat(Decimal value)
    {
        return value.value.floatValue();
    }

    public static double toDouble(Decimal value)
    {
        return value.value.doubleValue();
    }

    public static Decimal fromByte(byte value)
    {
        return fromInt(value & 0xFF);
    }

    public static Decimal fromShort(short value)
    {
        return fromInt(value);
    }

    public static Decimal fromInt32(int value)
    {
        return fromInt(value);
    }

    public static Decimal fromInt64(long value)
    {
        return fromLong(value);
    }

    public static Decimal fromSingle(float value)
    {
        return fromFloat(value);
    }

    public static Decimal fromDoubleChecked(double value)
    {
        return fromDouble(value);
    }

    public static boolean notEquals(Decimal first, Decimal second)
    {
        // Because equalsNonNull returns false for null, this returns true whenever either side is
        // null.
        return !equalsNonNull(first, second);
    }

    public static boolean equalsNonNull(Decimal first, Decimal second)
    {
        if ((first == null) || (second == null))
            return false;

        return equal(first, second);
    }

    public static boolean greaterThan(Decimal first, Decimal second)
    {
        // Each ordering helper returns false when either argument is null.
        if ((first == null) || (second == null))
            return false;

        return compare(first, second) > 0;
    }

    public static boolean greaterOrEqual(Decimal first, Decimal second)
    {
        if ((first == null) || (second == null))
            return false;

        return compare(first, second) >= 0;
    }

    public static boolean lessThan(Decimal first, Decimal second)
    {
        if ((first == null) || (second == null))
            return false;

        return compare(first, second) < 0;
    }

    public static boolean lessOrEqual(Decimal first, Decimal second)
    {
        if ((first == null) || (second == null))
            return false;

        return compare(first, second) <= 0;
    }

    public static boolean equal(Decimal first, Decimal second)
    {
        // compare ignores scale, so 1.0 equals 1.00. A null argument reaches compare without a
        // check.
        if (compare(first, second) == 0)
            return true;

        return sameBits(first, second);
    }

    private static boolean sameBits(Decimal x, Decimal y)
    {
        int[] bits = toBits(x);
        int xFlags = bits[3];
        int xHi = bits[2];
        int xLo = bits[1];
        int xMid = bits[0];
        bits = toBits(y);
        return bits[0] == xMid && bits[1] == xLo && bits[2] == xHi && bits[3] == xFlags;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Decimal))
        {
            // Boxed Integer, Long and Double values are converted through Convert and the matching
            // factory before comparison. A Double is therefore compared after fromDouble's
            // 15-digit rounding. Other types are never equal.
            if (obj instanceof Integer)
                return this.equalsValue(Decimal.fromInt(Convert.objectToInt32(obj)));
            if (obj instanceof Long)
                return this.equalsValue(Decimal.fromLong(Convert.objectToInt64(obj)));
            if (obj instanceof Double)
                return this.equalsValue(Decimal.fromDouble(Convert.objectToDouble(obj)));

            return false;
        }

        return Decimal.equal((Decimal)obj, this);
    }

    public static Decimal roundDown(Decimal value)
    {
        // Division by 1 to scale 0 with ROUND_FLOOR rounds toward negative infinity: -2.5 becomes
        // -3.
        return new Decimal(
            value.value.divide(BigDecimal.valueOf(1L), 0, BigDecimal.ROUND_FLOOR));
    }

    public static Decimal truncate(Decimal value)
    {
        // Negative inputs and zero are floored on their negation so they round toward zero: -2.7
        // becomes -(floor 2.7) = -2.
        if (greaterThan(value, Zero))
            return roundDown(value);

        return negate(roundDown(negate(value)));
    }

    public static Decimal divideChecked(Decimal x, Decimal y)
    {
        if ((x == null) || (y == null))
            return null;

        // The zero checks compare numerically, so a divisor of 0.00 also throws.
        if (y.isZero())
            throw new DivideByZeroException();
        if (x.isZero())
            return Zero;

        BigDecimal temp;
        // The quotient is rounded half-up to 28 places: 1/3 gives 0.3333333333333333333333333333.
        temp = x.value.divide(y.value, 28, BigDecimal.ROUND_HALF_UP);
        BigDecimal temp1;

        temp1 = temp.stripTrailingZeros();

        // stripTrailingZeros can produce a negative scale, for example 100/1 becomes 1E+2.
        // Resetting to scale 0 restores 100.
        if (temp1.scale() < 0)
            temp1 = temp1.setScale(0, BigDecimal.ROUND_HALF_UP);
        return fromBigDecimal(temp1);
    }

    public static int compare(Decimal x, Decimal y)
    {
        return x.value.compareTo(y.value);
    }

    public int compareValue(Decimal value)
    {
        return compare(this, value);
    }

    public boolean equalsValue(Decimal value)
    {
        return equal(value, this);
    }

    public static Decimal parse(String s)
    {
        // Style 111 is the default used by parse and parseWithProvider. It takes the parentheses
        // and group-separator branch below.
        return parseWithStyle(s, 111, null);
    }

    public static Decimal parseWithProvider(String s, FormatProvider provider)
    {
        return parseWithStyle(s, 111, provider);
    }

    public static Decimal parseWithStyle(String s, int style, FormatProvider provider)
    {
        if (s == null)
            throw new ArgumentNullException2("s");
        // Bit 0x200 is refused outright, so hexadecimal text never reaches tryParse.
        if ((style & 0x200) != 0)
            throw new ArgumentException2("Decimal.TryParse does not accept AllowHexSpecifier", "style");

        // A one-element array carries the result out of tryParse.
        Decimal[] ret = new Decimal[] { null };
        tryParse(s, style, provider, ret, true);

        return ret[0];
    }

    static boolean tryParse(String s, int style, FormatProvider provider, Decimal[] zero, boolean throwError)
    {
        NumberFormatInfo info;
        if (provider == null)
            info = NumberFormatInfo.getCurrentInfo();
        else
            info = NumberFormatInfo.getInstance(provider);

        // NUL characters are removed before trimming, so they cannot hide surrounding whitespace.
        if (StringUtil.containsString(s, "\0"))
            s = StringUtil.replaceString(s, "\0", "");

        s = StringUtil.trim(s);
        // Strips group separators, currency symbols and parentheses depending on the number style.
        switch (style)
        {
            // Only the exact style values 7, 167, 111 and 383 get this cleanup. Any other style
            // goes straight to the separator handling.
            case 7:
            case 167:
                int index1 = StringUtil.indexOfOrdinalIgnoreCase(s, info.getNumberGroupSeparator());
                if (index1 != -1)
                {
                    s = StringUtil.replaceString(s, info.getNumberGroupSeparator(), "");
                }
                break;
            case 111:
                // Text wrapped in parentheses is rewritten with the culture's negative sign in
                // front, so BigDecimal reads it as negative.
                if (s.startsWith("(") && s.endsWith(")"))
                {
                    String sub = StringUtil.substring(s, 1, s.length() - 2);
                    sub = StringUtil.trim(sub);
                    s = info.getNegativeSign() + sub;
                }

                int index2 = StringUtil.indexOfOrdinalIgnoreCase(s, info.getNumberGroupSeparator());
                // Group separators are removed only when they differ from the decimal separator;
                // otherwise removing them would also remove the decimal point.
                if (index2 != -1 && info.getNumberGroupSeparator() != info.getNumberDecimalSeparator())
                {
                    s = StringUtil.replaceString(s, info.getNumberGroupSeparator(), "");
                }
                break;
            case 383:
                // The currency symbol is removed before the parentheses and group-separator steps
                // so that those steps see only the number.
                int index3 = StringUtil.indexOfOrdinalIgnoreCase(s, info.getCurrencySymbol());
                if (index3 != -1)
                {
                    s = StringUtil.replaceString(s, info.getCurrencySymbol(), "");
                    s = StringUtil.trim(s);
                }

                if (s.startsWith("(") && s.endsWith(")"))
                {
                    String sub = StringUtil.substring(s, 1, s.length() - 2);
                    sub = StringUtil.trim(sub);
                    s = info.getNegativeSign() + sub;
                }

                int index4 = StringUtil.indexOfOrdinalIgnoreCase(s, info.getNumberGroupSeparator());
                if (index4 != -1)
                {
                    s = StringUtil.replaceString(s, info.getNumberGroupSeparator(), "");
                }
                break;
        }

        BigDecimal temp;
        try
        {
            String decSeparator = null;
            // With bit 0x20 clear, any decimal separator makes the text invalid. Bit 0x100 picks
            // the currency separator over the number separator.
            if ((style & 0x20) == 0)
            {
                if ((style & 0x100) != 0)
                    decSeparator = info.getCurrencyDecimalSeparator();
                else
                    decSeparator = info.getNumberDecimalSeparator();

                if (StringUtil.containsString(s, decSeparator))
                    throw new InvalidFormatException();
            }
            else
            {
                if ((style & 0x100) != 0)
                    decSeparator = info.getCurrencyDecimalSeparator();
                else
                    decSeparator = info.getNumberDecimalSeparator();
                // BigDecimal only reads "." as the point, so the culture's separator is swapped
                // for it.
                if (StringUtil.indexOfOrdinalIgnoreCase(s, decSeparator) != -1)
                    s = StringUtil.replaceString(s, decSeparator, ".");
            }
            temp = new BigDecimal(s);
            // Values outside MaxValue and MinValue throw OverflowException2 instead of being
            // clamped.
            if (temp.compareTo(MaxValue.value) > 0 || temp.compareTo(MinValue.value) < 0)
                throw new OverflowException2();
            zero[0] = fromBigDecimal(temp);
            return true;
        }
        catch (NumberFormatException e)
        {
            // BigDecimal's NumberFormatException is turned into InvalidFormatException, keeping
            // its message.
            throw new InvalidFormatException(e.getMessage());
        }
    }

    public static byte toByte(Decimal value)
    {
        // The range is 0 to 255 before truncation. 200.7 truncates to 200 and is returned as the
        // byte 0xC8, which Java reads as -56.
        if (greaterThan(value, fromInt(255)) || lessThan(value, Zero))
            throw new OverflowException2("Value is greater than Byte.MaxValue or less than Byte.MinValue");

        return (byte)(truncate(value).value.byteValue() & 0xFF);
    }



    public static int toUInt16(Decimal value)
    {
        if (greaterThan(value, fromInt(65535)) || lessThan(value, Decimal.fromInt(0)))
            throw new OverflowException2("Value is greater than UInt16.MaxValue or less than UInt16.MinValue");

        // Masking the short recovers the unsigned value: 65535 has shortValue -1, and -1 & 0xFFFF
        // is 65535.
        return truncate(value).value.shortValue() & 0xFFFF;
    }

    public static int toInt32(Decimal value)
    {
        if (greaterThan(value, fromInt(Integer.MAX_VALUE)) || lessThan(value, fromInt(Integer.MIN_VALUE)))
            throw new OverflowException2("Value is greater than Int32.MaxValue or less than Int32.MinValue");

        return truncate(value).value.intValue();
    }

    public static long toUInt32(Decimal value)
    {
        if (greaterThan(value, fromUnsignedLong(4294967295L)) || lessThan(value, fromUnsignedLong(0L)))
            throw new OverflowException2("Value is greater than Int32.MaxValue or less than Int32.MinValue");

        // The mask turns intValue -1 for 4294967295 back into 4294967295.
        return truncate(value).value.intValue() & 0xFFFFFFFFL;
    }

    public static long toInt64(Decimal value)
    {
        if (greaterThan(value, fromLong(Long.MAX_VALUE)) || lessThan(value, fromLong(Long.MIN_VALUE)))
            throw new OverflowException2("Value is greater than Int64.MaxValue or less than Int64.MinValue");

        return truncate(value).value.longValue();
    }

    @Override
    public boolean readBoolean(FormatProvider provider)
    {
        return Convert.decimalToBoolean(this);
    }

    @Override
    public byte readByte(FormatProvider provider)
    {
        return Convert.decimalToByte(this);
    }

    @Override
    public char readChar(FormatProvider provider)
    {
        // Reading a decimal as a char is always refused.
        throw new InvalidCastException2();
    }

    @Override
    public Decimal readObject(FormatProvider provider)
    {
        return this;
    }

    @Override
    public double readDouble(FormatProvider provider)
    {
        return Convert.decimalToDouble(this);
    }

    @Override
    public short readShort(FormatProvider provider)
    {
        return Convert.decimalToInt16(this);
    }

    @Override
    public int readInt(FormatProvider provider)
    {
        return Convert.decimalToInt32(this);
    }

    @Override
    public long readLong(FormatProvider provider)
    {
        return Convert.decimalToInt64(this);
    }

    @Override
    public float readFloat(FormatProvider provider)
    {
        return Convert.decimalToSingle(this);
    }

    @Override
    public String formatWith(String format, FormatProvider provider)
    {
        // All text output, including toString's "G" with a null provider, is produced by
        // NumberFormatter.
        return NumberFormatter.formatDecimal(format, this, provider);
    }

    @Override
    public String toString()
    {
        return formatWith("G", null);
    }

    public String formatGeneral(FormatProvider provider)
    {
        return formatWith("G", provider);
    }

    public void copyTo(Decimal target)
    {
        // Shares the BigDecimal reference, which is safe to share because BigDecimal is immutable.
        // The target's previous value is replaced.
        target.value = this.value;
    }

    public Decimal copy()
    {
        Decimal instance = new Decimal();

        this.copyTo(instance);
        return instance;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    /**
     * The only instance state. copyTo is the one place that reassigns it after construction.
     */
    private BigDecimal value;

    // Limits the scale so the value fits in 29 significant digits.
    public static Decimal fromBigDecimal(BigDecimal newValue)
    {
        if (newValue == null)
        {
            return new Decimal();
        }

        // Values with more than 29 digits are rounded to 29: 31 digits at scale 10 get scale 29 -
        // 21 = 8. Otherwise the scale is capped at 28. The result still passes the constructor's
        // range check.
        int digitCount = digitCount(newValue);
        if ((digitCount > 0) && (digitCount != newValue.scale()))
        {
            if ((digitCount > 29) && (newValue.scale() >= (digitCount - 29)))
            {
                newValue = newValue.setScale(29 - (digitCount - newValue.scale()), BigDecimal.ROUND_HALF_UP);
            }
            else if (newValue.scale() > 28)
                newValue = newValue.setScale(28, BigDecimal.ROUND_HALF_UP);
        }
        else
        {
            // When the digit count equals the scale, as with 0.5 (one digit, scale 1), the value
            // is padded to 28 places.
            newValue = newValue.setScale(28, BigDecimal.ROUND_HALF_UP);
        }

        return new Decimal(newValue);
    }

    @Override
    public int compareTo(Object obj)
    {
        // A non-Decimal argument fails the cast with ClassCastException.
        return compareValue((Decimal)obj);
    }
}
