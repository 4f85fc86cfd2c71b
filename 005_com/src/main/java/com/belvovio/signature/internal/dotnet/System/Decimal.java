/*
 * Emulates a fixed-range decimal number on top of BigDecimal, bounded by MinValue and MaxValue.
 * Conversions from integers and floating-point values go through the range-checking BigDecimal
 * constructor, and most arithmetic results first pass through fromBigDecimal, which trims the
 * scale to about 28 or 29 digits. The static comparison helpers answer false when either side is
 * null, while compare itself dereferences both arguments. toBits exposes the value as four ints
 * for magnitude, scale and sign. Parsing rewrites culture-formatted text into BigDecimal syntax,
 * and the read methods hand conversion to Convert.
 */
package com.belvovio.signature.internal.dotnet.System;

import java.math.BigDecimal;
import java.math.BigInteger;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.DivideByZeroException;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidCastException2;
import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.impl.collections.ArrayEnumeratorBase;
import com.belvovio.signature.internal.parsing.BitConverterCore;
import com.belvovio.signature.internal.compat.dotnet.runtime.impl.parsing.NumberFormatter;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.compat.dotnet.runtime.impl.globalization.NumberFormatInfo;

public class Decimal extends ArrayEnumeratorBase implements IFormattable, PrimitiveReader, Comparable {

    /**
     * Largest scale kept by division and by the trimming in fromBigDecimal and the floating-point
     * conversions.
     */
    private static final int DEFAULT_PRECISION = 28;
    /**
     * MinValue and MaxValue use the String constructor, which does no range check, because the
     * BigDecimal constructor reads these two fields. They must stay declared before every other
     * constant, or fromInt would read a null bound during class initialisation.
     */
    public static final Decimal MinValue = new Decimal("-79228162514264337593543950335");
    public static final Decimal MaxValue = new Decimal("79228162514264337593543950335");
    public static final Decimal NegativeOne = fromInt(-1);
    public static final Decimal One = fromInt(1);
    public static final Decimal Zero = fromInt(0);
    /**
     * Reassigned, never changed in place, by increment, roundTo and copyTo; the BigDecimal itself
     * is immutable.
     */
    private BigDecimal value;

    /**
     * Initialised after MaxValue, so the division sees a finished bound; it holds MaxValue / 10.
     */
    private static Decimal Step =
         Decimal.dividedBy(Decimal.MaxValue, Decimal.fromInt(10));

    /**
     * Decimal Constructor
     */
    public Decimal() {
        this.value = BigDecimal.ZERO;
    }

    /**
     * Rejects anything outside [MinValue, MaxValue] with OverflowException2, whatever its scale.
     */
    public Decimal(BigDecimal value) {
        if (value.compareTo(MaxValue.value) > 0 || value.compareTo(MinValue.value) < 0) {
            throw new OverflowException2();
        } else {
            this.value = value;
        }
    }

    /**
     * Takes any BigDecimal literal without a range check; NumberFormatException from BigDecimal
     * propagates on bad text.
     */
    public Decimal(String value) {
        this.value = new BigDecimal(value);
    }

    public static Decimal fromInt(int number) {
        BigDecimal bigDecimal = new BigDecimal(number);
        if (bigDecimal.scale() > 10) {
            bigDecimal = bigDecimal.setScale(10, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bigDecimal);
    }

    public static Decimal fromUInt32(long number) {
        BigDecimal bigDecimal = new BigDecimal(number & ~0L);
        if (bigDecimal.scale() > 10) {
            bigDecimal = bigDecimal.setScale(10, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bigDecimal);
    }

    public static Decimal fromInt64(long number) {
        BigDecimal bigDecimal = new BigDecimal(number);
        if (bigDecimal.scale() > 19) {
            bigDecimal = bigDecimal.setScale(19, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bigDecimal);
    }

    /**
     * number holds the unsigned 64-bit value, so a negative long stands for a value above
     * Long.MAX_VALUE.
     */
    public static Decimal fromUInt64(long number) {
        // Reinterprets the bits as unsigned: for example -1 becomes -1 + 2^64 =
        // 18446744073709551615.
        BigInteger unsigned = BigInteger.valueOf(number);
        if (number < 0) {
            unsigned = unsigned.add(BigInteger.ONE.shiftLeft(64));
        }
        BigDecimal bigDecimal = new BigDecimal(unsigned);
        if (bigDecimal.scale() > 20) {
            bigDecimal = bigDecimal.setScale(20, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bigDecimal);
    }

    /**
     * Rejects NaN, both infinities and any magnitude at or above Float.MAX_VALUE; finite values
     * beyond MaxValue are rejected later by the constructor.
     */
    public static Decimal fromSingle(float number) {
        if (number >= Float.MAX_VALUE || number < -Float.MAX_VALUE || Float.isNaN(number)
             || FloatUtil.isNegativeInfinity(number) || FloatUtil.isPositiveInfinity(number)) {
            throw new OverflowException2(StringUtils.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", number));
        }

        // The BigDecimal holds the exact binary expansion of the float, which the steps below cut
        // to about seven significant digits.
        BigDecimal bigDecimal = new BigDecimal(number);

        // Scale above the digit count means the value is below 0.1 with leading fractional zeros.
        // In that case only expansions longer than 29 digits are cut, to seven significant digits,
        // and the scale is then capped at 28.
        if (bigDecimal.scale() > digitCount(bigDecimal)) {
            if (digitCount(bigDecimal) > 29) {

                bigDecimal = bigDecimal.setScale(7 - (digitCount(bigDecimal) - bigDecimal.scale()), BigDecimal.ROUND_HALF_UP);

                if (bigDecimal.scale() > DEFAULT_PRECISION) {
                    bigDecimal = bigDecimal.setScale(DEFAULT_PRECISION, BigDecimal.ROUND_HALF_UP);
                }
            }
        } else if (digitCount(bigDecimal) > 7) {
            // New scale = 7 minus the integer digits. For example, 0.1f expands to 27 digits with
            // scale 27, is cut to 0.1000000, and normalize then gives 0.1.
            bigDecimal = bigDecimal.setScale(7 - (digitCount(bigDecimal) - bigDecimal.scale()), BigDecimal.ROUND_HALF_UP);
        }
        return normalize(new Decimal(bigDecimal));
    }

    /**
     * Same scheme as fromSingle but keeps 15 significant digits. For example, 0.1 expands to 55
     * digits with scale 55 and becomes 0.100000000000000 before normalize; a value such as 1e-20
     * needs scale 34 and is capped at 28.
     */
    public static Decimal fromDouble(double number) {
        if (Double.isNaN(number) || DoubleUtil.isNegativeInfinity(number) || DoubleUtil.isPositiveInfinity(number) || number > Double.MAX_VALUE || number < -Double.MAX_VALUE) {
            throw new OverflowException2(StringUtils.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", number));
        }
        BigDecimal bigDecimal = new BigDecimal(number);

        if (bigDecimal.scale() > digitCount(bigDecimal)) {
            if (digitCount(bigDecimal) > 29) {

                bigDecimal = bigDecimal.setScale(15 - (digitCount(bigDecimal) - bigDecimal.scale()), BigDecimal.ROUND_HALF_UP);

                if (bigDecimal.scale() > DEFAULT_PRECISION) {
                    bigDecimal = bigDecimal.setScale(DEFAULT_PRECISION, BigDecimal.ROUND_HALF_UP);
                }
            }
        } else if (digitCount(bigDecimal) > 15) {
            bigDecimal = bigDecimal.setScale(15 - (digitCount(bigDecimal) - bigDecimal.scale()), BigDecimal.ROUND_HALF_UP);
        }

        // Explicit range check, so doubles beyond the decimal range throw before normalize runs.
        if (bigDecimal.compareTo(MaxValue.value) > 0 || bigDecimal.compareTo(MinValue.value) < 0) {
            throw new OverflowException2();
        }
        return normalize(new Decimal(bigDecimal));
    }

    /**
     * Counts the digits of the unscaled value without its sign; zero counts as one digit.
     */
    private static int digitCount(BigDecimal bigDecimal) {

        BigInteger vl = bigDecimal.unscaledValue();
        boolean negative = vl.signum() == -1;
        int cnt = vl.toString().length();
        if (negative) {
            cnt = cnt - 1;
        }
        return cnt;
    }

    /**
     * Returns {low, middle, high, flags}. The three words are the 96 low-order bits of the
     * absolute unscaled value, and flags carries the scale in byte 1 and 0x80 in byte 0 for
     * negatives.
     */
    public static int[] toBits(final Decimal d) {

        int[] resInts = new int[4];

        Decimal decimal_ = d;
        boolean sign = false;
        if (Decimal.lessThan(d, Decimal.Zero)) {
            sign = true;
            decimal_ = Decimal.negate(d);
        }

        BigDecimal bigDecimal = decimal_.value;
        int scale = bigDecimal.scale();

        // A negative scale, as in 1E+3, is expanded to scale 0 so the unscaled integer carries the
        // whole magnitude.
        if (scale < 0) {
            bigDecimal = bigDecimal.setScale(0);
            scale = 0;
        }

        byte[] u12 = new byte[12];
        // toByteArray is big-endian two's complement, so the copy below right-aligns it into u12.
        // Bytes beyond the low 12 are dropped, and missing high bytes stay zero.
        byte[] ibi = bigDecimal.unscaledValue().toByteArray();

        int i = ibi.length - 1;
        for (int j = u12.length - 1; j >= 0; j--) {
            u12[j] = ibi[i--];
            if (i < 0) {
                break;
            }
        }
        byte[] flag = new byte[4];

        // A scale of 0 leaves byte 1 zero, so a positive integer yields flags of 0.
        if (scale > 0) {
            flag[1] = (byte) scale;
        }

        if (sign) {
            flag[0] = (byte) 0x80;
        }
        byte[] m1 = new byte[4];
        byte[] m2 = new byte[4];
        byte[] m3 = new byte[4];

        // u12[8..11] are the least significant bytes and go into resInts[0]; u12[0..3] go into
        // resInts[2].
        m1[3] = u12[11];
        m1[2] = u12[10];
        m1[1] = u12[9];
        m1[0] = u12[8];

        m2[3] = u12[7];
        m2[2] = u12[6];
        m2[1] = u12[5];
        m2[0] = u12[4];

        m3[3] = u12[3];
        m3[2] = u12[2];
        m3[1] = u12[1];
        m3[0] = u12[0];

        resInts[0] = BitConverterCore.toInt32(m1, 0, false);
        resInts[1] = BitConverterCore.toInt32(m2, 0, false);
        resInts[2] = BitConverterCore.toInt32(m3, 0, false);
        resInts[3] = BitConverterCore.toInt32(flag, 0, false);

        return resInts;
    }

    /**
     * Removes trailing fractional zeros one at a time. For example, 2.500 becomes 2.50 and then
     * 2.5, and 10.0 becomes 10, after which the separator is gone and the loop stops.
     */
    public static Decimal normalize(final Decimal d) {
        BigDecimal bigDecimal = d.value;
        String s = bigDecimal.toPlainString();

        // The separator comes from the current culture, while toPlainString writes its own fixed
        // format, so the loop runs only when that separator appears in the plain string.
        String decimalSeparator = Culture.getCurrent().getNumberFormat().getDecimalSeparator();

        while (s.endsWith("0") && s.indexOf(decimalSeparator) != -1) {
            // setScale without a rounding mode is exact here because only a trailing zero is
            // dropped.
            bigDecimal = bigDecimal.setScale(bigDecimal.scale() - 1);
            s = bigDecimal.toPlainString();
        }


        Decimal result = new Decimal(bigDecimal);

        return result;
    }

    public boolean isZero() {
        return equalsDecimal(Decimal.Zero);
    }

    public static Decimal negate(final Decimal d) {
        return new Decimal(d.value.negate());
    }

    public static Decimal add(final Decimal d1, final Decimal d2) {
        if (d1 == null || d2 == null)
            return null;
        else
            return fromBigDecimal(d1.value.add(d2.value));
    }

    public static Decimal subtract(final Decimal d1, final Decimal d2) {
        if (d1 == null || d2 == null)
            return null;
        else
            return fromBigDecimal(d1.value.subtract(d2.value));
    }

    @Override
    public int hashCode() {
        // Zero maps to 0 and other values drop trailing zeros, so 1.5 and 1.50 hash alike,
        // matching equals, which compares numerically.
        return this.value.signum() == 0 ? 0 : this.value.stripTrailingZeros().hashCode();
    }

    public static Decimal plus(final Decimal d1, final Decimal d2) {
        return Decimal.add(d1, d2);
    }

    /**
     * Changes the argument itself, then returns a separate Decimal holding the same new value.
     */
    public static Decimal increment(Decimal d) {
        d.value = fromBigDecimal(d.value.add(BigDecimal.ONE)).value;
        return d.copy();
    }

    public static Decimal minus(final Decimal d1, final Decimal d2) {
        return Decimal.subtract(d1, d2);
    }

    public static Decimal times(final Decimal d1, final Decimal d2) {
        return Decimal.multiply(d1, d2);
    }

    public static Decimal dividedBy(final Decimal d1, final Decimal d2) {
        return Decimal.divide(d1, d2);
    }

    private static long toLong(final Decimal d) {
        return d.value.longValue();
    }

    /**
     * Accepts [0, 65535]; longValue then drops any fraction, so 65.9 gives 'A'.
     */
    public static char toChar(final Decimal d) {
        if (Decimal.greaterThan(d, Decimal.fromInt(65535))
             || Decimal.lessThan(d, Decimal.fromInt64(0))) {
            throw new OverflowException2("Value was either too large or too small for an Char.");
        }
        return (char) (int) toLong(d);
    }

    public static float toFloat(final Decimal d) {
        return d.value.floatValue();
    }

    public static double toDouble(final Decimal d) {
        return d.value.doubleValue();
    }

    public static Decimal fromByte(final byte b) {
        return Decimal.fromInt(b & 0xff);
    }

    public static Decimal fromSByte(final byte b) {
        return Decimal.fromInt((int) b);
    }

    public static Decimal fromInt16(final short s) {
        return Decimal.fromInt((int) s);
    }

    public static Decimal fromUInt16(final int i) {
        return Decimal.fromInt(i & 0xffff);
    }

    public static Decimal fromChar(final char c) {
        return Decimal.fromInt((int) c);
    }

    public static Decimal fromInt32(final int i) {
        return Decimal.fromInt(i);
    }

    public static Decimal fromInt64Unchecked(final long l) {
        return fromUInt32(l);
    }

    public static Decimal fromInt64Checked(final long l) {
        return fromInt64(l);
    }

    public static Decimal fromUInt64Unchecked(final long l) {
        return fromUInt64(l);
    }

    public static Decimal fromSingleChecked(final float f) {
        return fromSingle(f);
    }

    public static Decimal fromDoubleChecked(final double d) {
        return fromDouble(d);
    }

    /**
     * Because equalsOp is false when either side is null, notEquals is true whenever an operand is
     * null.
     */
    public static boolean notEquals(final Decimal d1, final Decimal d2) {
        return !Decimal.equalsOp(d1, d2);
    }

    public static boolean equalsOp(final Decimal d1, final Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        } else {
            return Decimal.valueEquals(d1, d2);
        }
    }

    public static boolean greaterThan(final Decimal d1, final Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        } else {
            return Decimal.compare(d1, d2) > 0;
        }
    }

    public static boolean greaterOrEqual(final Decimal d1, final Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        } else {
            return Decimal.compare(d1, d2) >= 0;
        }
    }

    public static boolean lessThan(final Decimal d1, final Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        } else {
            return Decimal.compare(d1, d2) < 0;
        }
    }

    public static boolean lessOrEqual(final Decimal d1, final Decimal d2) {
        if (d1 == null || d2 == null) {
            return false;
        } else {
            return Decimal.compare(d1, d2) <= 0;
        }
    }

    /**
     * True when compare finds the numbers equal regardless of scale, so 1.5 equals 1.50; otherwise
     * the four toBits words are compared.
     */
    public static boolean valueEquals(final Decimal d1, final Decimal d2) {
        return Decimal.compare(d1, d2) == 0 || sameParts(d1, d2);
    }

    private static boolean sameParts(final Decimal d1, final Decimal d2) {
        int[] thisBits = Decimal.toBits(d1);
        int[] thatBits = Decimal.toBits(d2);

        return thisBits[0] == thatBits[0] && thisBits[1] == thatBits[1]
             && thisBits[2] == thatBits[2] && thisBits[3] == thatBits[3];
    }

    @Override
    public boolean equals(Object obj) {
        // Integer, Long and Double are converted before comparing. For a Double, fromDouble throws
        // OverflowException2 on NaN, infinity or out-of-range values instead of returning false.
        if (!(obj instanceof Decimal)) {
            if (obj instanceof Integer)
            {
                return this.equalsDecimal(Decimal.fromInt(Convert.toInt32Default(obj)));
            }
            if (obj instanceof Long)
            {
                return this.equalsDecimal(Decimal.fromInt64(Convert.toInt64Default(obj)));
            }
            if (obj instanceof Double)
            {
                return this.equalsDecimal(Decimal.fromDouble(Convert.toDoubleDefault(obj)));
            }
            return false;
        }
        return Decimal.valueEquals((Decimal) obj, this);
    }

    static public Decimal truncate(final Decimal d) {
        // Scale 0 with ROUND_FLOOR gives the floor, so -2.5 becomes -3.
        return new Decimal(d.value.divide(BigDecimal.valueOf(1), 0, BigDecimal.ROUND_FLOOR));
    }

    /**
     * Named round but truncates toward zero: 2.7 gives 2, and -2.5 gives -(floor 2.5) = -2. Zero
     * takes the negative branch and stays zero.
     */
    public static Decimal round(Decimal d) {
        return Decimal.greaterThan(d, Decimal.Zero)
             ? Decimal.truncate(d) : Decimal.negate(Decimal.truncate(Decimal.negate(d)));
    }

    /**
     * rounding must be 0 or 1 and decimals must lie in 0..28; negatives are handled by rounding
     * the magnitude and restoring the sign at the end.
     */
    public static Decimal roundTo(Decimal d, final int decimals, final short rounding) {
        if (rounding != 0 && rounding != 1) {
            throw new ArgumentException2(StringUtils.concat("The value '",
                 EnumUtils.getName(MidpointRounding.class, rounding), "' is not valid for this usage of the type MidpointRounding."), "mode");
        }
        if (decimals < 0 || decimals > 28) {
            throw new ArgumentOutOfRangeException2("decimals", "[0,28]");
        }
        int signDigits = (d.value.signum() < 0) ? 1 : 0;
        if (signDigits != 0)
        {
            d = Decimal.negate(d);
        }
        // 10^decimals, e.g. 100 for two decimals.
        Decimal powerAddedValue = Decimal.fromDouble(MathUtils.pow(10.0, decimals));
        // For the non-negative value here, truncate gives the integer part.
        Decimal prefax = truncate(d);
        // The fraction is scaled to 28 digits and then divided by 10^(28 - decimals). For 2.345
        // with two decimals this gives 0.345 * 10^28 / 10^26 = 34.5. That value is rounded by
        // roundDecimalMode in the given mode, divided by 100 and added back to 2.
        Decimal result = Decimal.plus(prefax,
             Decimal.divide(MathUtils.roundDecimalMode(
                          Decimal.divide(truncate(Decimal.multiply(Decimal.minus(d, prefax), new Decimal("10000000000000000000000000000"))),
                               Decimal.dividedBy(
                                    new Decimal("10000000000000000000000000000"),
                                    powerAddedValue
                               )
                          ), rounding), powerAddedValue)
        );

        // The final setScale pads or trims to exactly decimals places, using HALF_UP for mode 1
        // and HALF_EVEN otherwise.
        int roundingMode = rounding == 1 ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_HALF_EVEN;

        result.value = result.value.setScale(decimals, roundingMode);
        return signDigits != 0 ? Decimal.negate(result) : result;
    }

    /**
     * Null in either operand yields null; a zero operand returns the shared Zero constant.
     */
    public static Decimal multiply(final Decimal d1, final Decimal d2) {
        if (d1 == null || d2 == null)
            return null;
        else if (d1.isZero() || d2.isZero())
            return Decimal.Zero;
        else {
            // Stripping can leave a negative scale: 25 * 40 gives 1E+3, which is reset to scale 0
            // (1000) before fromBigDecimal.
            BigDecimal r = d1.value.multiply(d2.value).stripTrailingZeros();
            if (r.scale() < 0)
                r = r.setScale(0, BigDecimal.ROUND_HALF_UP);
            return fromBigDecimal(r);
        }
    }

    /**
     * Null yields null and a zero divisor throws DivideByZeroException before the zero-dividend
     * shortcut.
     */
    public static Decimal divide(final Decimal d1, final Decimal d2) {
        if (d1 == null || d2 == null)
            return null;
        else if (d2.isZero()) {
            throw new DivideByZeroException();
        }
        else if (d1.isZero())
            return Decimal.Zero;
        else {
            // The quotient has 28 fractional digits rounded half up; 1 / 3 gives 28 threes, and 2
            // / 4 strips to 0.5.
            BigDecimal r = d1.value.divide(d2.value, DEFAULT_PRECISION, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            if (r.scale() < 0)
                r = r.setScale(0, BigDecimal.ROUND_HALF_UP);
            return fromBigDecimal(r);
        }
    }

    /**
     * Numeric order ignoring scale; a null argument causes NullPointerException.
     */
    public static int compare(final Decimal d1, final Decimal d2) {
        return d1.value.compareTo(d2.value);
    }

    public int compareToDecimal(final Decimal d) {
        return Decimal.compare(this, d);
    }

    public boolean equalsDecimal(final Decimal obj) {
        return Decimal.valueEquals(obj, this);
    }

    public static Decimal parse(final String s) {
        return parseStyle(s, 111, null);
    }

    public static Decimal parse(final String s, final FormatProvider provider) {
        return parseStyle(s, 111, provider);
    }

    /**
     * Null text and the 512 style bit are rejected before parsing; otherwise tryParse either
     * stores the result or throws.
     */
    public static Decimal parseStyle(final String s, final int style, final FormatProvider provider) {
        Decimal[] result;
        if (s == null) {
            throw new ArgumentNullException2("s");
        }
        if ((style & 512) != 0) {
            throw new ArgumentException2("Decimal.TryParse does not accept AllowHexSpecifier", "style");
        }
        result = new Decimal[]{null};

        tryParse(s, style, provider, result, true);

        return result[0];
    }

    /**
     * Returns true or throws: FormatException2 for bad text and OverflowException2 outside
     * MinValue..MaxValue. The value goes into result[0] through fromBigDecimal, and the separators
     * come from the provider or, for null, the invariant culture.
     */
    static boolean tryParse(final String s, int style, final FormatProvider provider, Decimal[] result, boolean throwOnError) {

        NumberFormatInfo formatInfo = provider == null
             ? NumberFormatInfo.getInvariantInfo()
             : NumberFormatInfo.getInstance(provider);

        String parseStr = s;

        // NUL characters are removed and the text trimmed before any style rule looks at it.
        if (StringUtils.contains(parseStr, "\0")) {
            parseStr = StringUtils.replaceString(parseStr, "\0", "");
        }

        parseStr = StringUtils.trim(parseStr);

        // Only styles 7, 111, 167 and 383 get preprocessing; any other style goes straight to the
        // separator check.
        switch (style) {
            case 7:
            case 167:
                if (StringUtils.indexOfString(parseStr, formatInfo.getGroupSeparator()) != -1)
                    parseStr = StringUtils.replaceString(parseStr, formatInfo.getGroupSeparator(), "");
                break;
            case 111:
                // Parentheses around the number turn into a leading negative sign.
                if (parseStr.startsWith("(") && parseStr.endsWith(")")) {
                    String t = StringUtils.substring(parseStr, 1, parseStr.length() - 2);
                    t = StringUtils.trim(t);
                    parseStr = formatInfo.getNegativeSign() + t;
                }
                if (StringUtils.indexOfString(parseStr, formatInfo.getGroupSeparator()) != -1)
                    if (formatInfo.getGroupSeparator() != formatInfo.getDecimalSeparator())
                        parseStr = StringUtils.replaceString(parseStr, formatInfo.getGroupSeparator(), "");
                break;
            case 383:
                // The currency symbol is removed before the parentheses and group-separator rules.
                if (StringUtils.indexOfString(parseStr, formatInfo.getCurrencySymbol()) != -1)
                    parseStr = StringUtils.trim(StringUtils.replaceString(parseStr, formatInfo.getCurrencySymbol(), ""));
                if (parseStr.startsWith("(") && parseStr.endsWith(")")) {
                    String t = StringUtils.substring(parseStr, 1, parseStr.length() - 2);
                    t = StringUtils.trim(t);
                    parseStr = formatInfo.getNegativeSign() + t;
                }
                if (StringUtils.indexOfString(parseStr, formatInfo.getGroupSeparator()) != -1)
                    parseStr = StringUtils.replaceString(parseStr, formatInfo.getGroupSeparator(), "");
                break;
        }

        try {
            // Without bit 32 any decimal separator is a format error. With it, the separator is
            // rewritten to '.', which BigDecimal requires; bit 256 picks the invariant separator.
            if ((style & 32) == 0) {
                String decimalSeparator = null;
                if ((style & 256) != 0)
                    decimalSeparator = formatInfo.getInvariantDecimalSeparator();
                else
                    decimalSeparator = formatInfo.getDecimalSeparator();

                if (StringUtils.contains(parseStr, decimalSeparator)) {
                    throw new FormatException2();
                }
            } else {
                String decimalSeparator = null;
                if ((style & 256) != 0)
                    decimalSeparator = formatInfo.getInvariantDecimalSeparator();
                else
                    decimalSeparator = formatInfo.getDecimalSeparator();

                if (StringUtils.indexOfString(parseStr, decimalSeparator) != -1)
                    parseStr = StringUtils.replaceString(parseStr, decimalSeparator, ".");
            }

            // BigDecimal also accepts exponent notation such as 1E+5, because no style rule
            // removes it.
            BigDecimal bigDecimal = new BigDecimal(parseStr);

            if (bigDecimal.compareTo(MaxValue.value) > 0 || bigDecimal.compareTo(MinValue.value) < 0) {
                throw new OverflowException2();
            }

            result[0] = fromBigDecimal(bigDecimal);

            return true;
        } catch (NumberFormatException e) {
            throw new FormatException2(e.getMessage());
        }
    }

    /**
     * Checks the range first, then truncates toward zero, so 3.9 gives 3 and -0.5 throws.
     */
    public static byte toByte(final Decimal i) {
        if (Decimal.greaterThan(i, Decimal.fromInt(255))
             || Decimal.lessThan(i, Decimal.Zero)) {
            throw new OverflowException2("Value is greater than Byte.MaxValue or less than Byte.MinValue");
        }

        return (byte) (round(i).value.byteValue() & 0xff);
    }

    public static double toDoubleValue(final Decimal i) {
        return i.value.doubleValue();
    }

    public static short toInt16(final Decimal i) {
        if (Decimal.greaterThan(i, Decimal.fromInt(Short.MAX_VALUE))
             || Decimal.lessThan(i, Decimal.fromInt(java.lang.Short.MIN_VALUE))) {
            throw new OverflowException2("Value is greater than Int16.MaxValue or less than Int16.MinValue");
        }

        return round(i).value.shortValue();
    }

    public static int toUInt16(final Decimal i) {
        if (Decimal.greaterThan(i, Decimal.fromInt(65535))
             || Decimal.lessThan(i, Decimal.fromInt(0))) {
            throw new OverflowException2("Value is greater than UInt16.MaxValue or less than UInt16.MinValue");
        }

        // The mask keeps the 16 low bits unsigned, so 40000 comes back as 40000 rather than a
        // negative short.
        return round(i).value.shortValue() & 0xffff;
    }

    public static int toInt32(final Decimal i) {
        if (Decimal.greaterThan(i, Decimal.fromInt(java.lang.Integer.MAX_VALUE))
             || Decimal.lessThan(i, Decimal.fromInt(java.lang.Integer.MIN_VALUE))) {
            throw new OverflowException2("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }

        return round(i).value.intValue();
    }

    public static long toUInt32(final Decimal i) {
        if (Decimal.greaterThan(i, Decimal.fromUInt32(4294967295L))
             || Decimal.lessThan(i, Decimal.fromUInt32(0L))) {
            throw new OverflowException2("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }

        // The mask turns the 32-bit pattern into an unsigned long, so 4294967295 survives.
        return round(i).value.intValue() & 0xffffffffL;
    }

    public static long toInt64(final Decimal i) {
        if (Decimal.greaterThan(i, Decimal.fromInt64(java.lang.Long.MAX_VALUE))
             || Decimal.lessThan(i, Decimal.fromInt64(java.lang.Long.MIN_VALUE))) {
            throw new OverflowException2("Value is greater than Int64.MaxValue or less than Int64.MinValue");
        }

        return round(i).value.longValue();
    }

    public static long toUInt64(final Decimal i) {
        // The bound is 2^64 - 1; longValue keeps the low 64 bits, so values above Long.MAX_VALUE
        // come back as negative longs with the same bit pattern.
        if (Decimal.greaterThan(i, new Decimal("18446744073709551615"))
             || Decimal.lessThan(i, Decimal.fromUInt64(0L))) {
            throw new OverflowException2("Value is greater than UInt64.MaxValue or less than UInt64.MinValue");
        }

        return round(i).value.longValue();
    }

    public static float toSingleValue(final Decimal i) {
        return Convert.toSingleFromDecimal(i);
    }

    @Override
    public boolean readBoolean(FormatProvider provider) {
        return Convert.toBooleanFromDecimal(this);
    }

    @Override
    public byte readByte(FormatProvider provider) {
        return Convert.toByteFromDecimal(this);
    }

    @Override
    public char readChar(FormatProvider provider) {
        throw new InvalidCastException2();
    }

    @Override
    public Decimal readValue(FormatProvider provider) {
        return this;
    }

    @Override
    public double readDouble(FormatProvider provider) {
        return Convert.toDoubleFromDecimal(this);
    }

    @Override
    public short readShort(FormatProvider provider) {
        return Convert.toInt16FromDecimal(this);
    }

    @Override
    public int readInt(FormatProvider provider) {
        return Convert.toInt32FromDecimal(this);
    }

    @Override
    public long readLong(FormatProvider provider) {
        return Convert.toInt64FromDecimal(this);
    }

    @Override
    public float readFloat(FormatProvider provider) {
        return Convert.toSingleFromDecimal(this);
    }

    @Override
    public long readUnsignedLong(FormatProvider provider) {
        return Convert.toUInt32FromDecimal(this);
    }

    @Override
    public String format(String format, FormatProvider provider) {
        return NumberFormatter.format(format, this, provider);
    }

    @Override
    public String toString() {
        return this.format("G", null);
    }

    @Override
    public String readString(FormatProvider provider) {
        return this.format("G", provider);
    }


    public void copyTo(final Decimal dec) {
        // Shares the BigDecimal reference; since it is immutable, later reassignment on either
        // object leaves the other unchanged.
        dec.value = value;
    }

    public Decimal copy() {
        Decimal dec = new Decimal();
        this.copyTo(dec);
        return dec;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * A null input gives zero. The result still passes the range check in the constructor, so
     * out-of-range values throw OverflowException2.
     */
    public static Decimal fromBigDecimal(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return new Decimal();
        }

        // digitCount is at least 1, so the outer test only separates values whose digit count
        // equals their scale, such as 0.5. Those go to the else branch and are padded to 28
        // places, giving 0.5000000000000000000000000000.
        if (digitCount(bigDecimal) > 0 && digitCount(bigDecimal) != bigDecimal.scale()) {

            // Keeps 29 significant digits: the new scale is 29 minus the integer digits. For
            // example, 35 digits with scale 10 have 25 integer digits and get scale 4.
            if (digitCount(bigDecimal) > 29 && bigDecimal.scale() >= digitCount(bigDecimal) - 29) {
                bigDecimal = bigDecimal.setScale(29 - (digitCount(bigDecimal) - bigDecimal.scale()), BigDecimal.ROUND_HALF_UP);
            } else if (bigDecimal.scale() > DEFAULT_PRECISION) {
                bigDecimal = bigDecimal.setScale(DEFAULT_PRECISION, BigDecimal.ROUND_HALF_UP);
            }

        } else {
            bigDecimal = bigDecimal.setScale(DEFAULT_PRECISION, BigDecimal.ROUND_HALF_UP);
        }
        return new Decimal(bigDecimal);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException for a non-Decimal argument.
        return this.compareToDecimal((Decimal) o);
    }
}
