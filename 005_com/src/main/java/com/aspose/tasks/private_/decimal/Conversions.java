/*
 * Converts boxed values and strings between boolean, char, the integer widths, float, double,
 * DecimalNumber and base strings, with range checks and typed exceptions. Each target type has an
 * Object entry point that returns that type's zero for null, classifies the argument by its exact
 * runtime class through typeOf, and forwards to a same-named overload for that class; any other
 * class is cast to ValueConvertible and asked to convert itself with the provider. Unsigned
 * results are carried in Java types: an unsigned byte comes back as its bit pattern in a byte, and
 * an unsigned 32-bit value as a long. Conversions from double to Int32 and UInt32, and everything
 * routed through them, round exact halves to the even neighbour and throw OverflowException2
 * outside the target range. Any DateValue argument, and some other pairs, throw
 * InvalidCastException2.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.codec.Base64Codec;
import com.aspose.tasks.private_.calendar.Culture;

import java.util.Objects;

public class Conversions {

    // ==========================
    // Internal declarations
    // ==========================

    private static enum TypeKind {
        /**
         * Each constant pairs a tag with the exact class typeOf compares against; because the
         * match is equality of Class objects, at most one constant matches a given value, so the
         * order of the constants does not change the result.
         */
        BooleanClass(Boolean.class),
        CharClass(Character.class),
        ByteClass(Byte.class),
        ShortClass(Short.class),
        IntClass(Integer.class),
        LongClass(Long.class),
        FloatClass(Float.class),
        DoubleClass(Double.class),
        DecimalClass(DecimalNumber.class),
        StringClass(String.class),
        DateTimeClass(DateValue.class),
        ObjectClass(Object.class);

        /**
         * Compared with the value's getClass() by equality, so a subclass of a listed class does
         * not match its constant.
         */
        private final Class<?> classType;

        /**
         * Returns a copy of the constant array, so a caller that writes into it affects no other
         * caller.
         */
        public static TypeKind[] allValues() {
            return (TypeKind[])values().clone();
        }

        private TypeKind(final Class<?> classType) {
            this.classType = classType;
        }
    }

    // ==========================
    // Fields
    // ==========================

    public static byte[] base64Alphabet = new byte[] {
        65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83,
        84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106,
        107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121,
        122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47
    };

    // ==========================
    // Static
    // ==========================

    // Matches the exact runtime class; anything else counts as ObjectClass.
    private static TypeKind typeOf(final Object value) {
        // value must be non-null, because getClass() on null throws NullPointerException; every
        // dispatcher below tests for null before calling this.
        for (TypeKind type : TypeKind.allValues()) {
            if (type.classType.equals(value.getClass())) {
                return type;
            }
        }
        // Reached for any class outside the table, subclasses of listed classes included; the
        // dispatchers then treat such a value as ValueConvertible.
        return TypeKind.ObjectClass;
    }

    // ==========================
    // Boolean
    // ==========================

    public static boolean toBoolean(final Object value, final FormatProvider provider) {
        // Null is handled here and gives false; the typed overloads below, apart from the String
        // one, unbox their argument and would throw NullPointerException on null.
        if (value == null) {
            return false;
        }
        // Forwards by runtime class: an Integer 5 picks toBoolean(Integer) and returns true, while
        // any Character or DateValue throws InvalidCastException2.
        switch (typeOf(value)) {
            case BooleanClass:
                return toBoolean((Boolean)value);
            case CharClass:
                return toBoolean((Character)value);
            case ByteClass:
                return toBoolean((Byte)value);
            case ShortClass:
                return toBoolean((Short)value);
            case IntClass:
                return toBoolean((Integer)value);
            case LongClass:
                return toBoolean((Long)value);
            case FloatClass:
                return toBoolean((Float)value);
            case DoubleClass:
                return toBoolean((Double)value);
            case DecimalClass:
                return toBoolean((DecimalNumber)value);
            case DateTimeClass:
                return toBoolean((DateValue)value);
            case StringClass:
                return toBoolean((String)value, provider);
            default:
                // Covers ObjectClass and every unlisted class; the value must implement
                // ValueConvertible, otherwise the cast throws ClassCastException.
                return ((ValueConvertible)value).toBoolean(provider);
        }
    }

    public static boolean toBoolean(final Boolean value) {
        return value;
    }

    public static boolean toBoolean(final Byte value) {
        // Compares the unboxed byte with zero, so any nonzero bit pattern, negative bytes
        // included, gives true.
        return !Objects.equals(value.byteValue(), (byte)0);
    }

    public static boolean toBoolean(final Character value) {
        // Character converts to every integer target in this class but throws for boolean, float,
        // double and decimal targets.
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'Character' to 'Boolean'.");
    }

    /**
     * DateValue is rejected by every converter in this class, whatever the target type.
     */
    public static boolean toBoolean(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'Boolean'.");
    }

    public static boolean toBoolean(final Short value) {
        return !Objects.equals(value, (short)0);
    }

    public static boolean toBoolean(final Integer value) {
        return !Objects.equals(value, 0);
    }

    public static boolean toBoolean(final Long value) {
        return !Objects.equals(value, 0L);
    }

    public static boolean toBoolean(final Float value) {
        // NaN is not equal to zero and so converts to true; only 0 and -0 give false, since -0f !=
        // 0f is false.
        return value.floatValue() != 0f;
    }

    public static boolean toBoolean(final Double value) {
        return value.doubleValue() != 0d;
    }

    public static boolean toBoolean(final DecimalNumber value) {
        // Compares by numeric value through equalsValue rather than by object equality.
        return !value.equalsValue(DecimalNumber.Zero);
    }

    public static boolean toBoolean(final String value, final FormatProvider provider) {
        if (value != null) {
            // Parsing is left to BooleanConverter.parseBoolean; null is caught first and gives
            // false instead of an exception.
            return BooleanConverter.parseBoolean(value);
        } else{
            return false;
        }
    }

    // ==========================
    // Character
    // ==========================

    public static char toChar(final Object value, final FormatProvider provider) {
        // Null gives the character 0 here, while toChar(String, provider) throws
        // ArgumentNullException2 for null, so the outcome for a null string depends on which
        // overload the caller's static type selects.
        if (value == null) {
            return (char)0;
        }

        switch (typeOf(value)) {
            case BooleanClass:
                return toChar((Boolean)value);
            case CharClass:
                return toChar((Character)value);
            case ByteClass:
                return toChar((Byte)value);
            case ShortClass:
                return toChar((Short)value);
            case IntClass:
                return toChar((Integer)value);
            case LongClass:
                return toChar((Long)value);
            case FloatClass:
                return toChar((Float)value);
            case DoubleClass:
                return toChar((Double)value);
            case DecimalClass:
                return toChar((DecimalNumber)value);
            case DateTimeClass:
                return toChar((DateValue)value);
            case StringClass:
                return toChar((String)value, provider);
            default:
                return ((ValueConvertible)value).toChar(provider);
        }
    }

    public static char toChar(final Boolean value) {
        // Boolean converts to every numeric target as 0 or 1, but not to char.
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'Boolean' to 'Char'.");
    }

    public static char toChar(final Character value) {
        return value;
    }

    public static char toChar(final Byte value) {
       // Masks to the unsigned reading first: byte -1 becomes char 255, not 65535.
       return (char)((int)value.byteValue() & 0xFF);
    }

    public static char toChar(final Short value) {
        // Only negatives can fail, since the largest short, 32767, is below the char maximum
        // 65535.
        if (value.shortValue() < (short)0) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for a character.");
        } else {
            return (char)value.shortValue();
        }
    }

    public static char toChar(final Integer value) {
        // Accepts exactly the char range 0 to 65535; 65536 throws instead of wrapping to 0.
        if (value < 0 || value > 65535) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for a character.");
        }
        return (char)value.intValue();
    }

    public static char toChar(final Long value) {
        if (value < 0L || value > 65535L) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for a character.");
        }
        return (char)value.longValue();
    }

    public static char toChar(final Float value) {
        // Float, double and decimal values never become chars, although they can become bytes and
        // Int16 values through rounding.
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'Float' to 'Char'.");
    }

    public static char toChar(final Double value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'Double' to 'Char'.");
    }

    public static char toChar(final DecimalNumber value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'Decimal' to 'Char'.");
    }

    public static char toChar(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'Char'.");
    }

    public static char toChar(final String value, final FormatProvider provider) {
        if (value == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("value");
        }
        // Null is rejected before the length test; an empty string, or one of two or more chars,
        // throws FormatException2.
        if (value.length() != 1) {
            throw new com.aspose.tasks.private_.errors2.FormatException2("String must be exactly one character long.");
        }
        return value.charAt(0);
    }

    // ==========================
    // Byte
    // ==========================

    public static byte toByte(final Object value, final FormatProvider provider) {
        if (value == null) {
            return (byte)0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return toByte((Boolean)value);
            case CharClass:
                return toByte((Character)value);
            case ByteClass:
                return toByte((Byte)value);
            case ShortClass:
                return toByte((Short)value);
            case IntClass:
                return toByte((Integer)value);
            case LongClass:
                return toByte((Long)value);
            case FloatClass:
                return toByte((Float)value);
            case DoubleClass:
                return toByte((Double)value);
            case DecimalClass:
                return toByte((DecimalNumber)value);
            case DateTimeClass:
                return toByte((DateValue)value);
            case StringClass:
                return toByte((String)value, provider);
            default:
                return ((ValueConvertible)value).toByte(provider);
        }
    }

    public static byte toByte(final Boolean value) {
        return value.booleanValue() ? (byte)1 : (byte)0;
    }

    public static byte toByte(final Byte value) {
        return value;
    }

    public static byte toByte(final Character value) {
        // Chars 0 to 255 fit; char 255 is returned as byte -1, the signed view of the unsigned
        // value 255.
        if (value.charValue() > '\u00FF') {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for an unsigned byte.");
        }
        return (byte)((int)value.charValue() & 0xFF);
    }

    public static byte toByte(final Short value) {
        if (value.shortValue() < (short)0 || value.shortValue() > (short)255) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for an unsigned byte.");
        }
        // Range is the unsigned byte range 0 to 255; the masked cast stores 200 as byte -56, whose
        // bits read back as 200 when masked with 0xFF.
        return (byte)((int)value.shortValue() & 0xFF);
    }

    public static byte toByte(final Integer value) {
        if (value < 0 || value > 255) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for an unsigned byte.");
        }
        return (byte)((int)value.intValue() & 0xFF);
    }

    public static byte toByte(final Long value) {
        if (value < 0L || value > 255L) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for an unsigned byte.");
        }
        return (byte)((int)value.longValue() & 0xFF);
    }

    public static byte toByte(final Float value) {
        // The primitive double is boxed to Double, so this delegates to toByte(Double) and its
        // rounding.
        return toByte((double)value.floatValue());
    }

    public static byte toByte(final Double value) {
        // Rounds half to even through toInt32(Double), then range-checks the int: 2.5 gives 2, 3.5
        // gives 4, and 255.6 rounds to 256 and throws OverflowException2.
        return toByte(toInt32(value));
    }

    public static byte toByte(final DecimalNumber value) {
        // The decimal is converted to double and rounded by toInt32(DecimalNumber) before the byte
        // range check.
        return toByte(toInt32(value));
    }

    public static byte toByte(final String value) {
        return toByte(value, Culture.getDefaultProvider());
    }

    public static byte toByte(final String value, final FormatProvider provider) {
        if (value != null) {
            // ByteStrings does the parsing with the provider; the result is masked to its low
            // eight bits before narrowing, and a null string gives 0.
            return (byte)((int)ByteStrings.getByteEncoded(value, provider) & 0xFF);
        }
        return 0;
    }

    public static byte toByte(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'Byte'.");
    }

    // ==========================
    // Short
    // ==========================

    public static short toInt16(final Object value, final FormatProvider provider) {
        if (value == null) {
            return (short)0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return toInt16((Boolean)value);
            case CharClass:
                return toInt16((Character)value);
            case ByteClass:
                return toInt16((Byte)value);
            case ShortClass:
                return toInt16((Short)value);
            case IntClass:
                return toInt16((Integer)value);
            case LongClass:
                return toInt16((Long)value);
            case FloatClass:
                return toInt16((Float)value);
            case DoubleClass:
                return toInt16((Double)value);
            case DecimalClass:
                return toInt16((DecimalNumber)value);
            case DateTimeClass:
                return toInt16((DateValue)value);
            case StringClass:
                return toInt16((String)value, provider);
            default:
                return ((ValueConvertible)value).toInt16(provider);
        }
    }

    public static short toInt16(final Boolean value) {
        return value.booleanValue() ? (short)1 : (short)0;
    }

    public static short toInt16(final Character value) {
        // Chars above 32767 (0x7FFF) throw, since they would turn negative in a short.
        if (value.charValue() > '\u7FFF') {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for an Int16.");
        }
        return (short)value.charValue();
    }

    public static short toInt16(final Byte value) {
        // The byte is read unsigned, so byte -1 gives 255, matching the Int32 and Int64 byte
        // overloads.
        return (short)((int)value & 0xFF);
    }

    public static short toInt16(final Integer value) {
        // Accepts -32768 to 32767; values inside convert exactly through shortValue.
        if (value < -32768 || value > 32767) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for an Int16.");
        }
        return value.shortValue();
    }

    public static short toInt16(final Short value) {
        return value.shortValue();
    }

    public static short toInt16(final Long value) {
        if (value < -32768L || value > 32767L) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for an Int16.");
        }
        return value.shortValue();
    }

    public static short toInt16(final Float value) {
        // Boxed to Double and routed through toInt16(Double).
        return toInt16((double)value.floatValue());
    }

    public static short toInt16(final Double value) {
        // Rounds half to even through toInt32(Double), then checks the Int16 range: 32767.5 rounds
        // to 32768 and throws.
        return toInt16(toInt32(value));
    }

    public static short toInt16(final DecimalNumber value) {
        return toInt16(toInt32(value));
    }

    public static short toInt16(final String value, final FormatProvider provider) {
        if (value != null) {
            // ShortParser parses with the provider; only null is handled here, giving 0.
            return ShortParser.parseShortAt(value, 7, provider);
        } else {
            return 0;
        }
    }

    public static short toInt16(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'Int16'.");
    }

    // ==========================
    // Int
    // ==========================

    public static int toInt32(Object value) {
        // Uses the default culture provider; an argument whose static type is String selects
        // toInt32(String) instead of this overload.
        return toInt32(value, Culture.getDefaultProvider());
    }

    public static int toInt32(final Object value, final FormatProvider provider) {
        if (value == null) {
            return 0;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return toInt32((Boolean)value);
            case CharClass:
                return toInt32((Character)value);
            case ByteClass:
                return toInt32((Byte)value);
            case ShortClass:
                return toInt32((Short)value);
            case IntClass:
                return toInt32((Integer)value);
            case LongClass:
                return toInt32((Long)value);
            case FloatClass:
                return toInt32((Float)value);
            case DoubleClass:
                return toInt32((Double)value);
            case DecimalClass:
                return toInt32((DecimalNumber)value);
            case DateTimeClass:
                return toInt32((DateValue)value);
            case StringClass:
                return toInt32((String)value, provider);
            default:
                return ((ValueConvertible)value).toInt32(provider);
        }
    }

    public static int toInt32(final Boolean value) {
        return value.booleanValue() ? 1 : 0;
    }

    public static int toInt32(final Character value) {
        // Returns the UTF-16 code unit, 0 to 65535, which always fits in an int.
        return value.charValue();
    }

    public static int toInt32(final Byte value) {
        return (int)value & 0xFF;
    }

    public static int toInt32(final Short value) {
        return value.intValue();
    }

    public static int toInt32(final Integer value) {
        return value;
    }

    public static int toInt32(final Long value) {
        // The lower bound constant is Integer.MIN_VALUE written as a long, so the accepted range
        // is exactly the int range.
        if (value < 0xFFFFFFFF80000000L || value > 0x7FFFFFFFL) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for an Int32.");
        }
        return value.intValue();
    }

    public static int toInt32(final Float value) {
        // The cast yields a primitive double that is boxed to Double, so Float values get the
        // half-even rounding of toInt32(Double).
        return toInt32((double)value);
    }

    public static int toInt32(final Double value) {
        // Splits by sign because intValue truncates toward zero, so the fractional part keeps the
        // sign of the value and each branch rounds away from zero on its own side.
        if (value >= 0d) {
            // Values from 2147483647.5 upward would round past Integer.MAX_VALUE, so they fall
            // through to the overflow throw.
            if (value < 2147483647.5d) {
                int wholePart = value.intValue();
                double fractionalPart = value - wholePart;
                // Half-even rule: more than one half rounds up, and exactly one half rounds up
                // only when the whole part is odd; 2.5 gives 2, 3.5 gives 4, 2.6 gives 3.
                if (fractionalPart > 0.5d || fractionalPart == 0.5d && (wholePart & 1) != 0) {
                    return wholePart + 1;
                }
                return wholePart;
            }
        }
        else if (value >= -2147483648.5d) {
            // Negative branch: -2.5 truncates to -2 with fraction -0.5 and stays -2 because -2 is
            // even, while -3.5 becomes -4; values below -2147483648.5 skip this branch and throw.
            int wholePart = value.intValue();
            double fractionalPart = value - wholePart;
            if (fractionalPart < -0.5d || fractionalPart == -0.5d && (wholePart & 1) != 0) {
                return wholePart - 1;
            }
            return wholePart;
        }
        // Also reached for NaN, since every comparison with NaN is false, and for infinities.
        throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for an Int32.");
    }

    public static int toInt32(final DecimalNumber value) {
        return toInt32(DecimalNumber.toDouble2(value));
    }

    public static int toInt32(final String value) {
        return toInt32(value, Culture.getDefaultProvider());
    }


    public static int toInt32(final String value, final FormatProvider provider) {
        if (value != null) {
            // IntParser reads the string with the given provider; only null is handled here,
            // giving 0.
            return IntParser.parseIntAt(value, 7, provider);
        } else {
            return 0;
        }
    }

    /**
     * Parses value in base 2, 8, 10 or 16 and returns 0 for null. The string is wrapped in a
     * one-element array so validateBase can hand back its prefix-stripped form. A
     * NumberFormatException from either parser becomes FormatException2 with the same message,
     * while exceptions thrown by validateBase pass through unchanged because that call sits
     * outside the try.
     */
    public static int parseIntWithBase(final String value, final int base) {
        if (value != null){
            String[] v = { value };
            validateBase(v, base);
            String trimmed = v[0];
            try {
                // Base 16 goes to IntParser; for example "+0x1F" reaches it as "1F" after
                // validateBase.
                if (base == 16) {
                    return IntParser.parseIntWithFlags(trimmed, 515);
                } else {
                    // Integer.parseInt reads a signed value, so a base-2 string of 32 ones exceeds
                    // the int range and ends as FormatException2.
                    return parseSigned(trimmed, base);
                }
            } catch (NumberFormatException ex) {
                throw new com.aspose.tasks.private_.errors2.FormatException2(ex.getMessage());
            }
        } else {
            return 0;
        }

    }

    // Checks the base and, for base 16, strips a leading '+' and a "0x" prefix in place.
    private static void validateBase(String[] value, int base){

        // Only bases 2, 8, 10 and 16 are allowed; any other throws ArgumentException2 before the
        // string is examined.
        if (base != 2 && base != 8 && base != 10 && base != 16) {
            throw new com.aspose.tasks.private_.errors2.ArgumentException2("Invalid Base.");
        }
        // An empty string throws ArgumentOutOfRangeException2; a null string would throw
        // NullPointerException here, which is why the caller tests for null first.
        if (value[0].equals("")) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("value");
        }
        // A leading '-' is accepted only in base 10; in bases 2, 8 and 16 it throws
        // ArgumentException2.
        if (!(10 == base)) {
            if (value[0].startsWith("-")) {
                throw new com.aspose.tasks.private_.errors2.ArgumentException2("value");
            }
        }
        if (base == 16) {
            // The '+' is removed before the prefix test, so "+0x1F" becomes "1F" in two steps.
            if (value[0].startsWith("+")) {
                value[0] = value[0].substring(1);
            }
            if (value[0].startsWith("0X") || value[0].startsWith("0x")) {
                value[0] = value[0].substring(2);
            }
        }
    }

    public static int toInt32(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'Int32'.");
    }

    // ==========================
    // Unsigned Int
    // ==========================

    public static long toUInt32(Object value) {
        // Uses the default culture provider; results are longs because unsigned 32-bit values
        // reach 4294967295, beyond the int range.
        return toUInt32(value, Culture.getDefaultProvider());
    }

    public static long toUInt32(final Object value, final FormatProvider provider) {
        if (value == null) {
            return 0L;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return toUInt32((Boolean)value);
            case CharClass:
                return toUInt32((Character)value);
            case ByteClass:
                return toUInt32((Byte)value);
            case ShortClass:
                return toUInt32((Short)value);
            case IntClass:
                return toUInt32((Integer)value);
            case LongClass:
                return toUInt32((Long)value);
            case FloatClass:
                return toUInt32((Float)value);
            case DoubleClass:
                return toUInt32((Double)value);
            case DecimalClass:
                return toUInt32((DecimalNumber)value);
            case DateTimeClass:
                return toUInt32((DateValue)value);
            case StringClass:
                return toUInt32((String)value, provider);
            default:
                return ((ValueConvertible)value).toUInt32(provider);
        }
    }

    public static long toUInt32(final Boolean value) {
        return value.booleanValue() ? 1L : 0L;
    }

    public static long toUInt32(final Character value) {
        return (long)value.charValue();
    }

    public static long toUInt32(final Byte value) {
        // Masks to 0 to 255, so byte -1 gives 255.
        return (long)value & 0xFFL;
    }

    public static long toUInt32(final Short value) {
        // Negative shorts throw; every other short fits.
        if (value.shortValue() < (short)0) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for a UInt32.");
        } else {
            return (long)value.shortValue();
        }
    }

    public static long toUInt32(final Integer value) {
        // Negative ints throw, so results from this overload never exceed Integer.MAX_VALUE.
        if (value.intValue() < 0) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for a UInt32.");
        } else {
            return (long)value.intValue();
        }
    }

    public static long toUInt32(final Long value) {
        // Accepts 0 through 4294967295 (0xFFFFFFFF) and returns the value unchanged.
        if (value < 0L || value > 0xFFFFFFFFL) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for a UInt32.");
        }
        return value;
    }

    public static long toUInt32(final Float value) {
        // Boxed to Double and rounded by toUInt32(Double).
        return toUInt32((double)value);
    }

    public static long toUInt32(final Double value) {
        // The lower bound -0.5 lets values from -0.5 up to 0 round to 0 instead of throwing; NaN
        // fails both tests and throws.
        if (value >= -0.5d && value < 4294967295.5d) {
            // The cast truncates toward zero, so inside this range wholePart lies between 0 and
            // 4294967295.
            long wholePart = (long)value.doubleValue();
            double fractionalPart = value - (wholePart & 0xFFFFFFFFL);
            // Half-even: 2.5 gives 2, 3.5 gives 4, and 4294967294.5 stays 4294967294; the upper
            // bound keeps the increment from passing 4294967295.
            if (fractionalPart > 0.5d || fractionalPart == 0.5d && (wholePart & 0xFFFFFFFFL & 1L) != 0L) {
                wholePart++;
            }
            return wholePart;
        }
        throw new com.aspose.tasks.private_.errors2.OverflowException2("Value was either too large or too small for a UInt32.");
    }

    public static long toUInt32(final DecimalNumber value) {
        // Rounds through double, as toInt32(DecimalNumber) does.
        return toUInt32(DecimalNumber.toDouble2(value));
    }

    public static long toUInt32(final String value, final FormatProvider provider) {
        if (value != null) {
            // LongParser reads the string as a long, and the boxed result is range-checked by
            // toUInt32(Long), so a negative parse result throws OverflowException2.
            return toUInt32(Long.valueOf(LongParser.parseLongAt(value, 7, provider)));
        } else {
            return 0L;
        }
    }

    public static long toUInt32(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'UInt32'.");
    }


    /**
     * Strips one leading '+' before Integer.parseInt, which accepts an optional '-' and digits of
     * the base; "+" alone becomes empty and fails with NumberFormatException for parseIntWithBase
     * to convert.
     */
    private static int parseSigned(String str, int base) {
        if (str.startsWith("+")) {
            str = str.substring(1);
        }
        return Integer.parseInt(str, base);
    }

    // ==========================
    // Long
    // ==========================

    public static long toInt64(final Object value) {
            // Uses the default culture provider.
            return toInt64(value, Culture.getDefaultProvider());
    }

    public static long toInt64(final Object value, final FormatProvider provider) {
        if (value == null) {
            return 0L;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return toInt64((Boolean)value);
            case CharClass:
                return toInt64((Character)value);
            case ByteClass:
                return toInt64((Byte)value);
            case ShortClass:
                return toInt64((Short)value);
            case IntClass:
                return toInt64((Integer)value);
            case LongClass:
                return toInt64((Long)value);
            case FloatClass:
                return toInt64((Float)value);
            case DoubleClass:
                return toInt64((Double)value);
            case DecimalClass:
                return toInt64((DecimalNumber)value);
            case DateTimeClass:
                return toInt64((DateValue)value);
            case StringClass:
                return toInt64((String)value, provider);
            default:
                return ((ValueConvertible)value).toInt64(provider);
        }
    }

    public static long toInt64(final Boolean value) {
        return value.booleanValue() ? 1L : 0L;
    }

    public static long toInt64(final Character value) {
        return (long)value.charValue();
    }

    public static long toInt64(final Byte value) {
        // Byte read unsigned: -1 gives 255.
        return (long)value & 0xFFL;
    }

    public static long toInt64(final Short value) {
        // Short keeps its sign, unlike the byte overloads: -1 stays -1.
        return (long)value.shortValue();
    }

    public static long toInt64(final Integer value) {
        return (long)value;
    }

    public static long toInt64(final Long value) {
        return (long)value;
    }

    public static long toInt64(final Float value) {
        return toInt64((double)value);
    }

    public static long toInt64(final Double value) {
        // The long literals are promoted to double, where 9223372036854775807 becomes 2^63, so the
        // test throws only for magnitudes above 2^63; NaN makes both comparisons false and
        // continues to the rounding step.
        if (value > 9223372036854775807L || value < -9223372036854775807L) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2();
        }

        // Rounding is done by MathHelper.roundHalfEven; longValue then truncates the rounded
        // double and saturates at the long limits, as a Java narrowing cast does.
        return Double.valueOf(MathHelper.roundHalfEven(value.doubleValue())).longValue();
    }

    public static long toInt64(final DecimalNumber value) {
        // Unlike the other non-string Int64 overloads, a null DecimalNumber returns 0 instead of
        // throwing.
        if (value == null) {
            return 0L;
        }
        // The range test runs on the exact decimal before any conversion to double, so
        // out-of-range decimals throw here rather than depending on double rounding.
        if (DecimalNumber.compareValues(value, DecimalNumber.fromInt64(Long.MAX_VALUE)) > 0 || DecimalNumber.compareValues(value, DecimalNumber.fromInt64(Long.MIN_VALUE)) < 0) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2();
        }

        return toInt64(DecimalNumber.toDouble2(value));
    }

    public static long toInt64(final String valueStr,final FormatProvider provider) {
        if (valueStr == null) {
            return 0L;
        }
        // The string is parsed once as a DecimalNumber, without the provider, only for the range
        // test, and then parsed again by Int64Parser with the provider for the result; a parse
        // error can come from either step.
        DecimalNumber value = DecimalNumber.parse(valueStr);
        if (DecimalNumber.compareValues(value, DecimalNumber.fromInt64(Long.MAX_VALUE)) > 0 || DecimalNumber.compareValues(value, DecimalNumber.fromInt64(Long.MIN_VALUE)) < 0) {
            throw new com.aspose.tasks.private_.errors2.OverflowException2();
        }
        return Int64Parser.parseInt64At(valueStr, 7, provider);
    }

    public static long toInt64(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'Int64'.");
    }

    // ==========================
    // Single
    // ==========================

    public static float toSingle(final Object value) {
        // Uses the default culture provider.
        return toSingle(value, Culture.getDefaultProvider());
    }

    public static float toSingle(final Object value, final FormatProvider provider) {
        if (value == null) {
            return 0;
        }

        switch (typeOf(value)) {
            case BooleanClass:
                return toSingle((Boolean)value);
            case CharClass:
                return toSingle((Character)value);
            case ByteClass:
                return toSingle((Byte)value);
            case ShortClass:
                return toSingle((Short)value);
            case IntClass:
                return toSingle((Integer)value);
            case LongClass:
                return toSingle((Long)value);
            case FloatClass:
                return toSingle((Float)value);
            case DoubleClass:
                return toSingle((Double)value);
            case DecimalClass:
                return toSingle((DecimalNumber)value);
            case DateTimeClass:
                return toSingle((DateValue)value);
            case StringClass:
                return toSingle((String)value, provider);
            default:
                return ((ValueConvertible)value).toSingle(provider);
        }
    }

    public static float toSingle(final Byte value) {
        // Byte read unsigned, so -1 gives 255.0f.
        return (float)((int)value & 0xFF);
    }

    public static float toSingle(final Character value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'Character' to 'Single'.");
    }

    public static float toSingle(final Short value) {
        return (float)value.shortValue();
    }

    public static float toSingle(final Integer value) {
        return (float)value.intValue();
    }

    public static float toSingle(final Long value) {
        // Widening long to float can round: 16777217 becomes 16777216.0f, since a float holds 24
        // significant bits.
        return (float)value.longValue();
    }

    public static float toSingle(final Float value) {
        return value;
    }

    public static float toSingle(final Double value) {
        // Narrowing to float rounds to nearest; magnitudes beyond the float range become infinity
        // with no overflow exception.
        return (float)value.doubleValue();
    }

    public static float toSingle(final DecimalNumber value) {
        return DecimalNumber.toSingle(value);
    }

    public static float toSingle(final String value, final FormatProvider provider) {
        if (value != null) {
            // FloatUtil parses with the provider; only null is handled here, giving 0.
            return FloatUtil.parseFloatAt(value, 231, provider);
        } else {
            return 0f;
        }
    }

    public static float toSingle(final Boolean value) {
        return value.booleanValue() ? (float)1 : (float)0;
    }

    public static float toSingle(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'Single'.");
    }

    // ==========================
    // Double
    // ==========================

    public static double toDouble(Object value) {
       return toDouble(value, Culture.getDefaultProvider());
    }

    public static double toDouble(final Object value, final FormatProvider provider) {
        if (value == null) {
            return 0d;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return toDouble((Boolean)value);
            case CharClass:
                return toDouble((Character)value);
            case ByteClass:
                return toDouble((Byte)value);
            case ShortClass:
                return toDouble((Short)value);
            case IntClass:
                return toDouble((Integer)value);
            case LongClass:
                return toDouble((Long)value);
            case FloatClass:
                return toDouble((Float)value);
            case DoubleClass:
                return toDouble((Double)value);
            case DecimalClass:
                return toDouble((DecimalNumber)value);
            case DateTimeClass:
                return toDouble((DateValue)value);
            case StringClass:
                return toDouble((String)value, provider);
            default:
                return ((ValueConvertible)value).toDouble(provider);
        }
    }

    public static double toDouble(final Byte value) {
        // Byte read unsigned, so -1 gives 255.0.
        return (double)((int)value.byteValue() & 0xFF);
    }

    public static double toDouble(final Short value) {
        return (double) value.shortValue();
    }

    public static double toDouble(final Character value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'Character' to 'Double'.");
    }

    public static double toDouble(final Integer value) {
        return (double) value.intValue();
    }

    public static double toDouble(final Long value) {
        // Longs above 2^53 in magnitude can lose low bits: 9007199254740993 becomes
        // 9007199254740992.0.
        return (double) value.longValue();
    }

    public static double toDouble(final Float value) {
        return (double) value.floatValue();
    }

    public static double toDouble(final Double value) {
        return value.doubleValue();
    }

    public static double toDouble(final DecimalNumber value) {
        return DecimalNumber.toDouble2(value);
    }

    public static double toDouble(final String value) {
        if (value != null) {
            // The one-argument string overload calls DoubleUtil.parseDoubleWithProvider with the
            // default provider, while the two-argument one calls parseDoubleWithStyles; both
            // return 0.0 for null.
            return DoubleUtil.parseDoubleWithProvider(value, Culture.getDefaultProvider());
        } else {
            return 0.0d;
        }
    }

    public static double toDouble(final String value, final FormatProvider provider) {
        if (value != null) {
            return DoubleUtil.parseDoubleWithStyles(value, 231, provider);
        } else {
            return 0.0d;
        }
    }

    public static double toDouble(final Boolean value) {
        return (double) (value ? 1 : 0) ;
    }

    public static double toDouble(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'Double'.");
    }

    // ==========================
    // Decimal
    // ==========================

    public static DecimalNumber toDecimal(final Object value, final FormatProvider provider) {
        if (value == null) {
            // Null gives the shared DecimalNumber.Zero constant rather than a new object.
            return DecimalNumber.Zero;
        }
        switch (typeOf(value)) {
            case BooleanClass:
                return toDecimal((Boolean)value);
            case CharClass:
                return toDecimal((Character)value);
            case ByteClass:
                return toDecimal((Byte)value);
            case ShortClass:
                return toDecimal((Short)value);
            case IntClass:
                return toDecimal((Integer)value);
            case LongClass:
                return toDecimal((Long)value);
            case FloatClass:
                return toDecimal((Float)value);
            case DoubleClass:
                return toDecimal((Double)value);
            case DecimalClass:
                return toDecimal((DecimalNumber)value);
            case DateTimeClass:
                return toDecimal((DateValue)value);
            case StringClass:
                return toDecimal((String)value, provider);
            default:
                return ((ValueConvertible)value).toDecimal(provider);
        }
    }

    public static DecimalNumber toDecimal(final Boolean value) {
        // false and true map to decimal 0 and 1.
        return DecimalNumber.fromInt32Value(value.booleanValue() ? 1 : 0);
    }

    public static DecimalNumber toDecimal(final Byte value) {
        return DecimalNumber.fromUByte(value);
    }

    public static DecimalNumber toDecimal(final Short value) {
        return DecimalNumber.fromInt16(value);
    }

    public static DecimalNumber toDecimal(final Character value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'Character' to 'Decimal'.");
    }

    public static DecimalNumber toDecimal(final DateValue value) {
        throw new com.aspose.tasks.private_.errors2.InvalidCastException2("Invalid cast from 'DateTime' to 'Decimal'.");
    }

    public static DecimalNumber toDecimal(final Integer value) {
        return DecimalNumber.fromInt32Value(value.intValue());
    }

    public static DecimalNumber toDecimal(final Long value) {
        return DecimalNumber.fromInt64Value(value.longValue());
    }

    public static DecimalNumber toDecimal(final Float value) {
        return DecimalNumber.fromSingleValue(value.floatValue());
    }

    public static DecimalNumber toDecimal(final Double value) {
        return DecimalNumber.fromDoubleValue(value.doubleValue());
    }

    public static DecimalNumber toDecimal(final DecimalNumber value) {
        // Returns the same instance, not a copy.
        return value;
    }

    public static DecimalNumber toDecimal(final Object value) {
        // Null gives Zero; any other value, strings included, goes through the provider dispatcher
        // with the default culture provider.
        if (value != null) {
            return toDecimal(value, Culture.getDefaultProvider());
        } else {
            return DecimalNumber.Zero;
        }
    }

    public static DecimalNumber toDecimal(final String value, final FormatProvider provider) {
        if (value != null) {
            // DecimalNumber parses with the provider; null yields Zero.
            return DecimalNumber.parseWithStyles(value, 111, provider);
        } else {
            return DecimalNumber.Zero;
        }
    }



    // For bases other than 10 a negative value gives its two's complement digits.
    public static String toBaseString(int value, int base) {
        // Same allowed bases as parseIntWithBase; the check runs first, so an invalid base throws
        // whatever the value.
        if (base != 2 && base != 8 && base != 10 && base != 16) {
            throw new com.aspose.tasks.private_.errors2.ArgumentException2("Invalid Base.");
        }
        // The masked value gives two's complement digits: -255 in base 16 is "ffffff01". Digits
        // are lowercase.
        return (10 == base ? Integer.toString(value,base) : Long.toString(value & 0xFFFFFFFFL, base));
    }

    public static byte[] fromBase64(String str) throws com.aspose.tasks.private_.errors2.FormatException2 {
        // A null result from Base64Codec.decode is turned into FormatException2; a non-null array
        // is returned as is.
        byte[] data = Base64Codec.decode(str);

        if (data == null) {
            throw new com.aspose.tasks.private_.errors2.FormatException2("The string contains invalid characters");
        }

        return data;
    }

}
