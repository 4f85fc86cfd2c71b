/*
 * Represents a decimal number bounded by plus or minus 79228162514264337593543950335 as a wrapped
 * BigDecimal, with conversions from and to Java primitives, arithmetic, comparison, rounding,
 * parsing and formatting. Checked construction goes through the BigDecimal constructor, which
 * throws OverflowException2 outside MinValue..MaxValue. Arithmetic results first pass through
 * fromBigDecimal, which caps the scale at 28 and trims values with more than 29 digits. The float
 * and double factories round the binary expansion to 7 or 15 significant digits and then normalize
 * away trailing zeros. Comparison and equality use BigDecimal.compareTo, so 1.5 and 1.50 are
 * equal, and the static operators tolerate null operands.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.core.ComponentBase;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.DivideByZeroException;
import com.aspose.tasks.private_.exceptions.FormatException2;
import com.aspose.tasks.private_.errors2.InvalidCastException2;
import com.aspose.tasks.private_.errors2.OverflowException2;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.parse.ByteConverter;
import com.aspose.tasks.private_.parse.NumberFormatter;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalNumber extends ComponentBase implements ValueConvertible, ValueFormattable, java.lang.Comparable {
    /**
     * MinValue and MaxValue use the unchecked String constructor and must stay declared first,
     * because the BigDecimal constructor reads MaxValue.value and MinValue.value, which are still
     * null while these two are being built.
     */
    public static final DecimalNumber MinValue = new DecimalNumber("-79228162514264337593543950335");

    public static final DecimalNumber MaxValue = new DecimalNumber("79228162514264337593543950335");

    /**
     * Built through fromInt32 and the range-checked constructor, so it relies on MinValue and
     * MaxValue already being set.
     */
    public static final DecimalNumber NegativeOne = DecimalNumber.fromInt32(-1);

    public static final DecimalNumber One = DecimalNumber.fromInt32(1);

    /**
     * Zero must be initialized before maxValueByTen, since divideNonNull calls isZero, which
     * compares against Zero.
     */
    public static final DecimalNumber Zero = DecimalNumber.fromInt32(0);

    /**
     * Holds MaxValue / 10 as produced by divideNonNull: 7922816251426433759354395033.5, which has
     * 29 digits and scale 1, so fromBigDecimal leaves it unchanged.
     */
    private static DecimalNumber maxValueByTen = DecimalNumber.divide(DecimalNumber.MaxValue, DecimalNumber.fromInt32(10));

    /**
     * The scale comes from whichever factory produced the value, so 1.5 and 1.50 are stored
     * differently even though they compare equal.
     */
    private java.math.BigDecimal value;

    /**
     * Also serves as the blank target that copy fills through copyTo.
     */
    public DecimalNumber() {
        super();
        this.value = BigDecimal.ZERO;
    }

    /**
     * Values outside MinValue..MaxValue throw OverflowException2, and the scale is accepted as
     * given. A null argument fails in compareTo with NullPointerException.
     */
    public DecimalNumber(java.math.BigDecimal value) {
        super();
        if (value.compareTo(DecimalNumber.MaxValue.value) <= 0 && value.compareTo(DecimalNumber.MinValue.value) >= 0) {
            this.value = value;
        } else {
            throw new OverflowException2();
        }
    }

    /**
     * Parses with BigDecimal's own grammar and does no range check and no culture handling.
     * Malformed text throws NumberFormatException.
     */
    public DecimalNumber(String value) {
        super();
        this.value = new BigDecimal(value);
    }

    /**
     * Any int lies inside the range, so the result is the exact integer with scale 0.
     */
    public static DecimalNumber fromInt32(int value) {
        java.math.BigDecimal decValue = new BigDecimal(value);
        if (decValue.scale() > 10) {
            decValue = decValue.setScale(10, RoundingMode.HALF_UP);
        }
        return new DecimalNumber(decValue);
    }

    public static DecimalNumber fromLongScale10(long value) {
        java.math.BigDecimal decValue = new BigDecimal(value & 0xFFFFFFFFFFFFFFFFL);
        if (decValue.scale() > 10) {
            decValue = decValue.setScale(10, RoundingMode.HALF_UP);
        }
        return new DecimalNumber(decValue);
    }

    /**
     * Every long lies far inside MinValue..MaxValue, so this only fails on construction if the
     * range constants are missing.
     */
    public static DecimalNumber fromInt64(long value) {
        java.math.BigDecimal decValue = new BigDecimal(value);
        if (decValue.scale() > 19) {
            decValue = decValue.setScale(19, RoundingMode.HALF_UP);
        }
        return new DecimalNumber(decValue);
    }

    /**
     * Reads the long as unsigned through its decimal string, so -1L becomes 18446744073709551615.
     */
    public static DecimalNumber fromUInt64(long value) {
        java.math.BigDecimal decValue = new BigDecimal(new java.math.BigInteger(Long.toUnsignedString(value)));
        if (decValue.scale() > 20) {
            decValue = decValue.setScale(20, RoundingMode.HALF_UP);
        }
        return new DecimalNumber(decValue);
    }

    /**
     * Rejects NaN, both infinities and any value at or above Float.MAX_VALUE with
     * OverflowException2. On the negative side only values below -Float.MAX_VALUE are rejected
     * here.
     */
    public static DecimalNumber fromSingle(float value) {
        if (value >= Float.MAX_VALUE || value < -Float.MAX_VALUE || java.lang.Float.isNaN(value) || FloatUtil.isNegativeInfinity(value) || FloatUtil.isPositiveInfinity(value)) {
            throw new OverflowException2(StringHelper.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", new Object[]{Float.valueOf(value)}));
        }
        // new BigDecimal(float) widens the float to double and keeps the full binary expansion.
        // For example, 0.1f becomes 0.100000001490116119384765625, which has 27 digits and scale
        // 27.
        java.math.BigDecimal decValue = new BigDecimal(value);
        // A scale above the digit count means the magnitude is below 0.1 with leading fractional
        // zeros. In that branch rounding happens only when the unscaled value has more than 29
        // digits; it then keeps 7 significant digits, capped at scale 28.
        if (decValue.scale() > DecimalNumber.countDigits(decValue)) {
            if (DecimalNumber.countDigits(decValue) > 29) {
                decValue = decValue.setScale(7 - (DecimalNumber.countDigits(decValue) - decValue.scale()), RoundingMode.HALF_UP);
                if (decValue.scale() > 28) {
                    decValue = decValue.setScale(28, RoundingMode.HALF_UP);
                }
            }
        } else {
            // Here digits minus scale counts the integer digits, so the new scale 7 - (digits -
            // scale) leaves 7 significant digits. Tracing 0.1f from above gives scale 7, which is
            // 0.1000000, and normalize reduces it to 0.1.
            if (DecimalNumber.countDigits(decValue) > 7) {
                decValue = decValue.setScale(7 - (DecimalNumber.countDigits(decValue) - decValue.scale()), RoundingMode.HALF_UP);
            }
        }
        return DecimalNumber.normalize(new DecimalNumber(decValue));
    }

    public static DecimalNumber fromDouble(double value) {
        if (java.lang.Double.isNaN(value) || DoubleUtil.isNegativeInfinity(value) || DoubleUtil.isPositiveInfinity(value) || value > Double.MAX_VALUE || value < -Double.MAX_VALUE) {
            throw new OverflowException2(StringHelper.format("Value {0} is greater than Decimal.MaxValue or less than Decimal.MinValue", new Object[]{Double.valueOf(value)}));
        }
        // Same scheme with 15 significant digits. The double 0.1 expands to 55 digits with scale
        // 55, is cut to scale 15 as 0.100000000000000, and normalize returns 0.1.
        java.math.BigDecimal decValue = new BigDecimal(value);
        if (decValue.scale() > DecimalNumber.countDigits(decValue)) {
            if (DecimalNumber.countDigits(decValue) > 29) {
                decValue = decValue.setScale(15 - (DecimalNumber.countDigits(decValue) - decValue.scale()), RoundingMode.HALF_UP);
                if (decValue.scale() > 28) {
                    decValue = decValue.setScale(28, RoundingMode.HALF_UP);
                }
            }
        } else {
            if (DecimalNumber.countDigits(decValue) > 15) {
                decValue = decValue.setScale(15 - (DecimalNumber.countDigits(decValue) - decValue.scale()), RoundingMode.HALF_UP);
            }
        }
        // A finite double such as 1e30 passes the first test but fails this one and throws
        // OverflowException2.
        if (decValue.compareTo(DecimalNumber.MaxValue.value) <= 0 && decValue.compareTo(DecimalNumber.MinValue.value) >= 0) {
            return DecimalNumber.normalize(new DecimalNumber(decValue));
        } else {
            throw new OverflowException2();
        }
    }

    /**
     * Counts the digits of the unscaled value without its sign, so zero counts as 1 and -0.05
     * (unscaled -5) also counts as 1.
     */
    private static int countDigits(java.math.BigDecimal decValue) {
        java.math.BigInteger unscaledValue = decValue.unscaledValue();
        boolean isNeg = unscaledValue.signum() == -1;
        int digits = unscaledValue.toString().length();
        if (isNeg) {
            digits = digits - 1;
        }
        return digits;
    }

    /**
     * Builds four ints. bits[0] to bits[2] come from the 12 low-order bytes of the magnitude's
     * unscaled value, with bits[0] the lowest. bits[3] comes from a 4-byte array holding the sign
     * flag 0x80 in byte 0 and the scale in byte 1. Bytes beyond the twelfth are dropped. For -1.5
     * the magnitude is 15 with scale 1, so array1 is {0,0,0,15} and scaleArray is {0x80,1,0,0}.
     * ByteConverter.readInt32 turns each array into the final int.
     */
    public static int[] getBits(DecimalNumber value) {
        int[] bits = new int[4];
        java.math.BigDecimal decValue;
        boolean isNeg = false;
        decValue = value.value;
        if (DecimalNumber.lessThan(value, DecimalNumber.Zero)) {
            isNeg = true;
            decValue = DecimalNumber.negate(value).value;
        }
        int scale = decValue.scale();
        // A negative scale such as 1E+3 is expanded to scale 0 (1000), so the stored integer is
        // the whole value and the scale byte is not negative.
        if (scale < 0) {
            decValue = decValue.setScale(0);
            scale = 0;
        }
        // toByteArray gives the big-endian two's complement of the non-negative magnitude,
        // possibly with a leading zero sign byte. The loop copies from its end into the 12-byte
        // buffer, right-aligned.
        byte[] tmpArray = decValue.unscaledValue().toByteArray();
        byte[] expectedArray = new byte[12];
        int srcPos = tmpArray.length - 1;
        for (int destPos = expectedArray.length - 1; destPos >= 0; destPos--) {
            expectedArray[destPos] = tmpArray[srcPos--];
            if (srcPos < 0) {
                break;
            }
        }

        byte[] scaleArray = new byte[4];
        if (scale > 0) {
            scaleArray[1] = (byte) scale;
        }
        if (isNeg)
            scaleArray[0] = (byte) 0x80;

        byte[] array1 = new byte[4];
        byte[] array2 = new byte[4];
        byte[] array3 = new byte[4];
        // Extract decimal parts
        array1[3] = expectedArray[11];
        array1[2] = expectedArray[10];
        array1[1] = expectedArray[9];
        array1[0] = expectedArray[8];
        array2[3] = expectedArray[7];
        array2[2] = expectedArray[6];
        array2[1] = expectedArray[5];
        array2[0] = expectedArray[4];
        array3[3] = expectedArray[3];
        array3[2] = expectedArray[2];
        array3[1] = expectedArray[1];
        array3[0] = expectedArray[0];

        bits[0] = ByteConverter.readInt32(array1, 0, false);
        bits[1] = ByteConverter.readInt32(array2, 0, false);
        bits[2] = ByteConverter.readInt32(array3, 0, false);
        bits[3] = ByteConverter.readInt32(scaleArray, 0, false);
        return bits;
    }

    /**
     * Removes trailing zeros only while the plain string still contains the invariant decimal
     * separator. So 1.500 becomes 1.5 and 1.0 becomes 1, while 100 is left alone. setScale without
     * a rounding mode is exact here because only a zero digit is removed.
     */
    public static DecimalNumber normalize(DecimalNumber value) {
        java.math.BigDecimal val = value.value;
        String strVal = val.toPlainString();
        String decSeparator = Culture.getCurrent().getInvariantInfo().getNumberDecimalSeparator();
        while (strVal.endsWith("0") && strVal.indexOf(decSeparator) != -1) {
            val = val.setScale(val.scale() - 1);
            strVal = val.toPlainString();
        }
        return new DecimalNumber(val);
    }

    /**
     * Compares by value, so 0.00 also counts as zero.
     */
    public boolean isZero() {
        return this.equalsValue(Zero);
    }

    public static DecimalNumber negate(DecimalNumber value) {
        return new DecimalNumber(value.value.negate());
    }

    /**
     * A null operand yields null rather than throwing. The sum passes through fromBigDecimal,
     * which bounds its digits and scale before the range-checked constructor runs.
     */
    public static DecimalNumber add(DecimalNumber x, DecimalNumber y) {
        if (x == null || y == null)
            return null;
        return DecimalNumber.fromBigDecimal(x.value.add(y.value));
    }

    public static DecimalNumber subtract(DecimalNumber x, DecimalNumber y) {
        if (x == null || y == null)
            return null;
        return DecimalNumber.fromBigDecimal(x.value.subtract(y.value));
    }

    @Override
    public int hashCode() {

        // Any zero hashes to 0, and other values hash after stripping trailing zeros. This keeps
        // 1.5 and 1.50 consistent with equals, which compares numerically.
        return this.value.signum() == 0 ? 0 : this.value.stripTrailingZeros().hashCode();
    }

    public static DecimalNumber addValues(DecimalNumber lhs, DecimalNumber rhs) {
        return DecimalNumber.add(lhs, rhs);
    }

    /**
     * Changes the argument's own value in place and returns a separate copy, so both the caller's
     * object and the result hold value + 1. MaxValue + 1 throws OverflowException2 before anything
     * is assigned.
     */
    public static DecimalNumber increment(DecimalNumber value) {
        value.value = DecimalNumber.fromBigDecimal(value.value.add(java.math.BigDecimal.ONE)).value;
        return value.copy();
    }

    public static DecimalNumber subtractValues(DecimalNumber lhs, DecimalNumber rhs) {
        return DecimalNumber.subtract(lhs, rhs);
    }

    /**
     * Like add, multiply and divide return null when either operand is null.
     */
    public static DecimalNumber multiply(DecimalNumber lhs, DecimalNumber rhs) {
        return DecimalNumber.multiplyNonNull(lhs, rhs);
    }

    public static DecimalNumber divide(DecimalNumber lhs, DecimalNumber rhs) {
        return DecimalNumber.divideNonNull(lhs, rhs);
    }

    /**
     * longValue drops the fraction toward zero and wraps on overflow, so callers check the range
     * first.
     */
    private static long toInt64Raw(DecimalNumber value) {
        return value.value.longValue();
    }

    /**
     * The bounds 0..65535 are inclusive and checked on the untruncated value, so 65535.5 throws
     * while 65535.0 converts.
     */
    public static char toChar(DecimalNumber value) {
        if (DecimalNumber.greaterThan(value, DecimalNumber.fromInt32((int) Character.MAX_VALUE)) || DecimalNumber.lessThan(value, DecimalNumber.fromInt64(0))) {
            throw new OverflowException2("Value was either too large or too small for an Char.");
        }
        return (char) DecimalNumber.toInt64Raw(value);
    }

    public static float toSingle(DecimalNumber value) {
        return value.value.floatValue();
    }

    public static double toDouble2(DecimalNumber value) {
        return value.value.doubleValue();
    }

    /**
     * Masks to 0..255, so (byte)-1 becomes 255, whereas fromSByte keeps it as -1.
     */
    public static DecimalNumber fromUByte(byte value) {
        return DecimalNumber.fromInt32(value & 0x000000ff);
    }

    public static DecimalNumber fromSByte(byte value) {
        return DecimalNumber.fromInt32(value);
    }

    public static DecimalNumber fromInt16(short value) {
        return DecimalNumber.fromInt32(value);
    }

    /**
     * Keeps only the low 16 bits, so -1 becomes 65535.
     */
    public static DecimalNumber fromUInt16(int value) {
        return DecimalNumber.fromInt32(value & 0x0000ffff);
    }

    public static DecimalNumber fromChar(char value) {
        return DecimalNumber.fromInt32(value);
    }

    public static DecimalNumber fromInt32Value(int value) {
        return DecimalNumber.fromInt32(value);
    }

    /**
     * Routes through fromLongScale10, which gives the exact integer with scale 0.
     */
    public static DecimalNumber fromLong(long value) {
        return DecimalNumber.fromLongScale10(value);
    }

    public static DecimalNumber fromInt64Value(long value) {
        return DecimalNumber.fromInt64(value);
    }

    public static DecimalNumber fromUInt64Value(long value) {
        return DecimalNumber.fromUInt64(value);
    }

    public static DecimalNumber fromSingleValue(float value) {
        return DecimalNumber.fromSingle(value);
    }

    public static DecimalNumber fromDoubleValue(double value) {
        return DecimalNumber.fromDouble(value);
    }

    /**
     * Because equalsNonNull returns false when a side is null, notEqual returns true when either
     * operand is null, including when both are.
     */
    public static boolean notEqual(DecimalNumber lhs, DecimalNumber rhs) {
        return !DecimalNumber.equalsNonNull(lhs, rhs);
    }

    public static boolean equalsNonNull(DecimalNumber lhs, DecimalNumber rhs) {
        if (lhs == null || rhs == null)
            return false;
        return DecimalNumber.valueEquals(lhs, rhs);
    }

    /**
     * The ordering operators return false whenever a side is null, so with a null operand neither
     * a < b nor a >= b holds.
     */
    public static boolean greaterThan(DecimalNumber lhs, DecimalNumber rhs) {
        if (lhs == null || rhs == null)
            return false;
        return DecimalNumber.compareValues(lhs, rhs) > 0;
    }

    public static boolean greaterOrEqual(DecimalNumber lhs, DecimalNumber rhs) {
        if (lhs == null || rhs == null)
            return false;
        return DecimalNumber.compareValues(lhs, rhs) >= 0;
    }

    public static boolean lessThan(DecimalNumber lhs, DecimalNumber rhs) {
        if (lhs == null || rhs == null)
            return false;
        return DecimalNumber.compareValues(lhs, rhs) < 0;
    }

    public static boolean lessOrEqual(DecimalNumber lhs, DecimalNumber rhs) {
        if (lhs == null || rhs == null)
            return false;
        return DecimalNumber.compareValues(lhs, rhs) <= 0;
    }

    /**
     * Equal when compareTo finds the same numeric value regardless of scale, or when getBits
     * yields identical words.
     */
    public static boolean valueEquals(DecimalNumber x, DecimalNumber y) {
        return DecimalNumber.compareValues(x, y) == 0 || DecimalNumber.bitsEqual(x, y);
    }

    /**
     * Compares all four getBits words, which cover the low 96 bits of the magnitude, the sign flag
     * and the scale.
     */
    private static boolean bitsEqual(DecimalNumber x, DecimalNumber y) {
        int[] xBits = DecimalNumber.getBits(x);
        int[] yBits = DecimalNumber.getBits(y);
        return xBits[0] == yBits[0] && xBits[1] == yBits[1] && xBits[2] == yBits[2] && xBits[3] == yBits[3];
    }

    /**
     * Integer, Long and Double arguments are converted through the matching factory and then
     * compared by value. Any other type, such as Float or Short, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DecimalNumber)) {
            if (obj instanceof Integer) {
                return this.equalsValue(DecimalNumber.fromInt32(Conversions.toInt32(obj)));
            } else {
                if (obj instanceof Long) {
                    return this.equalsValue(DecimalNumber.fromInt64(Conversions.toInt64(obj)));
                } else {
                    if (obj instanceof Double) {
                        return this.equalsValue(DecimalNumber.fromDouble(Conversions.toDouble(obj)));
                    } else {
                        return false;
                    }
                }
            }
        } else {
            return DecimalNumber.valueEquals((DecimalNumber) obj, this);
        }
    }

    /**
     * Divides by 1 to scale 0 with FLOOR, which rounds toward negative infinity: 2.7 gives 2 but
     * -2.7 gives -3. integerPart adds the sign handling.
     */
    public static DecimalNumber truncate(DecimalNumber value) {
        return new DecimalNumber(value.value.divide(BigDecimal.valueOf(1), 0, RoundingMode.FLOOR));
    }

    /**
     * Rounds toward zero by flooring the magnitude: -2.7 is negated to 2.7, floored to 2 and
     * negated back to -2. Zero takes the second branch and still yields 0.
     */
    public static DecimalNumber integerPart(DecimalNumber value) {
        if (DecimalNumber.greaterThan(value, DecimalNumber.Zero)) {
            return DecimalNumber.truncate(value);
        } else {
            return DecimalNumber.negate(DecimalNumber.truncate(DecimalNumber.negate(value)));
        }
    }

    public static DecimalNumber roundWithMode(DecimalNumber value, int decimals, short mode) {
        // mode 0 rounds half to even, mode 1 rounds half away from zero
        if (mode != 0 && mode != 1) {
            throw new ArgumentException2(StringHelper.concatStrings(new String[]{"The value '", EnumBase.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."}), "mode");
        } else if (decimals < 0 || decimals > 28) {
            throw new ArgumentOutOfRangeException2("decimals", "[0,28]");
        }
        // Rounding works on the magnitude, and the sign is restored at the end, so results are
        // symmetric around zero.
        boolean isNeg = false;
        if (value.value.signum() < 0) {
            isNeg = true;
            value = DecimalNumber.negate(value);
        }
        // 10^decimals is computed as a double and passed through fromDouble, which keeps at most
        // 15 significant digits.
        DecimalNumber covFactor = DecimalNumber.fromDouble(MathHelper.pow(10.0, decimals));
        DecimalNumber truncated = DecimalNumber.truncate(value);
        DecimalNumber roundingFactor = new DecimalNumber("10000000000000000000000000000");
        // the fraction is scaled to whole digits, rounded at the requested place and scaled back
        DecimalNumber frac = DecimalNumber.subtractValues(value, truncated);
        // Example with 2.345, decimals 2 and mode 1. truncated is 2 and frac is 0.345, so rounded
        // is 3450000000000000000000000000. Dividing by 10^28/10^2 gives 34.5, which
        // MathHelper.roundWithMode rounds with mode 1 to 35. Then 35/100 + 2 gives 2.35.
        DecimalNumber rounded = DecimalNumber.truncate(DecimalNumber.multiplyNonNull(frac, roundingFactor));
        DecimalNumber roundedFrac = MathHelper.roundWithMode(DecimalNumber.divideNonNull(rounded, DecimalNumber.divide(roundingFactor, covFactor)), mode);
        DecimalNumber roundedDecimal = DecimalNumber.addValues(truncated, DecimalNumber.divideNonNull(roundedFrac, covFactor));
        // 4 and 6 are BigDecimal.ROUND_HALF_UP and ROUND_HALF_EVEN. setScale fixes the result at
        // exactly decimals places, so 2.35 with decimals 4 becomes 2.3500. roundedDecimal is a new
        // object from add, so setting its value leaves the inputs untouched.
        int roundingUp = mode == 1 ? 4 : 6;
        roundedDecimal.value = roundedDecimal.value.setScale(decimals, roundingUp);
        if (isNeg) {
            roundedDecimal = DecimalNumber.negate(roundedDecimal);
        }
        return roundedDecimal;
    }


    /**
     * Rescales to exactly places fractional digits with half-even rounding: 2.345 at 2 places
     * gives 2.34, 2.355 gives 2.36, and 1.5 at 3 places gives 1.500.
     */
    public static DecimalNumber setScale(DecimalNumber value, int places) {
        if (places < 0) {
            throw new ArgumentOutOfRangeException2("decimals");
        } else if (places > 28) {
            throw new ArgumentOutOfRangeException2("decimals");
        }
        return new DecimalNumber(value.value.divide(BigDecimal.valueOf(1), places, RoundingMode.HALF_EVEN));
    }

    public static DecimalNumber multiplyNonNull(DecimalNumber x, DecimalNumber y) {
        if (x == null || y == null)
            return null;

        // Returns a separate zero instance, so changing the result in place leaves Zero intact.
        if (x.isZero() || y.isZero()) {
            return Zero.copy();
        }
        // stripTrailingZeros can leave a negative scale, as 20 * 5 = 100 becomes 1E+2. The next
        // step restores scale 0 exactly, giving 100.
        BigDecimal multVal = x.value.multiply(y.value).stripTrailingZeros();
        if (multVal.scale() < 0) {
            multVal = multVal.setScale(0, BigDecimal.ROUND_HALF_UP);
        }
        return DecimalNumber.fromBigDecimal(multVal);
    }

    public static DecimalNumber divideNonNull(DecimalNumber x, DecimalNumber y) {
        if (x == null || y == null)
            return null;

        // Any zero divisor, including 0.00, throws DivideByZeroException, and this check runs
        // before the zero-dividend shortcut.
        if (y.isZero()) {
            throw new DivideByZeroException();
        }
        if (x.isZero()) {
            return Zero.copy();
        }
        // Quotients are rounded half up at 28 fractional digits, so 2/3 gives
        // 0.6666666666666666666666666667. Trailing zeros are then stripped before fromBigDecimal
        // applies its own scale rule.
        BigDecimal divVal = x.value.divide(y.value, 28, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        if (divVal.scale() < 0) {
            divVal = divVal.setScale(0, BigDecimal.ROUND_HALF_UP);
        }
        return DecimalNumber.fromBigDecimal(divVal);
    }

    /**
     * Numeric comparison that ignores scale. A null operand throws NullPointerException, unlike
     * the null-tolerant operators.
     */
    public static int compareValues(DecimalNumber lhs, DecimalNumber rhs) {
        return lhs.value.compareTo(rhs.value);
    }

    /**
     * compareTo and compareTo2 delegate here, so ordering agrees with the static comparison
     * operators.
     */
    public int compareTo2(DecimalNumber value) {
        return DecimalNumber.compareValues(this, value);
    }

    public boolean equalsValue(DecimalNumber value) {
        return DecimalNumber.valueEquals(value, this);
    }

    /**
     * Style 111 has the 0x20 bit set and 0x100 clear, so parse and tryParse accept the number
     * decimal separator, not the currency one.
     */
    public static DecimalNumber parse(String s) {
        return DecimalNumber.parseWithStyles(s, 111, null);
    }

    public static DecimalNumber parseWithProvider(String s, FormatProvider provider) {
        return DecimalNumber.parseWithStyles(s, 111, provider);
    }

    /**
     * The 0x200 bit is rejected up front with ArgumentException2. The result comes back through a
     * one-element array that parseCore fills.
     */
    public static DecimalNumber parseWithStyles(String s, int style, FormatProvider provider) {
        if (s == null) {
            throw new ArgumentNullException2("s");
        }
        if ((style & 0x200) != 0) {
            throw new ArgumentException2("Decimal.TryParse does not accept AllowHexSpecifier", "style");
        }
        DecimalNumber[] ref = new DecimalNumber[]{null};
        DecimalNumber.parseCore(s, style, provider, ref, true);
        return ref[0];
    }

    /**
     * Null input, or any exception from parseCore such as a format or overflow failure, stores a
     * new zero and returns false. result needs at least one element.
     */
    public static boolean tryParse(String s, DecimalNumber[] result) {
        if (s == null) {
            result[0] = DecimalNumber.Zero.copy();
            return false;
        }
        try {
            boolean res = DecimalNumber.parseCore(s, 111, null, result, false);
            return res;
        } catch (Exception ex) {
            result[0] = DecimalNumber.Zero.copy();
            return false;
        }
    }

    /**
     * Same fallback as tryParse, and a style with the 0x200 bit is also answered with false
     * instead of an exception.
     */
    public static boolean tryParseWithStyles(String s, int style, FormatProvider provider, DecimalNumber[] result) {
        if (s == null || (style & 0x200) != 0) {
            result[0] = DecimalNumber.Zero.copy();
            return false;
        }
        try {
            return DecimalNumber.parseCore(s, style, provider, result, false);
        } catch (Exception e) {
            result[0] = DecimalNumber.Zero.copy();
            return false;
        }
    }

    /**
     * Either returns true or throws. It throws FormatException2 for malformed text or a forbidden
     * decimal separator, and OverflowException2 outside MinValue..MaxValue.
     */
    static boolean parseCore(String s, int style, FormatProvider provider, DecimalNumber[] result, boolean throwOnError) {
        NumberFormatInfo nfi;
        if (provider == null) {
            nfi = NumberFormatInfo.getInvariantInfo();
        } else {
            nfi = NumberFormatInfo.getInstance(provider);
        }
        // NUL characters are removed and the text is trimmed before the style-specific cleanup.
        if (StringHelper.contains(s, "\0")) {
            s = StringHelper.replace(s, "\0", "");
        }
        s = StringHelper.trimWhitespace(s);
        // Only styles 7, 167, 111 and 383 get cleanup here, and any other style goes straight to
        // the separator check.
        switch (style) {
            case 7:
            case 167:
                if (StringHelper.indexOfCurrent(s, nfi.getNumberGroupSeparator()) != -1) {
                    s = StringHelper.replace(s, nfi.getNumberGroupSeparator(), "");
                }
                break;
            case 111:
                // Parentheses mark a negative number: with ',' as group separator, "(1,234.5)"
                // becomes "-1,234.5" and then "-1234.5".
                if (s.startsWith("(") && s.endsWith(")")) {
                    String withOutParentheses = StringHelper.trimWhitespace(StringHelper.substring(s, 1, s.length() - 2));
                    s = nfi.getNegativeSign() + withOutParentheses;
                }

                if (StringHelper.indexOfCurrent(s, nfi.getNumberGroupSeparator()) != -1 && nfi.getNumberGroupSeparator() != nfi.getNumberDecimalSeparator()) {
                    s = StringHelper.replace(s, nfi.getNumberGroupSeparator(), "");
                }
                break;
            case 383:
                // The currency style strips the currency symbol first, then applies the same
                // parenthesis and group-separator handling as style 111.
                if (StringHelper.indexOfCurrent(s, nfi.getCurrencySymbol()) != -1) {
                    s = StringHelper.trimWhitespace(StringHelper.replace(s, nfi.getCurrencySymbol(), ""));
                }
                if (s.startsWith("(") && s.endsWith(")")) {
                    String withOutParentheses = StringHelper.trimWhitespace(StringHelper.substring(s, 1, s.length() - 2));
                    s = nfi.getNegativeSign() + withOutParentheses;
                }
                if (StringHelper.indexOfCurrent(s, nfi.getNumberGroupSeparator()) != -1) {
                    s = StringHelper.replace(s, nfi.getNumberGroupSeparator(), "");
                }
        }
        try {
            String check;

            // 0x20: decimal point allowed, 0x100: currency symbol allowed
            boolean allowDecPoint = (style & 0x20) != 0;
            // Without the 0x20 bit any decimal separator fails the parse. For example, "1.5" under
            // style 7 throws FormatException2 when '.' is the separator.
            if (allowDecPoint == false) {
                if ((style & 0x100) != 0) {
                    check = nfi.getCurrencyDecimalSeparator();
                } else {
                    check = nfi.getNumberDecimalSeparator();
                }
                if (StringHelper.contains(s, check)) {
                    throw new FormatException2();
                }
            } else {
                if ((style & 0x100) != 0) {
                    check = nfi.getCurrencyDecimalSeparator();
                } else {
                    check = nfi.getNumberDecimalSeparator();
                }
                // The culture's separator is turned into '.', the only one BigDecimal reads, so
                // "1,5" with ',' as decimal separator parses as 1.5.
                if (StringHelper.indexOfCurrent(s, check) != -1) {
                    s = StringHelper.replace(s, check, ".");
                }
            }
            // BigDecimal also accepts exponent forms such as "1E3", which none of the earlier
            // steps remove or reject.
            java.math.BigDecimal dec = new java.math.BigDecimal(s);
            if (dec.compareTo(DecimalNumber.MaxValue.value) > 0 || dec.compareTo(DecimalNumber.MinValue.value) < 0) {
                throw new OverflowException2();
            } else {
                // The parsed value passes through fromBigDecimal, so "0.5" (one digit, scale 1) is
                // stored with scale 28.
                result[0] = DecimalNumber.fromBigDecimal(dec);
            }
            return true;
        } catch (NumberFormatException nfx) {
            throw new FormatException2(nfx.getMessage());
        }
    }

    /**
     * The range 0..255 is checked before truncation, and byteValue wraps into Java's signed byte,
     * so 200 returns (byte)-56 and 2.9 returns 2.
     */
    public static byte toByte(DecimalNumber value) {
        if (DecimalNumber.greaterThan(value, DecimalNumber.fromInt32(255)) || DecimalNumber.lessThan(value, DecimalNumber.Zero)) {
            throw new OverflowException2("Value is greater than Byte.MaxValue or less than Byte.MinValue");
        }
        byte convertedValue = DecimalNumber.integerPart(value).value.byteValue();
        return convertedValue;
    }

    public static double toDouble(DecimalNumber value) {
        return value.value.doubleValue();
    }

    public static short toInt16(DecimalNumber value) {
        if (DecimalNumber.greaterThan(value, DecimalNumber.fromInt32((int) java.lang.Short.MAX_VALUE)) || DecimalNumber.lessThan(value, DecimalNumber.fromInt32((int) java.lang.Short.MIN_VALUE))) {
            throw new OverflowException2("Value is greater than Int16.MaxValue or less than Int16.MinValue");
        }
        return DecimalNumber.integerPart(value).value.shortValue();
    }

    /**
     * shortValue wraps to a signed short and the 0xFFFF mask restores the unsigned value, so 40000
     * becomes -25536 and then 40000 again.
     */
    public static int toUInt16(DecimalNumber value) {
        if (DecimalNumber.greaterThan(value, DecimalNumber.fromInt32((int) java.lang.Character.MAX_VALUE)) || DecimalNumber.lessThan(value, DecimalNumber.fromInt32((int) 0))) {
            throw new OverflowException2("Value is greater than UInt16.MaxValue or less than UInt16.MinValue");
        }
        short convertedValue = DecimalNumber.integerPart(value).value.shortValue();
        return convertedValue & 0xFFFF;
    }

    /**
     * Bounds are checked on the untruncated value, so 2147483647.5 throws even though its integer
     * part fits.
     */
    public static int toInt32(DecimalNumber value) {
        if (DecimalNumber.greaterThan(value, DecimalNumber.fromInt32(java.lang.Integer.MAX_VALUE)) || DecimalNumber.lessThan(value, DecimalNumber.fromInt32(java.lang.Integer.MIN_VALUE))) {
            throw new OverflowException2("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        return DecimalNumber.integerPart(value).value.intValue();
    }

    /**
     * Same wrap-and-mask scheme on 32 bits: 4294967295 gives intValue -1, which the mask turns
     * back into 4294967295L.
     */
    public static long toUInt32(DecimalNumber value) {
        if (DecimalNumber.greaterThan(value, DecimalNumber.fromLongScale10(4294967295L)) || DecimalNumber.lessThan(value, DecimalNumber.fromLongScale10(0))) {
            throw new OverflowException2("Value is greater than Int32.MaxValue or less than Int32.MinValue");
        }
        int convertedValue = DecimalNumber.integerPart(value).value.intValue();
        return convertedValue & 0xFFFFFFFFL;
    }

    /**
     * The long bounds are exact, and as in the other integer conversions the fraction is dropped
     * toward zero only after the range check.
     */
    public static long toInt64(DecimalNumber value) {
        if (DecimalNumber.greaterThan(value, DecimalNumber.fromInt64(java.lang.Long.MAX_VALUE)) || DecimalNumber.lessThan(value, DecimalNumber.fromInt64(java.lang.Long.MIN_VALUE))) {
            throw new OverflowException2("Value is greater than Int64.MaxValue or less than Int64.MinValue");
        }
        return DecimalNumber.integerPart(value).value.longValue();
    }

    public static float toSingleValue(DecimalNumber value) {
        return Conversions.toSingle(value);
    }

    @Override
    public boolean toBoolean(FormatProvider provider) {
        return Conversions.toBoolean(this);
    }

    @Override
    public byte toByte(FormatProvider provider) {
        return Conversions.toByte(this);
    }

    /**
     * The provider overload always fails with InvalidCastException2, whereas the static toChar
     * converts values in 0..65535.
     */
    @Override
    public char toChar(FormatProvider provider) {
        throw new InvalidCastException2();
    }

    /**
     * Returns this instance itself, not a copy, so an in-place change such as increment is seen
     * through both references.
     */
    @Override
    public DecimalNumber toDecimal(FormatProvider provider) {
        return this;
    }

    @Override
    public double toDouble(FormatProvider provide) {
        return Conversions.toDouble(this);
    }

    @Override
    public short toInt16(FormatProvider provider) {
        return Conversions.toInt16(this);
    }

    @Override
    public int toInt32(FormatProvider provider) {
        return Conversions.toInt32(this);
    }

    @Override
    public long toInt64(FormatProvider provider) {
        return Conversions.toInt64(this);
    }

    @Override
    public float toSingle(FormatProvider provider) {
        return Conversions.toSingle(this);
    }

    @Override
    public long toUInt32(FormatProvider provider) {
        return Conversions.toUInt32(this);
    }

    @Override
    public String format(String format, FormatProvider provider) {
        return NumberFormatter.format(format, this, provider);
    }

    @Override
    public String toString() {
        // Formats with the general "G" pattern and a null provider through NumberFormatter.
        return this.format("G", (FormatProvider) null);
    }

    public String format(String format) {
        return this.format(format, (FormatProvider) null);
    }

    public String formatWithProvider(FormatProvider provider) {
        return this.format("G", provider);
    }

    /**
     * Shares the BigDecimal reference. Since BigDecimal cannot change, the two objects stay
     * independent as long as each only reassigns its own value field.
     */
    public void copyTo(DecimalNumber obj) {
        obj.value = this.value;
    }

    /**
     * The new object starts at zero and then takes this value, so clone and Clone return equal but
     * separate objects.
     */
    public DecimalNumber copy() {
        DecimalNumber val = new DecimalNumber();
        this.copyTo(val);
        return val;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Null becomes zero. With more than 29 digits and enough scale, the scale is cut so that 29
     * digits remain: 12.3456789012345678901234567890 (30 digits, scale 28) gets scale 27.
     * Otherwise a scale above 28 is rounded to 28. When the digit count equals the scale, the
     * value is padded or rounded to scale 28, so 0.25 becomes 0.2500000000000000000000000000 while
     * 0.05 stays 0.05.
     */
    public static DecimalNumber fromBigDecimal(java.math.BigDecimal decValue) {
        if (decValue == null)
            return new DecimalNumber();

        if (DecimalNumber.countDigits(decValue) > 0 && DecimalNumber.countDigits(decValue) != decValue.scale()) {
            if (DecimalNumber.countDigits(decValue) > 29 && decValue.scale() >= DecimalNumber.countDigits(decValue) - 29) {
                decValue = decValue.setScale(29 - (DecimalNumber.countDigits(decValue) - decValue.scale()), RoundingMode.HALF_UP);
            } else {
                if (decValue.scale() > 28) {
                    decValue = decValue.setScale(28, RoundingMode.HALF_UP);
                }
            }
        } else {
            decValue = decValue.setScale(28, RoundingMode.HALF_UP);
        }

        return new DecimalNumber(decValue);
    }

    /**
     * Returns the wrapped BigDecimal itself, and null input gives null.
     */
    public static java.math.BigDecimal toBigDecimal(DecimalNumber decNumber) {
        if (decNumber == null)
            return null;

        return decNumber.value;
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    /**
     * Casts without checking, so an argument of another type throws ClassCastException.
     */
    @Override
    public int compareTo(Object value) {
        return this.compareTo2((DecimalNumber) value);
    }

}
