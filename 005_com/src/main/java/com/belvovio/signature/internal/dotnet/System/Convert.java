/*
 * Converts boxed values between boolean, char, integer, floating-point, Decimal, DateTime and
 * String forms, and encodes byte arrays as Base64 text. Every dispatcher that takes (Object,
 * FormatProvider) asks getTypeCode for the value's exact runtime class and passes the value to a
 * per-source method; that method returns the converted value, throws OverflowException2 when the
 * value is out of range, or throws InvalidCastException2 when the pair has no conversion. Except
 * in toStringValue, a class outside the table is cast to PrimitiveReader and converts itself.
 * Byte, Int16 and Int32 conversions from Float, Double and Decimal all go through
 * toInt32FromDouble, so they share one rounding rule. String input goes to parsing helpers with
 * the given provider, and the Default variants pass the current culture.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidCastException2;
import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.impl.codec.Base64;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.compat.dotnet.runtime.impl.types.TypeHelper;

/**
 * Holds only static members and one shared table, base64Alphabet, which both Base64 encoders read.
 */
public class Convert {
    /**
     * Lists the boxed classes the dispatchers recognise, each tied to the exact Class it matches;
     * ObjectClass comes last and is the fallback for anything else.
     */
    private enum TypeCode {
        BooleanClass(Boolean.class),
        CharClass(Character.class),
        ByteClass(Byte.class),
        ShortClass(Short.class),
        IntClass(Integer.class),
        LongClass(Long.class),
        FloatClass(Float.class),
        DoubleClass(Double.class),
        DecimalClass(Decimal.class),
        StringClass(String.class),
        DateTimeClass(DateTime.class),
        ObjectClass(Object.class);

        /**
         * Returns a copy of the constants in declaration order, which getTypeCode walks from front
         * to back.
         */
        public static TypeCode[] getValues()
        {
            return values().clone();
        }

        /**
         * Compared with equals against getClass(), so only the exact class matches and a subclass
         * or interface does not.
         */
        private final Class<?> systemType;
        TypeCode(Class<?> systemType)
        {
            this.systemType = systemType;
        }
    }

    /**
     * Linear search for an exact class match. It calls getClass on the value, so the value must be
     * non-null; every dispatcher returns early on null before calling it. A subclass of Decimal or
     * DateTime, or any unlisted class, yields ObjectClass and reaches the default branch of the
     * switch.
     */
    private static TypeCode getTypeCode(Object value) {
        for (TypeCode code : TypeCode.getValues()) {
            if (code.systemType.equals(value.getClass()))
                return code;
        }
        // Reached for any class not in the table; a plain Object instance already matches
        // ObjectClass inside the loop.
        return TypeCode.ObjectClass;
    }

    ///region Boolean

    public static boolean toBoolean(Object value, FormatProvider provider) {
        // Null converts to false rather than raising an error, the same choice as the other
        // dispatchers' zero or empty results.
        if (value == null)
            return false;

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toBooleanFromBoolean((Boolean) value);
            case CharClass:
                return toBooleanFromCharacter((Character) value);
            case ByteClass:
                return toBooleanFromByte((Byte) value);
            case ShortClass:
                return toBooleanFromShort((Short) value);
            case IntClass:
                return toBooleanFromInteger((Integer) value);
            case LongClass:
                return toBooleanFromLong((Long) value);
            case FloatClass:
                return toBooleanFromFloat((Float) value);
            case DoubleClass:
                return toBooleanFromDouble((Double) value);
            case DecimalClass:
                return toBooleanFromDecimal((Decimal) value);
            case DateTimeClass:
                return toBooleanFromDateTime((DateTime) value);
            case StringClass:
                return toBooleanFromString((String) value, provider);
            default:
                // A class outside the table must implement PrimitiveReader, otherwise this cast
                // throws ClassCastException instead of InvalidCastException2.
                return ((PrimitiveReader) value).readBoolean(provider);
        }
    }

    public static boolean toBooleanFromBoolean(Boolean value) {
        return value;
    }

    public static boolean toBooleanFromByte(Byte value) {
        // Any non-zero value is true, so (byte) -1 and (byte) 1 both give true.
        return value != 0;
    }

    public static boolean toBooleanFromCharacter(Character value) {
        throw new InvalidCastException2("Invalid cast from 'Character' to 'Boolean'.");
    }

    public static boolean toBooleanFromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Boolean'.");
    }

    public static boolean toBooleanFromShort(Short value) {
        return value != 0;
    }

    public static boolean toBooleanFromInteger(Integer value) {
        return value != 0;
    }

    public static boolean toBooleanFromLong(Long value) {
        return value != 0;
    }

    /**
     * Null gives false; any other text is handed to BooleanConvert.parse, the same path
     * toBooleanFromString takes.
     */
    public static boolean toBooleanFromStringValue(String value) {
        if (value == null) {
            return false;
        }

        return BooleanConvert.parse(value);
    }

    public static boolean toBooleanFromFloat(Float value) {
        // Uses Java float comparison, so -0.0f equals 0 and gives false while NaN is not equal to
        // 0 and gives true.
        return value != 0;
    }

    public static boolean toBooleanFromDouble(Double value) {
        return value != 0;
    }

    public static boolean toBooleanFromDecimal(Decimal value) {
        // Tests against Decimal.Zero with equalsDecimal, so the result is true for every non-zero
        // Decimal.
        return !value.equalsDecimal(Decimal.Zero);
    }

    public static boolean toBooleanFromString(String value, FormatProvider provider) {
        // Null text gives false, as in toBooleanFromStringValue.
        if (value == null) {
            return false;
        }
        return BooleanConvert.parse(value);
    }

    ///endregion Boolean

    ///region Char

    public static char toChar(Object value, FormatProvider provider) {
        // Null gives the character with code 0.
        if (value == null) {
            return '\0';
        }

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toCharFromBoolean((Boolean) value);
            case CharClass:
                return toCharFromCharacter((Character) value);
            case ByteClass:
                return toCharFromByte((Byte) value);
            case ShortClass:
                return toCharFromShort((Short) value);
            case IntClass:
                return toCharFromInteger((Integer) value);
            case LongClass:
                return toCharFromLong((Long) value);
            case FloatClass:
                return toCharFromFloat((Float) value);
            case DoubleClass:
                return toCharFromDouble((Double) value);
            case DecimalClass:
                return toCharFromDecimal((Decimal) value);
            case DateTimeClass:
                return toCharFromDateTime((DateTime) value);
            case StringClass:
                return toCharFromString((String) value, provider);
            default:
                // Same PrimitiveReader rule as in toBoolean: unlisted classes must implement it or
                // the cast fails.
                return ((PrimitiveReader) value).readChar(provider);
        }
    }

    public static char toCharFromBoolean(Boolean value) {
        throw new InvalidCastException2("Invalid cast from 'Boolean' to 'Char'.");
    }

    public static char toCharFromCharacter(Character value) {
        return value;
    }

    public static char toCharFromByte(Byte value) {
        // Masking reads the signed byte as unsigned, so (byte) -1 becomes 255, the character with
        // code 0xFF.
        return (char) (value & 0xff);
    }

    public static char toCharFromShort(Short value) {
        // Every non-negative short (at most 32767) fits in a char, so only negative values
        // overflow.
        if (value < 0) {
            throw new OverflowException2("Value was either too large or too small for a character.");
        }

        return (char) (short) value;
    }

    public static char toCharFromInteger(Integer value) {
        // Accepts exactly the char range 0 to 65535; for example 65536 and -1 both overflow.
        if (value < 0 || value > 65535) {
            throw new OverflowException2("Value was either too large or too small for a character.");
        }

        return (char) (int) value;
    }

    public static char toCharFromLong(Long value) {
        // Same 0 to 65535 bound as toCharFromInteger, checked on the long before narrowing.
        if (value < 0 || value > 65535)
            throw new OverflowException2("Value was either too large or too small for a character.");
        return (char) (long) value;
    }

    /**
     * Requires exactly one UTF-16 code unit, so a character outside the Basic Multilingual Plane
     * (two units) fails with FormatException2; null is an argument error, not a zero character.
     */
    public static char toCharFromSingleCharString(String value) {
        if (value == null)
            throw new ArgumentNullException2("value");

        if (value.length() != 1)
            throw new FormatException2();

        return value.charAt(0);
    }

    public static char toCharFromFloat(Float value) {
        throw new InvalidCastException2("Invalid cast from 'Float' to 'Char'.");
    }

    public static char toCharFromDouble(Double value) {
        throw new InvalidCastException2("Invalid cast from 'Double' to 'Char'.");
    }

    public static char toCharFromDecimal(Decimal value) {
        throw new InvalidCastException2("Invalid cast from 'Decimal' to 'Char'.");
    }

    public static char toCharFromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Char'.");
    }

    /**
     * Same rules as toCharFromSingleCharString, but the FormatException2 carries a message; unlike
     * the numeric string conversions, null throws instead of returning a default.
     */
    public static char toCharFromString(String value, FormatProvider provider) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        if (value.length() != 1) {
            throw new FormatException2("String must be exactly one character long.");
        }

        return value.charAt(0);
    }

    ///endregion Char

    ///region Byte

    public static byte toByte(Object value, FormatProvider provider) {
        // Null gives 0.
        if (value == null)
            return 0;

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toByteFromBoolean((Boolean) value);
            case CharClass:
                return toByteFromCharacter((Character) value);
            case ByteClass:
                return toByteFromByte((Byte) value);
            case ShortClass:
                return toByteFromShort((Short) value);
            case IntClass:
                return toByteFromInteger((Integer) value);
            case LongClass:
                return toByteFromLong((Long) value);
            case FloatClass:
                return toByteFromFloat((Float) value);
            case DoubleClass:
                return toByteFromDouble((Double) value);
            case DecimalClass:
                return toByteFromDecimal((Decimal) value);
            case DateTimeClass:
                return toByteFromDateTime((DateTime) value);
            case StringClass:
                return toByteFromString((String) value, provider);
            default:
                // Unlisted classes must implement PrimitiveReader, as in the other dispatchers.
                return ((PrimitiveReader) value).readByte(provider);
        }
    }

    public static byte toByteFromBoolean(Boolean value) {
        // true becomes 1 and false becomes 0.
        return (byte) (value ? 1 : 0);
    }

    public static byte toByteFromByte(Byte value) {
        return value;
    }

    public static byte toByteFromCharacter(Character value) {
        // char is unsigned, so only the upper bound 255 needs checking.
        if (value > 255) {
            throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
        }

        // The cast yields a signed Java byte: 200 is stored as -56, whose bits read unsigned are
        // 200 again, so callers must mask with 0xFF to see the unsigned value.
        return (byte) (char) value;
    }

    public static byte toByteFromShort(Short value) {
        // Accepts 0 to 255 only; the narrowing cast below then keeps the low eight bits as a
        // signed byte.
        if (value < 0 || value > 255) {
            throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (short) value;
    }

    public static byte toByteFromInteger(Integer value) {
        // Same 0 to 255 bound; for example 256 overflows and 255 becomes (byte) -1.
        if (value < 0 || value > 255) {
            throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
        }

        return (byte) (int) value;
    }

    public static byte toByteFromLong(Long value) {
        // Same 0 to 255 bound on a long.
        if (value < 0 || value > 255) {
            throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
        }

        return (byte) (long) value;
    }

    public static byte toByteFromFloat(Float value) {
        // Widens to double so the float shares the double path and its rounding.
        return toByteFromDouble((double) value);
    }

    public static byte toByteFromDouble(Double value) {
        // Rounds to int first and range-checks afterwards: 254.5 rounds to 254 and passes, while
        // 255.5 rounds to 256 and overflows; -0.4 rounds to 0 and passes, while -0.6 rounds to -1
        // and overflows.
        return toByteFromInteger(toInt32FromDouble(value));
    }

    public static byte toByteFromDecimal(Decimal value) {
        // Goes through the Decimal's double value and the same rounding and range check.
        return toByteFromInteger(toInt32FromDecimal(value));
    }

    public static byte toByteFromStringDefault(String value) {
        // Uses the current culture as the provider.
        return toByteFromString(value, Culture.getCurrentCulture());
    }

    public static byte toByteFromString(String value, FormatProvider provider) {

        // Null text gives 0, unlike toCharFromString, which throws.
        if (value == null) {
            return 0;
        }
        // The parsed result is narrowed to a Java byte, so values above 127 come back negative.
        return (byte) ByteHelper.parseByte(value, provider);
    }

    public static byte toByteFromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Byte'.");
    }

    ///endregion Byte

    ///region Int16

    public static short toInt16Default(Object value)
    {
        // Supplies the current culture and dispatches through toInt16.
        return toInt16(value, Culture.getCurrentCulture());
    }
    public static short toInt16(Object value, FormatProvider provider) {
        // Null gives 0.
        if (value == null) {
            return 0;
        }

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toInt16FromBoolean((Boolean) value);
            case CharClass:
                return toInt16FromCharacter((Character) value);
            case ByteClass:
                return toInt16FromByte((Byte) value);
            case ShortClass:
                return toInt16FromShort((Short) value);
            case IntClass:
                return toInt16FromInteger((Integer) value);
            case LongClass:
                return toInt16FromLong((Long) value);
            case FloatClass:
                return toInt16FromFloat((Float) value);
            case DoubleClass:
                return toInt16FromDouble((Double) value);
            case DecimalClass:
                return toInt16FromDecimal((Decimal) value);
            case DateTimeClass:
                return toInt16FromDateTime((DateTime) value);
            case StringClass:
                return toInt16FromString((String) value, provider);
            default:
                // Unlisted classes must implement PrimitiveReader.
                return ((PrimitiveReader) value).readShort(provider);
        }
    }

    public static short toInt16FromBoolean(Boolean value) {
        return (short) (value ? 1 : 0);
    }

    public static short toInt16FromCharacter(Character value) {
        // Chars above 32767 overflow; chars are never negative, so there is no lower check.
        if (value > Short.MAX_VALUE) {
            throw new OverflowException2("Value was either too large or too small for an Int16.");
        }
        return (short) (char) value;
    }

    public static short toInt16FromByte(Byte value) {
        // Reads the byte as unsigned, giving 0 to 255.
        return (short) (value & 255);
    }

    public static short toInt16FromInteger(Integer value) {
        // Checked before shortValue, which would otherwise silently keep only the low 16 bits,
        // turning 32768 into -32768.
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
            throw new OverflowException2("Value was either too large or too small for an Int16.");
        }

        return value.shortValue();
    }

    public static short toInt16FromShort(Short value) {
        return value;
    }

    public static short toInt16FromLong(Long value) {
        // Same bound on a long; without it 65536L would narrow to 0.
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
            throw new OverflowException2("Value was either too large or too small for an Int16.");
        }

        return value.shortValue();
    }

    public static short toInt16FromFloat(Float value) {
        // Widens to double so floats share the double rounding.
        return toInt16FromDouble((double) value);
    }

    public static short toInt16FromDouble(Double value) {
        // Rounds to int and then range-checks: 32766.5 rounds to 32766 and passes, while 32767.5
        // rounds to 32768 and overflows.
        return toInt16FromInteger(toInt32FromDouble(value));
    }

    public static short toInt16FromDecimal(Decimal value) {
        // Goes through the Decimal's double value, then the same rounding and check.
        return toInt16FromInteger(toInt32FromDecimal(value));
    }

    public static short toInt16FromString(String value, FormatProvider provider) {
        // Null text gives 0.
        if (value == null) {
            return 0;
        }

        return ShortHexFormatter.parseShortWithStyle(value, 7, provider);
    }

    public static short toInt16FromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Int16'.");
    }

    ///endregion Int16

    ///region Int32

    public static int toInt32Default(Object value)
    {
        // Supplies the current culture and dispatches through toInt32.
        return toInt32(value, Culture.getCurrentCulture());
    }
    public static int toInt32(Object value, FormatProvider provider) {
        // Null gives 0.
        if (value == null) {
            return 0;
        }

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toInt32FromBoolean((Boolean) value);
            case CharClass:
                return toInt32FromCharacter((Character) value);
            case ByteClass:
                return toInt32FromByte((Byte) value);
            case ShortClass:
                return toInt32FromShort((Short) value);
            case IntClass:
                return toInt32FromInteger((Integer) value);
            case LongClass:
                return toInt32FromLong((Long) value);
            case FloatClass:
                return toInt32FromFloat((Float) value);
            case DoubleClass:
                return toInt32FromDouble((Double) value);
            case DecimalClass:
                return toInt32FromDecimal((Decimal) value);
            case DateTimeClass:
                return toInt32FromDateTime((DateTime) value);
            case StringClass:
                return toInt32FromString((String) value, provider);
            default:
                // Unlisted classes must implement PrimitiveReader.
                return ((PrimitiveReader) value).readInt(provider);
        }
    }

    public static int toInt32FromBoolean(Boolean value)
    {
        return value ? 1 : 0;
    }

    public static int toInt32FromCharacter(Character value)
    {
        // Yields the UTF-16 code unit, 0 to 65535; this conversion succeeds, while char to Single,
        // Double or Decimal throws.
        return (int)value;
    }

    public static int toInt32FromByte(Byte value)
    {
        // Masking reads the byte as unsigned, so (byte) -56 gives 200.
        return (int)value & 0xFF;
    }

    public static int toInt32FromShort(Short value)
    {
        return (int)value;
    }

    public static int toInt32FromInteger(Integer value)
    {
        return value;
    }

    public static int toInt32FromLong(Long value)
    {
        // Checks the int range before intValue, which would otherwise keep only the low 32 bits.
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
            throw new OverflowException2("Value was either too large or too small for an Int32.");
        return value.intValue();
    }

    public static int toInt32FromFloat(Float value)
    {
        // Widens to double to share its rounding.
        return toInt32FromDouble((double) value);
    }

    /**
     * Rounds to the nearest int, with halves going to the even neighbour, then range-checks.
     * Truncation with intValue gives a candidate, and the fraction left over decides whether to
     * step away from zero. Byte and Int16 conversions from fractional types use this method too.
     */
    public static int toInt32FromDouble(Double value)
	{
		// NaN fails this test and the else-if test below, so it falls through to the overflow
		// throw.
		if (value >= 0.0)
		{
			// Any non-negative value below 2147483647.5 rounds to at most Integer.MAX_VALUE;
			// larger values and positive infinity skip to the throw.
			if (value < 2147483647.5)
			{
				// intValue truncates toward zero, so the leftover dif lies in [0, 1).
				int res = value.intValue();
				double dif = value - res;
				// Ties go to even: 2.5 truncates to 2, dif 0.5, 2 is even, result 2; 3.5 gives 3,
				// which is odd, so the result is 4; 2.6 has dif 0.6 and becomes 3.
				if (dif > 0.5 || dif == 0.5 && (res & 1) != 0)
				{
					res++;
				}
				return res;
			}
		}
		else if (value >= -2147483648.5)
		{
			// For negatives truncation moves toward zero, so dif lies in (-1, 0] and rounding
			// steps downward.
			int res = value.intValue();
			double dif = value - res;
			// Mirror of the positive rule: -2.5 truncates to -2, which is even, result -2; -3.5
			// gives -3, and -3 & 1 is 1 in two's complement, so it becomes -4; -2.6 has dif -0.6
			// and becomes -3.
			if (dif < -0.5 || dif == -0.5 && (res & 1) != 0)
			{
				res--;
			}
			return res;
		}
		// Reached for NaN, infinities and values outside [-2147483648.5, 2147483647.5).
		throw new OverflowException2("Value was either too large or too small for an Int32.");
	}

    public static int toInt32FromDecimal(Decimal value)
    {
        // Converts the Decimal to double, then applies the same rounding and range rule.
        return toInt32FromDouble(Decimal.toDouble(value));
    }

	public static int toInt32FromStringDefault(String value)
	{
		// Uses the current culture as the provider.
		return toInt32FromString(value, Culture.getCurrentCulture());
	}

    public static int toInt32FromString(String value, FormatProvider provider) {
        // Null text gives 0.
        if (value == null) {
            return 0;
        }

        return Int32Helper.parseIntWithStyle(value, 7, provider);
    }

    /**
     * Null gives 0. Otherwise validateNumberString checks the base, rejects empty text and minus
     * signs outside base 10, and strips hex prefixes. A one-element array stands in for an
     * out-parameter so the cleaned string comes back to this method. Hex text then goes to
     * Int32Helper, and bases 2, 8 and 10 go to parseIntWithBase.
     */
    public static int toInt32FromStringBase(String value, int fromBase)
    {
        if (value == null) {
            return 0;
        }

        String[] holder = new String[]{value};
        validateNumberString(holder, fromBase);
        String newString = holder[0];

        try {
            if (fromBase == 16) {
                return Int32Helper.parseIntWithRadix(newString, 515);
            } else {
                return parseIntWithBase(newString, fromBase);
            }
        } catch (NumberFormatException ex) {
            throw new FormatException2(ex.getMessage());
        }
    }

    /**
     * Checks run in a fixed order: the base first, then emptiness, then sign, then hex cleanup.
     * value[0] must be non-null, since equals is called on it; both callers return early on null.
     * A minus sign is rejected for bases 2, 8 and 16, and base 10 leaves the sign to the parser.
     */
    private static void validateNumberString(String[] value, int fromBase) {
        if (fromBase != 2 && fromBase != 8 && fromBase != 10 && fromBase != 16)
            throw new ArgumentException2("Invalid Base.");
        if (value[0].equals("")) {
            throw new ArgumentOutOfRangeException2("value");
        }

        if (fromBase != 10) {
            if (value[0].startsWith("-")) {
                throw new ArgumentException2("value");
            }
        }

        // Strips "+" before "0x", so "+0x1F" becomes "1F"; "-0x1F" has already been rejected
        // above.
        if (fromBase == 16) {
            if (value[0].startsWith("+")) {
                value[0] = value[0].substring(1);
            }

            if (value[0].startsWith("0X") || value[0].startsWith("0x")) {
                value[0] = value[0].substring(2);
            }
        }
    }

    public static int toInt32FromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Int32'.");
    }

    ///endregion Int32

    ///region UInt32

    public static long toUInt32Default(Object value)
    {
        return toUInt32(value, Culture.getCurrentCulture());
    }
    /**
     * Returns long because Java has no unsigned 32-bit int; the per-source methods keep results
     * within 0 to 4294967295.
     */
    public static long toUInt32(Object value, FormatProvider provider) {
        // Null gives 0.
        if (value == null) {
            return 0;
        }

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toUInt32FromBoolean((Boolean) value);
            case CharClass:
                return toUInt32FromCharacter((Character) value);
            case ByteClass:
                return toUInt32FromByte((Byte) value);
            case ShortClass:
                return toUInt32FromShort((Short) value);
            case IntClass:
                return toUInt32FromInteger((Integer) value);
            case LongClass:
                return toUInt32FromLong((Long) value);
            case FloatClass:
                return toUInt32FromFloat((Float) value);
            case DoubleClass:
                return toUInt32FromDouble((Double) value);
            case DecimalClass:
                return toUInt32FromDecimal((Decimal) value);
            case DateTimeClass:
                return toUInt32FromDateTime((DateTime) value);
            case StringClass:
                return toUInt32FromString((String) value, provider);
            default:
                // Unlisted classes must implement PrimitiveReader.
                return ((PrimitiveReader) value).readUnsignedLong(provider);
        }
    }

    public static long toUInt32FromBoolean(Boolean value) {
        return value ? 1 : 0;
    }

    public static long toUInt32FromCharacter(Character value) {
        // A char is 0 to 65535 and always fits.
        return (long) (char) value;
    }

    public static long toUInt32FromByte(Byte value) {
        // Reads the byte as unsigned, 0 to 255.
        return value & 255;
    }

    public static long toUInt32FromShort(Short value) {
        // Negative values overflow; every non-negative short fits.
        if (value < 0) {
            throw new OverflowException2("Value was either too large or too small for a UInt32.");
        }

        return (long) (short) value;
    }

    public static long toUInt32FromInteger(Integer value) {
        // Negative values overflow; every non-negative int fits, up to 2147483647.
        if (value < 0) {
            throw new OverflowException2("Value was either too large or too small for a UInt32.");
        }

        return (long) (int) value;
    }

    public static long toUInt32FromLong(Long value) {
        // 0xFFFFFFFFL is 4294967295, the largest unsigned 32-bit value.
        if ((value < 0) || (value > (long) 0xFFFFFFFFL))
            throw new OverflowException2("Value was either too large or too small for a UInt32.");
        return value;
    }

    public static long toUInt32FromFloat(Float value) {
        // Widens to double to share its rounding.
        return toUInt32FromDouble((double) (float) value);
    }

    public static long toUInt32FromDouble(Double value) {
        // written as a negated range check so that NaN is rejected too
        if (!(value >= -0.5 && value < (double) 0xFFFFFFFFL + 0.5))
            throw new OverflowException2("Value was either too large or too small for a UInt32.");
        // longValue truncates toward zero; after the range check the result is 0 to 4294967295, so
        // -0.4 truncates to 0.
        long res = value.longValue();
        // In range the mask leaves res unchanged, so dif is the fraction dropped by truncation;
        // for inputs between -0.5 and 0, res is 0 and dif is negative, so no rounding up occurs
        // and the result is 0.
        double dif = value - (res & 0xFFFFFFFFL);
        // Halves go to even: 2.5 stays 2, 3.5 becomes 4, and 4294967294.5 stays 4294967294 because
        // 4294967294 is even.
        if ((dif > 0.5) || ((dif == 0.5) && ((res & (long) 0xFFFFFFFFL & 1) != 0)))
            res++;
        return res;
    }

    public static long toUInt32FromDecimal(Decimal value) {
        // Converts the Decimal to double, then applies the same rounding and range rule.
        return toUInt32FromDouble(Decimal.toDouble(value));
    }

    public static long toUInt32FromString(String value, FormatProvider provider) {
        // Null text gives 0.
        if (value == null) {
            return 0;
        }

        // Parses as a long first, then range-checks, so text that parses as a long but lies
        // outside 0 to 4294967295 raises OverflowException2.
        return toUInt32FromLong(Int64Helper.parseLongWithProvider(value, 7, provider));
    }

    public static long toUInt32FromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'UInt32'.");
    }

    /**
     * Null gives 0. Validation and hex cleanup match toInt32FromStringBase, but parsing uses
     * Long.parseLong, so hex "FFFFFFFF" reads as 4294967295 instead of failing int parsing;
     * toUInt32FromLong then enforces the upper bound.
     */
    public static long toUInt32FromStringBase(String value, int fromBase) {
        if (value == null)
            return 0;

        String[] holder = new String[]{value};
        validateNumberString(holder, fromBase);
        value = holder[0];

        // A minus sign can still be present here in base 10, because validateNumberString lets it
        // through for that base; negative decimal text is reported as overflow, not as a format
        // error.
        if (value.startsWith("-")) {
            throw new OverflowException2();
        }

        try {
            if (value.startsWith("+")) {
                value = value.substring(1);
            }
            return toUInt32FromLong(Long.parseLong(value, fromBase));
        } catch (NumberFormatException ex) {
            throw new FormatException2(ex.getMessage());
        }
    }

    ///endregion UInt32

    ///region Int64

    private static int parseIntWithBase(String s, int fromBase) {
        if (s.startsWith("+")) {
            s = s.substring(1);
        }

        return Integer.parseInt(s, fromBase);
    }

    public static long toInt64Default(Object value)
    {
        // Supplies the current culture and dispatches through toInt64.
        return toInt64(value, Culture.getCurrentCulture());
    }
    public static long toInt64(Object value, FormatProvider provider) {
        // Null gives 0.
        if (value == null) {
            return 0;
        }

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toInt64FromBoolean((Boolean) value);
            case CharClass:
                return toInt64FromCharacter((Character) value);
            case ByteClass:
                return toInt64FromByte((Byte) value);
            case ShortClass:
                return toInt64FromShort((Short) value);
            case IntClass:
                return toInt64FromInteger((Integer) value);
            case LongClass:
                return toInt64FromLong((Long) value);
            case FloatClass:
                return toInt64FromFloat((Float) value);
            case DoubleClass:
                return toInt64FromDouble((Double) value);
            case DecimalClass:
                return toInt64FromDecimal((Decimal) value);
            case DateTimeClass:
                return toInt64FromDateTime((DateTime) value);
            case StringClass:
                return toInt64FromString((String) value, provider);
            default:
                // Unlisted classes must implement PrimitiveReader.
                return ((PrimitiveReader) value).readLong(provider);
        }
    }

    public static long toInt64FromBoolean(Boolean value) {
        return value ? 1 : 0;
    }

    public static long toInt64FromCharacter(Character value) {
        // The char's code unit, 0 to 65535.
        return (char) value;
    }

    public static long toInt64FromByte(Byte value) {
        // Reads the byte as unsigned, 0 to 255.
        return (long) value & 0xFF;
    }

    public static long toInt64FromShort(Short value) {
        return (long) (short) value;
    }

    public static long toInt64FromInteger(Integer value) {
        return (long) value;
    }

    public static long toInt64FromLong(Long value) {
        return value;
    }

    public static long toInt64FromFloat(Float value) {
        // Widens to double to share its range check and rounding.
        return toInt64FromDouble((double) (float) value);
    }

    /**
     * (double) Long.MAX_VALUE rounds up to exactly 2^63, while (double) Long.MIN_VALUE is exactly
     * -2^63, so the bounds are strict above and inclusive below. Rounding is done by
     * MathUtils.roundToEven, and Double.longValue converts the rounded double.
     */
    public static long toInt64FromDouble(Double value) {
        // written as a negated range check so that NaN and 2^63 are rejected too
        if (!(value < (double) Long.MAX_VALUE && value >= (double) Long.MIN_VALUE))
            throw new OverflowException2();
        return Double.valueOf(MathUtils.roundToEven(value)).longValue();
    }

    /**
     * Null gives 0 here. The Decimal is checked against the exact long bounds before any
     * conversion to double, so values just outside the range are caught before double rounding
     * could hide them.
     */
    public static long toInt64FromDecimal(Decimal value) {
        if (value == null) {
            return 0;
        }
        if (Decimal.compare(value, Decimal.fromInt64(Long.MAX_VALUE)) > 0 || Decimal.compare(value, Decimal.fromInt64(Long.MIN_VALUE)) < 0) {
            throw new OverflowException2();
        }

        double d = Decimal.toDouble(value);
        // A value just below 2^63 can round up to 2^63 as a double, yet it is in range.
        if (d >= (double) Long.MAX_VALUE) {
            // Clamps to Long.MAX_VALUE because toInt64FromDouble would reject 2^63 as out of
            // range.
            return Long.MAX_VALUE;
        }
        return toInt64FromDouble(d);
    }

    /**
     * Null gives 0. Decimal.parse runs first, without a provider, so that text it accepts with a
     * value beyond the long range raises OverflowException2 before toInt64FromString parses it
     * with the current culture.
     */
    public static long toInt64FromStringDefault(String value) {
        if (value == null) {
            return 0;
        }
        final Decimal convertDecimal = Decimal.parse(value);
        if (Decimal.compare(convertDecimal, Decimal.fromInt64(Long.MAX_VALUE)) > 0 || Decimal.compare(convertDecimal, Decimal.fromInt64(Long.MIN_VALUE)) < 0) {
            throw new OverflowException2();
        }

        return toInt64FromString(value, Culture.getCurrentCulture());
    }

    /**
     * Null gives 0. As in the Default variant, the text is first checked through Decimal.parse
     * against the long bounds, and Int64Convert then parses it with the given provider.
     */
    public static long toInt64FromString(String value, FormatProvider provider) {
        if (value == null)
            return 0;
        final Decimal convertDecimal = Decimal.parse(value);
        if (Decimal.compare(convertDecimal, Decimal.fromInt64(Long.MAX_VALUE)) > 0 || Decimal.compare(convertDecimal, Decimal.fromInt64(Long.MIN_VALUE)) < 0)
            throw new OverflowException2();
        return Int64Convert.parseWithProvider(value, 7, provider);
    }

    public static long toInt64FromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Int64'.");
    }

    ///endregion Int64

    ///region Single

    public static float toSingleDefault(Object value)
    {
        // Supplies the current culture and dispatches through toSingle.
        return toSingle(value, Culture.getCurrentCulture());
    }
    public static float toSingle(Object value, FormatProvider provider) {
        // Null gives 0.
        if (value == null) {
            return 0;
        }

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toSingleFromBoolean((Boolean) value);
            case CharClass:
                return toSingleFromCharacter((Character) value);
            case ByteClass:
                return toSingleFromByte((Byte) value);
            case ShortClass:
                return toSingleFromShort((Short) value);
            case IntClass:
                return toSingleFromInteger((Integer) value);
            case LongClass:
                return toSingleFromLong((Long) value);
            case FloatClass:
                return toSingleFromFloat((Float) value);
            case DoubleClass:
                return toSingleFromDouble((Double) value);
            case DecimalClass:
                return toSingleFromDecimal((Decimal) value);
            case DateTimeClass:
                return toSingleFromDateTime((DateTime) value);
            case StringClass:
                return toSingleFromString((String) value, provider);
            default:
                // Unlisted classes must implement PrimitiveReader.
                return ((PrimitiveReader) value).readFloat(provider);
        }
    }

    public static float toSingleFromByte(Byte value) {
        // Reads the byte as unsigned, so (byte) -1 gives 255.0f.
        return (float) (value & 0xFF);
    }

    public static float toSingleFromCharacter(Character value) {
        // Unlike toInt32FromCharacter, a char has no Single conversion and always throws.
        throw new InvalidCastException2("Invalid cast from 'Character' to 'Single'.");
    }

    public static float toSingleFromShort(Short value) {
        return (float) (short) value;
    }

    public static float toSingleFromInteger(Integer value) {
        // int to float rounds to the nearest float: 16777217 becomes 16777216.0f, because a float
        // holds 24 significant bits.
        return (float) value;
    }

    public static float toSingleFromLong(Long value) {
        // Same rounding for long: 16777217L becomes 16777216.0f, with no overflow error.
        return (float) value;
    }

    public static float toSingleFromFloat(Float value) {
        return value;
    }

    public static float toSingleFromDouble(Double value) {
        // Java narrowing turns doubles beyond the float range into infinity, so 1e39 gives
        // Float.POSITIVE_INFINITY rather than OverflowException2.
        return (float) (double) value;
    }

    public static float toSingleFromDecimal(Decimal value) {
        // Conversion is done by Decimal.toFloat.
        return Decimal.toFloat(value);
    }

    public static float toSingleFromString(String value, FormatProvider provider) {
        // Null text gives 0.
        if (value == null) {
            return 0;
        }
        return DoubleUtils.parseFloatWithStyle(value, 231, provider);
    }

    public static float toSingleFromBoolean(Boolean value) {
        // true becomes 1.0f and false becomes 0.0f.
        return value ? 1 : 0;
    }

    public static float toSingleFromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Single'.");
    }

    ///endregion Single

    ///region Double

    public static double toDoubleDefault(Object value)
    {
        return toDouble(value, Culture.getCurrentCulture());
    }
    public static double toDouble(Object value, FormatProvider provider) {
        // Null gives 0.
        if (value == null) {
            return 0;
        }

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toDoubleFromBoolean((Boolean) value);
            case CharClass:
                return toDoubleFromCharacter((Character) value);
            case ByteClass:
                return toDoubleFromByte((Byte) value);
            case ShortClass:
                return toDoubleFromShort((Short) value);
            case IntClass:
                return toDoubleFromInteger((Integer) value);
            case LongClass:
                return toDoubleFromLong((Long) value);
            case FloatClass:
                return toDoubleFromFloat((Float) value);
            case DoubleClass:
                return toDoubleFromDouble((Double) value);
            case DecimalClass:
                return toDoubleFromDecimal((Decimal) value);
            case DateTimeClass:
                return toDoubleFromDateTime((DateTime) value);
            case StringClass:
                return toDoubleFromString((String) value, provider);
            default:
                // Unlisted classes must implement PrimitiveReader.
                return ((PrimitiveReader) value).readDouble(provider);
        }
    }

    public static double toDoubleFromByte(Byte value) {
        // Reads the byte as unsigned, so (byte) -1 gives 255.0.
        return (double) (value & 0xFF);
    }

    public static double toDoubleFromShort(Short value) {
        return (double) (short) value;
    }

    public static double toDoubleFromCharacter(Character value) {
        // A char has no Double conversion and always throws.
        throw new InvalidCastException2("Invalid cast from 'Character' to 'Double'.");
    }

    public static double toDoubleFromInteger(Integer value) {
        return (double) value;
    }

    public static double toDoubleFromLong(Long value) {
        // Longs above 2^53 round to the nearest double: 9007199254740993L becomes
        // 9007199254740992.0.
        return (double) value;
    }

    public static double toDoubleFromFloat(Float value) {
        // Widening is exact for the float's binary value, so 0.1f gives 0.10000000149011612 and
        // not 0.1.
        return (double) value;
    }

    public static double toDoubleFromDouble(Double value) {
        return value;
    }

    public static double toDoubleFromDecimal(Decimal value) {
        return Decimal.toDouble(value);
    }

    public static double toDoubleFromStringDefault(String value) {
        if (value == null)
            return 0;
        return DoubleUtil.parseDoubleWithProvider(value, Culture.getCurrentCulture());
    }

    public static double toDoubleFromString(String value, FormatProvider provider) {
        // Null text gives 0.
        if (value == null) {
            return 0;
        }

        return DoubleUtil.parseDoubleWithStyle(value, 231, provider);
    }

    public static double toDoubleFromBoolean(Boolean value) {
        // true becomes 1.0 and false becomes 0.0.
        return value ? 1 : 0;
    }

    public static double toDoubleFromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Double'.");
    }

    ///endregion Double

    ///region Decimal

    public static Decimal toDecimal(Object value, FormatProvider provider) {
        // Null gives Decimal.Zero.
        if (value == null) {
            return Decimal.Zero;
        }

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toDecimalFromBoolean((Boolean) value);
            case CharClass:
                return toDecimalFromCharacter((Character) value);
            case ByteClass:
                return toDecimalFromByte((Byte) value);
            case ShortClass:
                return toDecimalFromShort((Short) value);
            case IntClass:
                return toDecimalFromInteger((Integer) value);
            case LongClass:
                return toDecimalFromLong((Long) value);
            case FloatClass:
                return toDecimalFromFloat((Float) value);
            case DoubleClass:
                return toDecimalFromDouble((Double) value);
            case DecimalClass:
                return toDecimalFromDecimal((Decimal) value);
            case DateTimeClass:
                return toDecimalFromDateTime((DateTime) value);
            case StringClass:
                return toDecimalFromString((String) value, provider);
            default:
                // Unlisted classes must implement PrimitiveReader; their readValue result is
                // returned as the Decimal.
                return ((PrimitiveReader) value).readValue(provider);
        }
    }

    public static Decimal toDecimalFromBoolean(Boolean value) {
        // true becomes Decimal 1 and false becomes Decimal 0, built from ints.
        return Decimal.fromInt32(value ? 1 : 0);
    }

    public static Decimal toDecimalFromByte(Byte value) {
        return Decimal.fromByte(value);
    }

    public static Decimal toDecimalFromShort(Short value) {
        return Decimal.fromInt16(value);
    }

    public static Decimal toDecimalFromCharacter(Character value) {
        // A char has no Decimal conversion and always throws.
        throw new InvalidCastException2("Invalid cast from 'Character' to 'Decimal'.");
    }

    public static Decimal toDecimalFromDateTime(DateTime value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Decimal'.");
    }

    public static Decimal toDecimalFromInteger(Integer value) {
        return Decimal.fromInt32(value);
    }

    public static Decimal toDecimalFromLong(Long value) {
        // Delegates to Decimal.fromInt64Checked.
        return Decimal.fromInt64Checked(value);
    }

    public static Decimal toDecimalFromFloat(Float value) {
        // Delegates to Decimal.fromSingleChecked; the float is not widened here first.
        return Decimal.fromSingleChecked(value);
    }

    public static Decimal toDecimalFromDouble(Double value) {
        // Delegates to Decimal.fromDoubleChecked.
        return Decimal.fromDoubleChecked(value);
    }

    public static Decimal toDecimalFromDecimal(Decimal value) {
        return value;
    }

    public static Decimal toDecimalDefault(Object value)
    {
        // Null returns Decimal.Zero directly; toDecimal would give the same result.
        if (value != null) {
            return toDecimal(value, Culture.getCurrentCulture());
        }
        return Decimal.Zero;
    }

    public static Decimal toDecimalFromString(String value, FormatProvider provider) {
        // Null text gives Decimal.Zero.
        if (value == null) {
            return Decimal.Zero;
        }

        return Decimal.parseStyle(value, 111, provider);
    }

    ///endregion Decimal

    ///region String

    public static String toStringValue(Object value, FormatProvider provider) {
        // Null gives StringUtils.Empty, not the text "null".
        if (value == null) {
            return StringUtils.Empty;
        }

        switch (getTypeCode(value)) {
            case BooleanClass:
                return toStringFromBoolean((Boolean) value, provider);
            case CharClass:
                return toStringFromCharacter((Character) value, provider);
            case ByteClass:
                return toStringFromByte((Byte) value, provider);
            case ShortClass:
                return toStringFromShort((Short) value, provider);
            case IntClass:
                return toStringFromInteger((Integer) value, provider);
            case LongClass:
                return toStringFromLong((Long) value, provider);
            case FloatClass:
                return toStringFromFloat((Float) value, provider);
            case DoubleClass:
                return toStringFromDouble((Double) value, provider);
            case DecimalClass:
                return toStringFromDecimal((Decimal) value, provider);
            case DateTimeClass:
                return toStringFromDateTime((DateTime) value, provider);
            case StringClass:
                return toStringFromString((String) value, provider);
            default:
                // Unlike the other dispatchers, an unlisted class is tried as a PrimitiveReader,
                // then as an IFormattable formatted with a null format, and finally through its
                // own toString; the first that applies produces the result.
                PrimitiveReader corePrimitiveReader = TypeHelper.tryCast(value, PrimitiveReader.class);
                if (corePrimitiveReader != null) {
                    return corePrimitiveReader.readString(provider);
                }

                IFormattable formattable = TypeHelper.tryCast(value, IFormattable.class);
                if (formattable != null) {
                    return formattable.format(null, provider);
                }

                if (value != null) {
                    return value.toString();
                } else {
                    return StringUtils.Empty;
                }
        }
    }

    /**
     * Only bases 2, 8, 10 and 16 are accepted; others raise ArgumentException2.
     */
    public static String toBaseString(int value, int toBase) {
        if (toBase != 2 && toBase != 8 && toBase != 10 && toBase != 16) {
            throw new ArgumentException2("Invalid Base.");
        }

        // Base 10 keeps the sign, while the other bases print the 32-bit two's-complement pattern
        // in lowercase: -1 gives "-1" in base 10, "ffffffff" in base 16 and thirty-two 1s in base
        // 2.
        return toBase == 10 ? Integer.toString(value, toBase) : Long.toString(value & 0xFFFFFFFFL, toBase);
    }

    public static String toStringFromBoolean(Boolean value, FormatProvider provider) {
        // Text comes from BooleanConvert.toString.
        return BooleanConvert.toString(value);
    }

    public static String toStringFromCharacter(Character value, FormatProvider provider) {
        // One-character string holding the char's code unit.
        return Character.toString(value.charValue());
    }

    public static String toStringFromByte(Byte value, FormatProvider provider) {
        // Byte formatting is done by ByteHelper with the provider.
        return ByteHelper.byteToStringWithProvider(value, provider);
    }

    public static String toStringFromShort(Short value, FormatProvider provider) {
        // Short formatting is done by ShortHexFormatter with the provider.
        return ShortHexFormatter.shortToStringWithProvider(value, provider);
    }

    public static String toStringFromInteger(Integer value, FormatProvider provider) {
        // Int formatting is done by Int32Helper with the provider.
        return Int32Helper.intToStringWithProvider(value, provider);
    }

    public static String toStringFromLong(Long value, FormatProvider provider) {
        // Long formatting is done by Int64Convert with the provider.
        return Int64Convert.toStringWithProvider(value, provider);
    }

    public static String toStringFromFloat(Float value, FormatProvider provider) {
        // the float's shortest decimal form, so 0.1f gives 0.1 and not the widened double's digits
        return toStringFromDouble(Double.valueOf(value.toString()), provider);
    }

    public static String toStringFromDouble(Double value, FormatProvider provider) {
        // All double text, including the float path above, is produced by
        // DoubleUtil.toStringWithProvider.
        return DoubleUtil.toStringWithProvider(value, provider);
    }

    public static String toStringFromDecimal(Decimal value, FormatProvider provider) {
        // Formats with a null format string and the given provider.
        return value.format(null, provider);
    }

    public static String toStringFromDateTime(DateTime value, FormatProvider provider) {
        // The cast fixes which format overload receives the null.
        return value.format((String) null, provider);
    }

    public static String toStringFromString(String value, FormatProvider provider) {
        // Strings are returned as given.
        return value;
    }

    ///endregion String

    ///region Base64

    public static byte[] fromBase64String(String s) throws FormatException2 {
        // A null result from Base64.decode is treated as invalid input and reported as
        // FormatException2.
        byte[] result = Base64.decode(s);
        if (result == null) {
            throw new FormatException2("The string contains invalid characters");
        }

        return result;
    }

    public static String toBase64String(byte[] inArray) {
        // Null is rejected here, before inArray.length is read.
        if (inArray == null) {
            throw new ArgumentNullException2("inArray");
        }

        // Encodes the whole array as one range starting at 0.
        return toBase64StringRange(inArray, 0, inArray.length);
    }

    public static String toBase64StringRange(byte[] inArray, int offset, int length) {
        if (inArray == null) {
            throw new ArgumentNullException2("inArray");
        }

        // Both values must be non-negative before the end check below can be trusted.
        if ((offset < 0) || (length < 0)) {
            throw new ArgumentOutOfRangeException2("offset < 0 || length < 0");
        }

        // Written as a subtraction so the sum cannot overflow: offset Integer.MAX_VALUE and length
        // 1 would wrap to a negative sum, but inArray.length - 1 stays in range and the check
        // fires.
        if (offset > inArray.length - length) {
            throw new ArgumentOutOfRangeException2("offset + length > array.Length");
        }

        byte[] result = encodeBase64Bytes(inArray, offset, length);

        // The encoded bytes hold only alphabet characters and '=', all ASCII, so ASCII decoding
        // maps each byte to one character.
        return Encoding.getASCII().getString(result);
    }

    /**
     * Maps each 6-bit value 0 to 63 to its output character; both encoders index it directly, so
     * changing an entry changes all encoded output.
     */
    public static byte[] base64Alphabet = new byte[]
            {
                    'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
                    'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                    'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
                    'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
                    'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
                    'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
                    'w', 'x', 'y', 'z', '0', '1', '2', '3',
                    '4', '5', '6', '7', '8', '9', '+', '/'
            };

    /**
     * Encodes three input bytes starting at offset into four characters at outOffset; the caller
     * must guarantee that three bytes and four output slots exist.
     */
    static void encodeBase64Block(byte[] inArray, int offset, int inputCount, byte[] outArray, int outOffset) {
        byte[] base64encode = base64Alphabet;

        // The 0xFF mask is needed because Java bytes are signed: without it (byte) -1 would shift
        // to a negative index and the table lookup would throw.
        int v1 = inArray[offset] & 0xFF;
        int v2 = inArray[offset + 1] & 0xFF;
        int v3 = inArray[offset + 2] & 0xFF;

        // The 24 input bits are split into four 6-bit indices. For "Man" (77, 97, 110), the
        // indices are 19, 22, 5 and 46, which give "TWFu".
        outArray[outOffset] = base64encode[v1 >> 2];
        outArray[outOffset + 1] = base64encode[((v1 << 4) & 0x30) | (v2 >> 4)];
        outArray[outOffset + 2] = base64encode[((v2 << 2) & 0x3C) | (v3 >> 6)];
        outArray[outOffset + 3] = base64encode[v3 & 0x3F];
    }

    /**
     * Encodes length bytes from offset into padded Base64 bytes: full three-byte groups first,
     * then one last group for a remainder of one or two bytes. The caller validates offset and
     * length; toBase64StringRange does so before calling.
     */
    public static byte[] encodeBase64Bytes(byte[] inArray, int offset, int length) {
        int chunkCount = 3;
        int encodedSpan = 4;

        // Counts the full three-byte groups; tail is the 0, 1 or 2 bytes left over.
        int chunksCount = length / chunkCount;
        int tail = length % chunkCount;
        // Rounds up to whole four-character groups: 5 bytes give (7 / 3) * 4 = 8, 6 bytes give 8,
        // and 7 bytes give 12; a zero length gives an empty array, so the resulting string is
        // empty.
        byte[] output = new byte[length != 0 ? ((length + 2) / chunkCount) * encodedSpan : 0];

        int returnLength = 0;
        // Each pass consumes three input bytes and fills four output slots, so offset ends at the
        // first leftover byte.
        for (int i = 0; i < chunksCount; i++) {
            encodeBase64Block(inArray, offset, chunkCount, output, returnLength);
            offset += chunkCount;
            returnLength += encodedSpan;
        }

        byte[] base64encode = base64Alphabet;
        // A tail of 0 needs nothing more, because the loop has already filled the array.
        switch (tail) {
            case 1: {
                // A single leftover byte gives 8 bits: its top 6 bits and its last 2 bits followed
                // by four zero bits, then "==" to complete the group of four.
                int v = inArray[offset] & 0xFF;
                output[returnLength] = base64encode[v >> 2];
                output[returnLength + 1] = base64encode[(v << 4) & 0x30];
                output[returnLength + 2] = '=';
                output[returnLength + 3] = '=';
                break;
            }
            case 2: {
                // Two leftover bytes give 16 bits, which take three characters (the last padded
                // with two zero bits) and one '='.
                int v1 = inArray[offset] & 0xFF;
                int v2 = inArray[offset + 1] & 0xFF;
                output[returnLength] = base64encode[v1 >> 2];
                output[returnLength + 1] = base64encode[(v1 << 4) & 0x30 | (v2 >> 4)];
                output[returnLength + 2] = base64encode[(v2 << 2) & 0x3c];
                output[returnLength + 3] = '=';
                break;
            }
        }

        return output;
    }

    ///endregion Base64
}
