/*
 * Converts values between a fixed set of scalar kinds (boolean, char, signed and unsigned
 * integers, float, double, Decimal, DateTime, String) and encodes byte arrays as Base64 text. Each
 * toXxxWith dispatcher rejects nothing on null, returning a zero-like default instead, then
 * classifies the input by its exact runtime class through getTypeCode and routes it to a
 * per-source overload; classes outside that set are cast to IConvertible and asked to convert
 * themselves. Narrowing that leaves the target range throws ArithmeticOverflowException, and pairs
 * with no meaning, such as DateTime to Int32, throw InvalidCastException2. Floating and Decimal
 * sources reach integer targets through shared round-half-to-even helpers before any range check.
 * convert maps a Type2 target onto one of the single-argument toXxx(Object) entry points, and
 * toBase64String validates its slice before internalTransformFinalBlock and encodeBlock emit four
 * characters per three bytes.
 */
package com.belvovio.signature.internal.common.compat.ms.convert;

import com.belvovio.signature.internal.common.compat.ms.convert.globalization.CultureInfo2;
import com.belvovio.signature.internal.common.compat.ms.convert.text.Encoding;
import com.belvovio.signature.internal.common.compat.ms.core.codec.Base64;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectTypes;

/**
 * Every member is static and no instance state exists; the only shared static data is EncodeTable,
 * read by both Base64 encoding paths.
 */
public class TypeConverter {

    /**
     * Source kinds recognised by the dispatchers, each paired with the boxed or project class a
     * runtime value must have exactly; ObjectClass is also the result for any class not listed.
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
         * Compared with equals against value.getClass(), so only an exact class match counts; a
         * subclass of a listed class is not matched by its parent's constant.
         */
        private final Class<?> clazz;

        /**
         * Returns the constants in declaration order; getTypeCode scans this array on every call,
         * so the first equal class wins, though no two constants share a class.
         */
        public static TypeCode[] getValues() {
            return values().clone();
        }

        TypeCode(final Class<?> clazz) {
            this.clazz = clazz;
        }
    }

    /**
     * Maps each 6-bit index to one output character: 0 to 25 give 'A' to 'Z', 26 to 51 give 'a' to
     * 'z', 52 to 61 give '0' to '9', 62 gives '+' and 63 gives '/'. The array is public and not
     * final, so writing into it changes the output of every later encode in the process.
     */
    public static byte[] EncodeTable = {
            (byte) 'A',
            (byte) 'B',
            (byte) 'C',
            (byte) 'D',
            (byte) 'E',
            (byte) 'F',
            (byte) 'G',
            (byte) 'H',
            (byte) 'I',
            (byte) 'J',
            (byte) 'K',
            (byte) 'L',
            (byte) 'M',
            (byte) 'N',
            (byte) 'O',
            (byte) 'P',
            (byte) 'Q',
            (byte) 'R',
            (byte) 'S',
            (byte) 'T',
            (byte) 'U',
            (byte) 'V',
            (byte) 'W',
            (byte) 'X',
            (byte) 'Y',
            (byte) 'Z',
            (byte) 'a',
            (byte) 'b',
            (byte) 'c',
            (byte) 'd',
            (byte) 'e',
            (byte) 'f',
            (byte) 'g',
            (byte) 'h',
            (byte) 'i',
            (byte) 'j',
            (byte) 'k',
            (byte) 'l',
            (byte) 'm',
            (byte) 'n',
            (byte) 'o',
            (byte) 'p',
            (byte) 'q',
            (byte) 'r',
            (byte) 's',
            (byte) 't',
            (byte) 'u',
            (byte) 'v',
            (byte) 'w',
            (byte) 'x',
            (byte) 'y',
            (byte) 'z',
            (byte) '0',
            (byte) '1',
            (byte) '2',
            (byte) '3',
            (byte) '4',
            (byte) '5',
            (byte) '6',
            (byte) '7',
            (byte) '8',
            (byte) '9',
            (byte) '+',
            (byte) '/'
    };

    /**
     * Requires a non-null value because it calls getClass(); every dispatcher in this class
     * returns its null default before calling here. A plain Object instance matches ObjectClass
     * directly, and every unmatched class also falls through to ObjectClass, which no dispatcher
     * switch handles, so both reach the IConvertible fallback.
     */
    private static TypeCode getTypeCode(final Object value) {
        for (final TypeCode item : TypeCode.getValues()) {
            if (item.clazz.equals(value.getClass())) {
                return item;
            }
        }
        return TypeCode.ObjectClass;
    }

    /**
     * The instanceof-guarded casts in each case always succeed, because the case was picked from
     * the exact runtime class; the ternary form only satisfies the compiler. The provider matters
     * only for String input and for the IConvertible fallback.
     */
    public static boolean toBooleanWith(final Object value, final IFormatProvider provider) {
        // Null yields false instead of throwing, matching the zero-like default each dispatcher
        // uses for null.
        if (value == null) {
            return false;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toBoolean((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toBoolean((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toBoolean((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toBoolean((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toBoolean((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toBoolean((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toBoolean((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toBoolean((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toBooleanFromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toBooleanFromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toBooleanFromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            // Reached for ObjectClass and any other unhandled code; a value whose class neither
            // appears in TypeCode nor implements IConvertible fails here with the language's
            // ClassCastException.
            return ((IConvertible) value).toBoolean(provider);
        }
    }

    /**
     * Unboxes directly; the dispatcher never passes null here because null was handled earlier,
     * but a direct caller passing null gets a NullPointerException from unboxing.
     */
    public static boolean toBoolean(final java.lang.Boolean value) {
        return value;
    }

    /**
     * Any non-zero byte is true, including negative ones such as (byte) -1.
     */
    public static boolean toBoolean(final java.lang.Byte value) {
        return ((value) != 0);
    }

    /**
     * Always throws, so toBooleanWith on a Character also throws rather than testing for a zero
     * char.
     */
    public static boolean toBoolean(final java.lang.Character value) {
        throw new InvalidCastException2("Invalid cast from \'Character\' to \'Boolean\'.");
    }

    public static boolean toBooleanFromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'Boolean\'.");
    }

    public static boolean toBoolean(final java.lang.Short value) {
        return ((value) != 0);
    }

    public static boolean toBoolean(final java.lang.Integer value) {
        return ((value) != 0);
    }

    public static boolean toBoolean(final java.lang.Long value) {
        return ((value) != 0);
    }

    /**
     * NaN is unequal to 0 and therefore gives true, while -0.0f compares equal to 0 and gives
     * false.
     */
    public static boolean toBoolean(final java.lang.Float value) {
        return ((value) != 0);
    }

    public static boolean toBoolean(final java.lang.Double value) {
        return ((value) != 0);
    }

    /**
     * The value is dereferenced, so it must be non-null; toBooleanWith passes it only for an
     * actual Decimal instance. Any non-zero Decimal, positive or negative, is true.
     */
    public static boolean toBooleanFromDecimal(final Decimal value) {
        return !value.isEqual(Decimal.Zero);
    }

    /**
     * Uses the current culture as the provider; null input still returns false through the
     * dispatcher's own null check.
     */
    public static boolean toBoolean(final Object value) {
        return TypeConverter.toBooleanWith(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Null gives false; otherwise the text is handed to BooleanParser.parse and its outcome,
     * including any failure, is passed back as is.
     */
    public static boolean toBooleanFromString(final String value, final IFormatProvider provider) {
        return value == null ? Boolean.FALSE : Boolean.valueOf(BooleanParser.parse(value));
    }

    /**
     * Null yields the NUL character '\0'; other inputs follow the same exact-class dispatch as
     * toBooleanWith.
     */
    public static char toCharWith(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return '\0';
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toChar((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toChar((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toChar((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toChar((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toChar((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toChar((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toChar((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toChar((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toCharFromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toCharFromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toCharFromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toChar(provider);
        }
    }

    /**
     * Booleans have no char form here, so true and false both throw.
     */
    public static char toChar(final java.lang.Boolean value) {
        throw new InvalidCastException2("Invalid cast from \'Boolean\' to \'Char\'.");
    }

    public static char toChar(final java.lang.Character value) {
        return value;
    }

    public static char toChar(final java.lang.Byte value) {
        return (char) ((value) & 255);
    }

    public static char toChar(final java.lang.Short value) {
        if ((value) < 0) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.shortValue();
    }

    /**
     * Accepts exactly 0..65535, the char range; 65536 and -1 both throw.
     */
    public static char toChar(final java.lang.Integer value) {
        if (((value) < 0) || ((value) > 65535)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.intValue();
    }

    /**
     * Same 0..65535 window as the Integer overload, checked on the long before the narrowing cast
     * so no bits are silently dropped.
     */
    public static char toChar(final java.lang.Long value) {
        if (((value) < 0L) || ((value) > 65535L)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.longValue();
    }

    /**
     * Floating, Decimal and DateTime sources are never converted to char; these overloads throw
     * unconditionally.
     */
    public static char toChar(final java.lang.Float value) {
        throw new InvalidCastException2("Invalid cast from \'Float\' to \'Char\'.");
    }

    public static char toChar(final java.lang.Double value) {
        throw new InvalidCastException2("Invalid cast from \'Double\' to \'Char\'.");
    }

    public static char toCharFromDecimal(final Decimal value) {
        throw new InvalidCastException2("Invalid cast from \'Decimal\' to \'Char\'.");
    }

    public static char toCharFromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'Char\'.");
    }

    /**
     * Checks null itself before fetching the current culture, so a null input never touches
     * CultureInfo2.
     */
    public static char toChar(final Object value) {
        if (value == null) {
            return '\0';
        }
        return TypeConverter.toCharWith(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * The string must hold exactly one UTF-16 unit: "" and "ab" both throw FormatException2, and
     * so does a supplementary character, since its surrogate pair has length 2. Null throws
     * ArgumentNullException2 rather than returning '\0'.
     */
    public static char toCharFromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        if ((value.length()) != 1) {
            throw new FormatException2("String must be exactly one character long.");
        }
        return value.charAt(0);
    }

    /**
     * Returns the unsigned byte in Java's signed byte type: results 0..255 are stored as their bit
     * pattern, so 200 reads back as -56 in Java.
     */
    public static byte toByte(final Object value) {
        return TypeConverter.toByteWith(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Returns a signed byte in -128..127, keeping the sign as Java reads it.
     */
    public static byte toSByte(final Object value) {
        return TypeConverter.toSByteWith(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Same dispatch shape as toBooleanWith; Java Byte input is routed to toSByte_SByte, which
     * treats it as already signed.
     */
    public static byte toSByteWith(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toSByte((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toSByte((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toSByte_SByte((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toSByte((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toSByte((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toSByte((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toSByte((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toSByte((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toSByteFromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toSByteFromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toSByteFromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toSByte(provider);
        }
    }

    /**
     * true gives 1 and false gives 0.
     */
    public static byte toSByte(final java.lang.Boolean value) {
        return (byte) ((value) ? 1 : 0);
    }

    /**
     * A Java Byte is already in the signed range, so it is returned unchanged; (byte) -5 stays -5.
     */
    public static byte toSByte_SByte(final java.lang.Byte value) {
        return (byte) (value);
    }

    public static byte toSByte(final java.lang.Character value) {
        if ((value) > 127) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a signed byte.");
        }
        return (byte) value.charValue();
    }

    /**
     * Accepts the inclusive range -128..127 before narrowing with byteValue, so no value is
     * truncated.
     */
    public static byte toSByte(final java.lang.Short value) {
        if (((value) < -128) || ((value) > 127)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    public static byte toSByte(final java.lang.Integer value) {
        if (((value) < -128) || ((value) > 127)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    public static byte toSByte(final java.lang.Long value) {
        if (((value) < -128L) || ((value) > 127L)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    /**
     * Widened to double and passed to the Double overload, so floats share its rounding and range
     * rules.
     */
    public static byte toSByte(final java.lang.Float value) {
        return TypeConverter.toSByte((java.lang.Double.valueOf(value)));
    }

    /**
     * Rounds through toInt32(Double) first, halves to even, then range-checks: 127.4 gives 127,
     * 127.5 rounds to 128 and throws, and -128.5 rounds to the even -128 and is accepted. Values
     * outside the Int32 range throw from toInt32 with the Int32 message instead.
     */
    public static byte toSByte(final java.lang.Double value) {
        return TypeConverter.toSByte((java.lang.Integer.valueOf(TypeConverter.toInt32(value))));
    }

    public static byte toSByteFromDecimal(final Decimal value) {
        return TypeConverter.toSByte((java.lang.Integer.valueOf(TypeConverter.toInt32FromDecimal(value))));
    }

    /**
     * Unlike a null Object, which the dispatcher turns into 0, a null string passed here directly
     * throws ArgumentNullException2; non-null text goes to ByteConverter.parseByte with style
     * value 7 and the provider.
     */
    public static byte toSByteFromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        return ByteConverter.parseByte(value, 7, provider);
    }

    public static byte toSByteFromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'SByte\'.");
    }

    /**
     * Same dispatch shape as the other converters; the result is an unsigned byte held in Java's
     * byte bit pattern.
     */
    public static byte toByteWith(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toByte((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toByte((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toByte((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toByte((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toByte((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toByte((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toByte((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toByte((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toByteFromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toByteFromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toByteFromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toByte(provider);
        }
    }

    /**
     * true gives 1 and false gives 0.
     */
    public static byte toByte(final java.lang.Boolean value) {
        return (byte) ((value) ? 1 : 0);
    }

    /**
     * The byte's bit pattern is returned as is, so a Java -1 stands for 255.
     */
    public static byte toByte(final java.lang.Byte value) {
        return value;
    }

    /**
     * Chars above 255 throw; 200 passes and is stored as (byte) 200, which Java reads as -56.
     */
    public static byte toByte(final java.lang.Character value) {
        if ((value) > 255) {
            throw new ArithmeticOverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) ((value) & 255);
    }

    /**
     * Accepts 0..255 inclusive; negative shorts throw even though their low 8 bits would fit.
     */
    public static byte toByte(final java.lang.Short value) {
        if (((value) < 0) || ((value) > 255)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (((value) & 255));
    }

    public static byte toByte(final java.lang.Integer value) {
        if (((value) < 0) || ((value) > 255)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) ((value) & 255);
    }

    /**
     * Same 0..255 window checked on the long, so 256L throws instead of wrapping to 0.
     */
    public static byte toByte(final java.lang.Long value) {
        if (((value) < 0L) || ((value) > 255L)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (((value) & 255));
    }

    /**
     * Widened to double so floats share the Double path's rounding and range check.
     */
    public static byte toByte(final java.lang.Float value) {
        return TypeConverter.toByte((java.lang.Double.valueOf(value)));
    }

    /**
     * Rounds half to even before the 0..255 check: 254.5 gives 254, 255.5 rounds to 256 and
     * throws, -0.4 rounds to 0 and passes, and -0.6 rounds to -1 and throws.
     */
    public static byte toByte(final java.lang.Double value) {
        return TypeConverter.toByte((java.lang.Integer.valueOf(TypeConverter.toInt32(value))));
    }

    public static byte toByteFromDecimal(final Decimal value) {
        return TypeConverter.toByte((java.lang.Integer.valueOf(TypeConverter.toInt32FromDecimal(value))));
    }

    /**
     * Uses the current culture; null returns 0 inside toByteFromString.
     */
    public static byte toByte(final String value) {
        return TypeConverter.toByteFromString(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Null yields 0; any parsed value is masked to its low 8 bits before narrowing, so the
     * returned byte carries the unsigned value's bit pattern.
     */
    public static byte toByteFromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        return (byte) ((ByteUtils.parseByte(value, provider)) & 255);
    }

    /**
     * DateTime has no byte form here and always throws.
     */
    public static byte toByteFromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'Byte\'.");
    }

    public static short toInt16(final Object value) {
        return TypeConverter.toInt16With(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Written with a default branch rather than a statement after the switch, but behaves like the
     * other dispatchers: unmatched classes are cast to IConvertible.
     */
    public static short toInt16With(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        final Object aObject = value;
        final TypeCode typeCode = TypeConverter.getTypeCode(value);
        switch (typeCode) {
            case BooleanClass:
                return TypeConverter.toInt16((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
            case CharClass:
                return TypeConverter.toInt16((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
            case ByteClass:
                return TypeConverter.toInt16((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
            case ShortClass:
                return TypeConverter.toInt16((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
            case IntClass:
                return TypeConverter.toInt16((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
            case LongClass:
                return TypeConverter.toInt16((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
            case FloatClass:
                return TypeConverter.toInt16((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
            case DoubleClass:
                return TypeConverter.toInt16((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
            case DecimalClass:
                return TypeConverter.toInt16FromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
            case DateTimeClass:
                return TypeConverter.toInt16FromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
            case StringClass:
                return TypeConverter.toInt16FromString(((String) ((value instanceof String) ? value : null)), provider);
            default:
                return ((IConvertible) value).toInt16(provider);
        }
    }

    /**
     * true gives 1 and false gives 0.
     */
    public static short toInt16(final java.lang.Boolean value) {
        return (short) ((value) ? 1 : 0);
    }

    public static short toInt16(final java.lang.Character value) {
        if ((value) > 32767) {
            throw new ArithmeticOverflowException("Value was either too large or too small for an Int16.");
        }
        return (short) value.charValue();
    }

    /**
     * The byte is masked before widening, so (byte) -1 gives 255, not -1, matching how the other
     * numeric widenings from Byte here treat bytes as unsigned.
     */
    public static short toInt16(final java.lang.Byte value) {
        return (short) (((value) & 255));
    }

    /**
     * Accepts -32768..32767 inclusive before narrowing with shortValue.
     */
    public static short toInt16(final java.lang.Integer value) {
        if (((value) < -32768) || ((value) > 32767)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for an Int16.");
        }
        return value.shortValue();
    }

    public static short toInt16(final java.lang.Short value) {
        return value;
    }

    /**
     * Same Int16 window checked on the long value.
     */
    public static short toInt16(final java.lang.Long value) {
        if (((value) < -32768L) || ((value) > 32767L)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for an Int16.");
        }
        return value.shortValue();
    }

    public static short toInt16(final java.lang.Float value) {
        return TypeConverter.toInt16((java.lang.Double.valueOf(value)));
    }

    /**
     * Rounds half to even via toInt32 and then range-checks: 32766.5 gives 32766, while 32767.5
     * rounds to 32768 and throws.
     */
    public static short toInt16(final java.lang.Double value) {
        return TypeConverter.toInt16((java.lang.Integer.valueOf(TypeConverter.toInt32(value))));
    }

    public static short toInt16FromDecimal(final Decimal value) {
        return TypeConverter.toInt16((java.lang.Integer.valueOf(TypeConverter.toInt32FromDecimal(value))));
    }

    /**
     * Null yields 0; otherwise ShortFormatter.parse receives style value 7 and the provider.
     */
    public static short toInt16FromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        return ShortFormatter.parse(value, 7, provider);
    }

    public static short toInt16FromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'Int16\'.");
    }

    /**
     * The UInt16 result is carried in an int holding 0..65535.
     */
    public static int toUInt16(final Object value) {
        return TypeConverter.toUInt16With(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Same dispatch shape as the other converters; results are always within 0..65535 or an
     * exception is thrown.
     */
    public static int toUInt16With(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toUInt16((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toUInt16((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toUInt16((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toUInt16((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toUInt16((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toUInt16((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toUInt16((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toUInt16((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toUInt16FromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toUInt16FromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toUInt16FromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toUInt16(provider);
        }
    }

    /**
     * true gives 1 and false gives 0.
     */
    public static int toUInt16(final java.lang.Boolean value) {
        return ((value) ? 1 : 0);
    }

    /**
     * A char is already 0..65535, so it widens without a check.
     */
    public static int toUInt16(final java.lang.Character value) {
        return value;
    }

    /**
     * Masked to 0..255 so negative Java bytes count as their unsigned value.
     */
    public static int toUInt16(final java.lang.Byte value) {
        return ((value) & 255);
    }

    /**
     * Negative shorts throw; every non-negative short fits, so no upper test is needed.
     */
    public static int toUInt16(final java.lang.Short value) {
        if ((value) < 0) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a UInt16.");
        }
        return ((int) (value));
    }

    /**
     * Accepts exactly 0..65535; 65536 throws.
     */
    public static int toUInt16(final java.lang.Integer value) {
        if (((value) < 0) || ((value) > 65535)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a UInt16.");
        }
        return (value);
    }

    public static int toUInt16(final java.lang.Long value) {
        if (((value) < 0L) || ((value) > 65535L)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a UInt16.");
        }
        return (value).intValue();
    }

    public static int toUInt16(final java.lang.Float value) {
        return TypeConverter.toUInt16((java.lang.Double.valueOf(value)));
    }

    /**
     * Rounds half to even through toInt32 then checks 0..65535: -0.5 rounds to 0 and is accepted,
     * 65534.5 gives 65534, and 65535.5 rounds to 65536 and throws.
     */
    public static int toUInt16(final java.lang.Double value) {
        return TypeConverter.toUInt16((java.lang.Integer.valueOf(TypeConverter.toInt32(value))));
    }

    public static int toUInt16FromDecimal(final Decimal value) {
        return TypeConverter.toUInt16((java.lang.Integer.valueOf(TypeConverter.toInt32FromDecimal(value))));
    }

    /**
     * Null yields 0; otherwise UInt16Parser.parse receives style value 7 and the provider.
     */
    public static int toUInt16FromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        return UInt16Parser.parse(value, 7, provider);
    }

    public static int toUInt16FromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'UInt16\'.");
    }

    public static int toInt32(final Object value) {
        return TypeConverter.toInt32With(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Same dispatch shape as the other converters, returning 0 for null.
     */
    public static int toInt32With(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toInt32((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toInt32((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toInt32((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toInt32((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toInt32((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toInt32((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toInt32((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toInt32((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toInt32FromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toInt32FromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toInt32FromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toInt32(provider);
        }
    }

    /**
     * true gives 1 and false gives 0.
     */
    public static int toInt32(final java.lang.Boolean value) {
        return ((value) ? 1 : 0);
    }

    public static int toInt32(final java.lang.Character value) {
        return value;
    }

    /**
     * Masked so bytes widen as unsigned: (byte) -1 gives 255.
     */
    public static int toInt32(final java.lang.Byte value) {
        return ((value) & 255);
    }

    public static int toInt32(final java.lang.Short value) {
        return value;
    }

    public static int toInt32(final java.lang.Integer value) {
        return value;
    }

    /**
     * Checks the full Int32 range on the long before intValue, so 2147483648L throws instead of
     * wrapping to a negative int.
     */
    public static int toInt32(final java.lang.Long value) {
        if (((value) < -2147483648L) || ((value) > 2147483647L)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for an Int32.");
        }
        return (value).intValue();
    }

    /**
     * Floats widen to double and share its rounding and range check.
     */
    public static int toInt32(final java.lang.Float value) {
        return TypeConverter.toInt32((java.lang.Double.valueOf(value)));
    }

    // Rounds to the nearest integer, halves to the even neighbour.
    public static int toInt32(final java.lang.Double value) {
        // Non-negative inputs truncate toward zero, so dif lies in [0, 1): 2.7 gives 2 plus an
        // increment to 3, 2.5 stays at the even 2 and 3.5 rises to 4. The bound excludes
        // 2147483647.5, so the largest accepted value truncates to 2147483647 with dif below 0.5
        // and the increment cannot overflow.
        if (((value) >= 0)) {
            if (((value) < 2147483647.5D)) {
                int result = (value).intValue();
                double dif = value - result;
                if (((dif) > 0.5D) || (((dif) == 0.5D) && ((result & 1) != 0))) {
                    result++;
                }
                return result;
            }
        } else {
            // Negative inputs also truncate toward zero, so dif lies in (-1, 0]: -2.5 stays at -2
            // and -3.5 drops to -4. The bound -2147483648.5 is inclusive; it truncates to
            // -2147483648 with dif -0.5 on an even result, so no decrement and no underflow.
            if (((value) >= -2147483648.5D)) {
                int result = (value).intValue();
                double dif = value - result;
                if (((dif) < -0.5D) || (((dif) == -0.5D) && ((result & 1) != 0))) {
                    result--;
                }
                return result;
            }
        }
        // Reached for values beyond either bound, for infinities, and for NaN, which fails both
        // the >= 0 test and the negative-branch bound.
        throw new ArithmeticOverflowException("Value was either too large or too small for an Int32.");
    }

    public static int toInt32FromDecimal(final Decimal value) {
        return TypeConverter.toInt32((java.lang.Double.valueOf(Decimal.toDouble(value))));
    }

    /**
     * Null yields 0; otherwise IntFormatter.parse receives style value 7 and the provider.
     */
    public static int toInt32FromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        return IntFormatter.parse(value, 7, provider);
    }

    /**
     * DateTime has no Int32 form here and always throws.
     */
    public static int toInt32FromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'Int32\'.");
    }

    /**
     * The UInt32 result is carried in a long holding 0..4294967295.
     */
    public static long toUInt32(final Object value) {
        return TypeConverter.toUInt32With(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Same dispatch shape as the other converters, returning 0L for null.
     */
    public static long toUInt32With(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return 0L;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toUInt32((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toUInt32((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toUInt32((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toUInt32((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toUInt32((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toUInt32((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toUInt32((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toUInt32((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toUInt32FromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toUInt32FromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toUInt32FromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toUInt32(provider);
        }
    }

    /**
     * true gives 1 and false gives 0.
     */
    public static long toUInt32(final java.lang.Boolean value) {
        return ((value) ? 1L : 0L);
    }

    public static long toUInt32(final java.lang.Character value) {
        return value;
    }

    /**
     * Masked so bytes widen as unsigned: (byte) -1 gives 255.
     */
    public static long toUInt32(final java.lang.Byte value) {
        return ((value) & 255);
    }

    /**
     * Negative shorts throw; all others fit UInt32.
     */
    public static long toUInt32(final java.lang.Short value) {
        if ((value) < 0) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a UInt32.");
        }
        return (value);
    }

    /**
     * Negative ints throw; every non-negative int fits UInt32, so no upper check is needed.
     */
    public static long toUInt32(final java.lang.Integer value) {
        if ((value) < 0) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a UInt32.");
        }
        return (value);
    }

    /**
     * Accepts 0..4294967295 inclusive; 4294967296L throws.
     */
    public static long toUInt32(final java.lang.Long value) {
        if (((value) < 0L) || ((value) > 4294967295L)) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a UInt32.");
        }
        return (value);
    }

    public static long toUInt32(final java.lang.Float value) {
        return TypeConverter.toUInt32((java.lang.Double.valueOf(value)));
    }

    /**
     * Accepts [-0.5, 4294967295.5) and rounds half to even: -0.5 passes and gives 0 because
     * longValue truncates toward zero and a dif of -0.5 never triggers the increment, -0.6 throws,
     * 2.5 gives 2, 3.5 gives 4 and 4294967294.5 gives the even 4294967294. NaN fails the combined
     * test and throws.
     */
    public static long toUInt32(final java.lang.Double value) {
        if (!(((value) >= -0.5D) && ((value) < 4294967295.5D))) {
            throw new ArithmeticOverflowException("Value was either too large or too small for a UInt32.");
        }
        long result = (value).longValue();
        // result is never negative here, since truncating any accepted value toward zero gives 0
        // or more, so dif is the fraction in (-1, 1) that decides rounding.
        double dif = value - (result & 4294967295L);
        if (((dif) > .5D) || (((dif) == .5D) && ((((result) & 4294967295L) & 1) != 0))) {
            result++;
        }
        return result;
    }

    public static long toUInt32FromDecimal(final Decimal value) {
        return TypeConverter.toUInt32((java.lang.Double.valueOf(Decimal.toDouble(value))));
    }

    /**
     * Null yields 0; otherwise UInt32Parser.parse receives style value 7 and the provider.
     */
    public static long toUInt32FromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return 0;
        }
        return UInt32Parser.parse(value, 7, provider);
    }

    public static long toUInt32FromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'UInt32\'.");
    }

    public static long toInt64(final Object value) {
        return TypeConverter.toInt64With(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Same dispatch shape as the other converters, returning 0L for null.
     */
    public static long toInt64With(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return 0L;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toInt64((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toInt64((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toInt64((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toInt64((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toInt64((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toInt64((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toInt64((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toInt64((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toInt64FromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toInt64FromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toInt64FromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toInt64(provider);
        }
    }

    public static long toInt64(final java.lang.Boolean value) {
        return ((value) ? 1L : 0L);
    }

    public static long toInt64(final java.lang.Character value) {
        return value;
    }

    /**
     * Masked so bytes widen as unsigned: (byte) -1 gives 255.
     */
    public static long toInt64(final java.lang.Byte value) {
        return ((value) & 255);
    }

    public static long toInt64(final java.lang.Short value) {
        return value;
    }

    public static long toInt64(final java.lang.Integer value) {
        return value;
    }

    public static long toInt64(final java.lang.Long value) {
        return value;
    }

    public static long toInt64(final java.lang.Float value) {
        return TypeConverter.toInt64((java.lang.Double.valueOf(value)));
    }

    /**
     * Shared by toInt64(Float), toUInt64(Double) and toInt64FromDecimal, so those inherit this
     * range test and rounding.
     */
    public static long toInt64(final java.lang.Double value) {
        // The range is [-2^63, 2^63) as a double. As in toInt32(Double), halves round to the even
        // neighbour, so 2.5 gives 2 and -2.5 gives -2. NaN fails the test and throws.
        if (!(((value) < 9.223372036854776E18D) && ((value) >= -9.223372036854776E18D))) {
            // Thrown without a message, unlike the Int32 and narrower paths.
            throw new ArithmeticOverflowException();
        }
        // An input of exactly 2^63 is rejected above, so every accepted value fits a long.
        return (long) Math.rint(value.doubleValue());
    }

    /**
     * Null yields 0 here, so a null Decimal passed directly does not throw.
     */
    public static long toInt64FromDecimal(final Decimal value) {
        if (value == null) {
            return 0L;
        }
        // The bounds are tested on the exact Decimal before any double conversion, so a value one
        // above Long.MAX_VALUE throws even though its double form would equal the cap below.
        if (Decimal.compare(value, Decimal.valueOf(9223372036854775807L)) > 0 || Decimal.compare(value, Decimal.valueOf(-9223372036854775808L)) < 0) {
            throw new ArithmeticOverflowException();
        }
        final double d = Decimal.toDouble(value);
        // A value just below 2^63 can round up to 2^63 as a double, yet it is in range.
        if (d >= 9.223372036854776E18D) {
            return 9223372036854775807L;
        }
        // The result is (long) of a rounded double, so it is always a value a double can hold
        // exactly; for example 9007199254740993, which no double represents, cannot come back
        // unchanged.
        return TypeConverter.toInt64((java.lang.Double.valueOf(d)));
    }

    /**
     * Range is checked on a Decimal parsed without a provider before the provider-based parse
     * runs, so an integer string beyond the long range throws ArithmeticOverflowException before
     * reaching Int64Helper.
     */
    public static long toInt64(final String value) {
        if (value == null) {
            return 0;
        }
        Decimal d = Decimal.parse(value);
        if (Decimal.compare(d, Decimal.valueOf(9223372036854775807L)) > 0 || Decimal.compare(d, Decimal.valueOf(-9223372036854775808L)) < 0) {
            throw new ArithmeticOverflowException();
        }
        return TypeConverter.toInt64FromString(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Uses the current Decimal.parse only for the range test; the returned value comes from
     * Int64Helper.parseWithProvider with style value 7 and the provider.
     */
    public static long toInt64FromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return 0L;
        }
        final Decimal decimalResult = Decimal.parse(value);
        if (Decimal.compare(decimalResult, Decimal.valueOf(9223372036854775807L)) > 0 || Decimal.compare(decimalResult, Decimal.valueOf(-9223372036854775808L)) < 0) {
            throw new ArithmeticOverflowException();
        }
        return Int64Helper.parseWithProvider(value, 7, provider);
    }

    public static long toInt64FromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'Int64\'.");
    }

    /**
     * Carried in a signed long, so every value this class yields for UInt64 lies in
     * 0..Long.MAX_VALUE, as the overloads below show.
     */
    public static long toUInt64(final Object value) {
        return TypeConverter.toUInt64With(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Same dispatch shape as the other converters, returning 0L for null.
     */
    public static long toUInt64With(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return 0L;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toUInt64((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toUInt64((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toUInt64((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toUInt64((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toUInt64((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toUInt64((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toUInt64((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toUInt64((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toUInt64FromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toUInt64FromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toUInt64FromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toUInt64(provider);
        }
    }

    /**
     * Reuses the Int64 overload: true gives 1 and false gives 0.
     */
    public static long toUInt64(final java.lang.Boolean value) {
        return TypeConverter.toInt64(value);
    }

    public static long toUInt64(final java.lang.Character value) {
        return TypeConverter.toInt64(value);
    }

    /**
     * Masks the byte to 0..255 and boxes it as Integer so the Int64 overload widens it as
     * unsigned.
     */
    public static long toUInt64(final java.lang.Byte value) {
        return TypeConverter.toInt64((java.lang.Integer.valueOf((value) & 255)));
    }

    /**
     * Negative shorts throw; non-negative ones widen unchanged through the Int64 overload.
     */
    public static long toUInt64(final java.lang.Short value) {
        if ((value) < 0) {
            throw new ArithmeticOverflowException();
        }
        return TypeConverter.toInt64(value);
    }

    /**
     * Negative ints throw; non-negative ones widen unchanged.
     */
    public static long toUInt64(final java.lang.Integer value) {
        if ((value) < 0) {
            throw new ArithmeticOverflowException();
        }
        return TypeConverter.toInt64(value);
    }

    /**
     * Negative longs throw; any other long is returned with its value unchanged, so results stay
     * within 0..Long.MAX_VALUE.
     */
    public static long toUInt64(final java.lang.Long value) {
        if ((value) < 0) {
            throw new ArithmeticOverflowException();
        }
        return (TypeConverter.toInt64(value)) & -1L;
    }

    /**
     * Floats widen to double and follow the Double overload.
     */
    public static long toUInt64(final java.lang.Float value) {
        return TypeConverter.toUInt64((java.lang.Double.valueOf(value)));
    }

    public static long toUInt64(final java.lang.Double value) {
        // Any negative input throws, even -0.3, which would round to 0. Non-negative values take
        // the Int64 rounding, so 2.5 gives 2.
        if ((value) < 0) {
            throw new ArithmeticOverflowException();
        }
        return TypeConverter.toInt64(value);
    }

    /**
     * Negative Decimals throw here, and values above Long.MAX_VALUE throw inside
     * toInt64FromDecimal, so the accepted range is 0..Long.MAX_VALUE. The value must be non-null
     * because it is passed to Decimal.compare before the null check in toInt64FromDecimal.
     */
    public static long toUInt64FromDecimal(final Decimal value) {
        if (Decimal.compare(value, Decimal.Zero) < 0) {
            throw new ArithmeticOverflowException();
        }
        return (TypeConverter.toInt64FromDecimal(value)) & -1L;
    }

    /**
     * Null yields 0; otherwise UInt64Helper.parse receives style value 7 and the provider.
     */
    public static long toUInt64FromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return 0L;
        }
        return UInt64Helper.parse(value, 7, provider);
    }

    public static long toUInt64FromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'UInt64\'.");
    }

    public static float toSingle(final Object value) {
        return TypeConverter.toSingleWith(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Same dispatch as the other converters, returning 0.0f for null and using a default branch
     * for unmatched classes.
     */
    public static float toSingleWith(final Object value, final IFormatProvider provider) {
        if (value == null) return 0.0f;

        final Object aObject = value;
        final TypeCode typeCode = getTypeCode(value);
        switch (typeCode) {
            case BooleanClass:
                return TypeConverter.toSingle((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
            case CharClass:
                return TypeConverter.toSingle((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
            case ByteClass:
                return TypeConverter.toSingle((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
            case ShortClass:
                return TypeConverter.toSingle((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
            case IntClass:
                return TypeConverter.toSingle((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
            case LongClass:
                return TypeConverter.toSingle((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
            case FloatClass:
                return TypeConverter.toSingle((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
            case DoubleClass:
                return toSingle((java.lang.Double) ((aObject instanceof Double) ? aObject : null));
            case DecimalClass:
                return TypeConverter.toSingleFromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
            case DateTimeClass:
                return TypeConverter.toSingleFromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
            case StringClass:
                return TypeConverter.toSingleFromString(((String) ((value instanceof String) ? value : null)), provider);
            default:
                return ((IConvertible) value).toSingle(provider);
        }
    }

    /**
     * Masked so bytes widen as unsigned: (byte) -1 gives 255.0f.
     */
    public static float toSingle(final java.lang.Byte value) {
        return (value) & 255;
    }

    /**
     * Characters have no float form here and always throw.
     */
    public static float toSingle(final java.lang.Character value) {
        throw new InvalidCastException2("Invalid cast from \'Character\' to \'Single\'.");
    }

    public static float toSingle(final java.lang.Short value) {
        return value;
    }

    public static float toSingle(final java.lang.Integer value) {
        return value;
    }

    /**
     * Long to float keeps only 24 significant bits, so 16777217 becomes 16777216.0f.
     */
    public static float toSingle(final java.lang.Long value) {
        return value;
    }

    public static float toSingle(final java.lang.Float value) {
        return value;
    }

    /**
     * Narrowing uses floatValue, so doubles beyond the float range become Infinity and very small
     * ones become 0 rather than throwing.
     */
    public static float toSingle(final java.lang.Double value) {
        return (value).floatValue();
    }

    /**
     * Delegates the whole conversion, including range handling, to Decimal.toSingle.
     */
    public static float toSingleFromDecimal(final Decimal value) {
        return Decimal.toSingle(value);
    }

    /**
     * Null yields 0.0f; otherwise SingleUtils.parseSingleBase receives style value 231 and the
     * provider.
     */
    public static float toSingleFromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return 0.0f;
        }
        return SingleUtils.parseSingleBase(value, 231, provider);
    }

    /**
     * true gives 1.0f and false gives 0.0f.
     */
    public static float toSingle(final java.lang.Boolean value) {
        return ((value) ? 1 : 0);
    }

    public static float toSingleFromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'Single\'.");
    }

    public static double toDouble(final Object value) {
        return TypeConverter.toDoubleWith(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Same dispatch shape as the other converters, returning 0.0 for null.
     */
    public static double toDoubleWith(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return 0.0D;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = TypeConverter.getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toDouble((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toDouble((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toDouble((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toDouble((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toDouble((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toDouble((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toDouble((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toDouble((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toDoubleFromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toDoubleFromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toDoubleFromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toDouble(provider);
        }
    }

    /**
     * Masked so bytes widen as unsigned: (byte) -1 gives 255.0.
     */
    public static double toDouble(final java.lang.Byte value) {
        return (value) & 255;
    }

    public static double toDouble(final java.lang.Short value) {
        return value;
    }

    /**
     * Characters have no double form here and always throw.
     */
    public static double toDouble(final java.lang.Character value) {
        throw new InvalidCastException2("Invalid cast from \'Character\' to \'Double\'.");
    }

    public static double toDouble(final java.lang.Integer value) {
        return value;
    }

    /**
     * Longs beyond 2^53 in magnitude are rounded to the nearest double, so 9007199254740993
     * becomes 9007199254740992.0.
     */
    public static double toDouble(final java.lang.Long value) {
        return value;
    }

    public static double toDouble(final java.lang.Float value) {
        return (value).doubleValue();
    }

    public static double toDouble(final java.lang.Double value) {
        return value;
    }

    public static double toDoubleFromDecimal(final Decimal value) {
        return Decimal.toDouble(value);
    }

    /**
     * Null yields 0.0; non-null text goes to DoubleUtil.parseDoubleInvariant together with the
     * current culture.
     */
    public static double toDouble(final String value) {
        if (value == null) {
            return 0.0D;
        }
        return DoubleUtil.parseDoubleInvariant(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Null yields 0.0; otherwise DoubleUtil.parseDoubleStyled receives style value 231 and the
     * provider.
     */
    public static double toDoubleFromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return 0.0D;
        }
        return DoubleUtil.parseDoubleStyled(value, 231, provider);
    }

    /**
     * true gives 1.0 and false gives 0.0.
     */
    public static double toDouble(final java.lang.Boolean value) {
        return ((value) ? 1 : 0);
    }

    public static double toDoubleFromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'Double\'.");
    }

    /**
     * Same dispatch shape as the other converters, returning Decimal.Zero for null; Decimal input
     * is returned as the same instance.
     */
    public static Decimal toDecimalWith(final Object value, final IFormatProvider provider) {
        if (value == null)
            return Decimal.Zero;

        {
            final Object aObject = value;
            final TypeCode typeCode = getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toDecimal((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toDecimal((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toDecimal((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toDecimal((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toDecimal((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toDecimal((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toDecimal((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toDecimal((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.asDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.toDecimalFromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    return TypeConverter.toDecimalFromString(((String) ((value instanceof String) ? value : null)), provider);
            }
            return ((IConvertible) value).toDecimal(provider);
        }
    }

    /**
     * true gives Decimal 1 and false gives Decimal 0.
     */
    public static Decimal toDecimal(final java.lang.Boolean value) {
        return Decimal.fromInt((value) ? 1 : 0);
    }

    public static Decimal toDecimal(final java.lang.Byte value) {
        return Decimal.fromByte(value);
    }

    public static Decimal toDecimal(final java.lang.Short value) {
        return Decimal.fromShort(value);
    }

    /**
     * Characters have no Decimal form here and always throw.
     */
    public static Decimal toDecimal(final java.lang.Character value) {
        throw new InvalidCastException2("Invalid cast from \'Character\' to \'Decimal\'.");
    }

    public static Decimal toDecimalFromDateTime(final DateTime value) {
        throw new InvalidCastException2("Invalid cast from \'DateTime\' to \'Decimal\'.");
    }

    public static Decimal toDecimal(final java.lang.Integer value) {
        return Decimal.fromInt(value);
    }

    public static Decimal toDecimal(final java.lang.Long value) {
        return Decimal.fromLong(value);
    }

    public static Decimal toDecimal(final java.lang.Float value) {
        return Decimal.fromFloat(value);
    }

    public static Decimal toDecimal(final java.lang.Double value) {
        return Decimal.fromDouble(value);
    }

    /**
     * Returns the argument itself, so the caller receives the same Decimal instance it passed in.
     */
    public static Decimal asDecimal(final Decimal value) {
        return value;
    }

    /**
     * Null yields Decimal.Zero here as well as inside toDecimalWith, so the current culture is
     * fetched only for non-null input.
     */
    public static Decimal toDecimal(final Object value) {
        if (value != null) {
            return TypeConverter.toDecimalWith(value, CultureInfo2.getCurrentCulture());
        }
        return Decimal.Zero;
    }

    /**
     * Null yields Decimal.Zero; otherwise Decimal.parse receives style value 111 and the provider.
     */
    public static Decimal toDecimalFromString(final String value, final IFormatProvider provider) {
        if (value == null) {
            return Decimal.Zero;
        }
        return Decimal.parse(value, 111, provider);
    }

    /**
     * Returns the same DateTime instance, with no copy.
     */
    public static DateTime asDateTime(final DateTime value) {
        return value;
    }

    public static DateTime toDateTime(final Object value) {
        return TypeConverter.toDateTimeWith(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Null gives the minimum DateTime rather than throwing; every numeric, Boolean, Character and
     * Decimal source throws InvalidCastException2, so only DateTime, String and IConvertible
     * values can succeed.
     */
    public static DateTime toDateTimeWith(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return (DateTime.MinValue).copy();
        }

        {
            final Object aObject = value;
            final TypeCode typeCode = getTypeCode(value);
            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toDateTime((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null));
                case CharClass:
                    return TypeConverter.toDateTime((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null));
                case ByteClass:
                    return TypeConverter.toDateTime((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null));
                case ShortClass:
                    return TypeConverter.toDateTime((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null));
                case IntClass:
                    return TypeConverter.toDateTime((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null));
                case LongClass:
                    return TypeConverter.toDateTime((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null));
                case FloatClass:
                    return TypeConverter.toDateTime((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null));
                case DoubleClass:
                    return TypeConverter.toDateTime((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null));
                case DecimalClass:
                    return TypeConverter.toDateTimeFromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null));
                case DateTimeClass:
                    return TypeConverter.asDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null));
                case StringClass:
                    // Strings are parsed with the given provider.
                    return DateTime.parse(((String) ((value instanceof String) ? value : null)), provider);

            }
            // Reached for classes outside TypeCode; a value that does not implement IConvertible
            // fails the cast with ClassCastException.
            return ((IConvertible) value).toDateTime(provider);
        }
    }

    /**
     * Null yields a DateTime built from 0L; other text is parsed with the current culture.
     */
    public static DateTime parseDateTime(final String value) {
        if (value == null) {
            return new DateTime(0L);
        }
        return DateTime.parse(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * No numeric, Boolean or Character source converts to DateTime; each of these overloads throws
     * unconditionally.
     */
    public static DateTime toDateTime(final java.lang.Byte value) {
        throw new InvalidCastException2("Invalid cast from \'Byte\' to \'DateTime\'.");
    }

    public static DateTime toDateTime(final java.lang.Short value) {
        throw new InvalidCastException2("Invalid cast from \'Short\' to \'DateTime\'.");
    }

    public static DateTime toDateTime(final java.lang.Integer value) {
        throw new InvalidCastException2("Invalid cast from \'Integer\' to \'DateTime\'.");
    }

    public static DateTime toDateTime(final java.lang.Long value) {
        throw new InvalidCastException2("Invalid cast from \'Long\' to \'DateTime\'.");
    }

    public static DateTime toDateTime(final java.lang.Boolean value) {
        throw new InvalidCastException2("Invalid cast from \'Boolean\' to \'DateTime\'.");
    }

    public static DateTime toDateTime(final java.lang.Character value) {
        throw new InvalidCastException2("Invalid cast from \'Character\' to \'DateTime\'.");
    }

    public static DateTime toDateTime(final java.lang.Float value) {
        throw new InvalidCastException2("Invalid cast from \'Float\' to \'DateTime\'.");
    }

    public static DateTime toDateTime(final java.lang.Double value) {
        throw new InvalidCastException2("Invalid cast from \'Double\' to \'DateTime\'.");
    }

    public static DateTime toDateTimeFromDecimal(final Decimal value) {
        throw new InvalidCastException2("Invalid cast from \'Decimal\' to \'DateTime\'.");
    }

    /**
     * Passes a null provider, unlike the other single-argument entry points, which pass the
     * current culture; each formatter below then receives null.
     */
    public static String toString(final Object value) {
        return TypeConverter.toStringWith(value, null);
    }

    /**
     * Null yields Strings.Empty; known kinds go to per-kind formatters and String input is
     * returned as the same instance.
     */
    public static String toStringWith(final Object value, final IFormatProvider provider) {
        if (value == null) {
            return Strings.Empty;
        }
        {
            final Object aObject = value;
            final TypeCode typeCode = getTypeCode(value);

            switch (typeCode) {
                case BooleanClass:
                    return TypeConverter.toStringFromBoolean((java.lang.Boolean) ((aObject instanceof java.lang.Boolean) ? aObject : null), provider);
                case CharClass:
                    return TypeConverter.toStringFromChar((java.lang.Character) ((aObject instanceof java.lang.Character) ? aObject : null), provider);
                case ByteClass:
                    return TypeConverter.toStringFromByte((java.lang.Byte) ((aObject instanceof java.lang.Byte) ? aObject : null), provider);
                case ShortClass:
                    return TypeConverter.toStringFromShort((java.lang.Short) ((aObject instanceof java.lang.Short) ? aObject : null), provider);
                case IntClass:
                    return TypeConverter.toStringFromInt((java.lang.Integer) ((aObject instanceof java.lang.Integer) ? aObject : null), provider);
                case LongClass:
                    return TypeConverter.toStringFromLong((java.lang.Long) ((aObject instanceof java.lang.Long) ? aObject : null), provider);
                case FloatClass:
                    return TypeConverter.toStringFromFloat((java.lang.Float) ((aObject instanceof java.lang.Float) ? aObject : null), provider);
                case DoubleClass:
                    return TypeConverter.toStringFromDouble((java.lang.Double) ((aObject instanceof java.lang.Double) ? aObject : null), provider);
                case DecimalClass:
                    return TypeConverter.toStringFromDecimal((Decimal) ((aObject instanceof Decimal) ? aObject : null), provider);
                case DateTimeClass:
                    return TypeConverter.toStringFromDateTime((DateTime) ((aObject instanceof DateTime) ? aObject : null), provider);
                case StringClass:
                    return TypeConverter.asString(((String) ((value instanceof String) ? value : null)), provider);
            }

            // Fallback order for classes outside TypeCode: IConvertible first, then IFormattable
            // with a null format, then plain toString; a null from ObjectTypes.as moves on to the
            // next step.
            IConvertible aIConvertible = ObjectTypes.as(value, IConvertible.class);
            if (aIConvertible != null) return aIConvertible.toString(provider);

            IFormattable aIFormattable = ObjectTypes.as(value, IFormattable.class);
            if (aIFormattable != null) return aIFormattable.toString(null, provider);

            return value != null ? value.toString() : Strings.Empty;

        }
    }

    /**
     * The provider is not passed on; BooleanParser alone decides the text.
     */
    public static String toStringFromBoolean(final java.lang.Boolean value, final IFormatProvider provider) {
        return BooleanParser.toString(value);
    }

    /**
     * Produces a one-character string from the unboxed char.
     */
    public static String toStringFromChar(final java.lang.Character value, final IFormatProvider provider) {
        return String.valueOf((char) value);
    }

    /**
     * Formatting of bytes, including whether they are shown signed, is left to
     * ByteUtils.formatByte.
     */
    public static String toStringFromByte(final java.lang.Byte value, final IFormatProvider provider) {
        return ByteUtils.formatByte(value, provider);
    }

    public static String toStringFromShort(final java.lang.Short value, final IFormatProvider provider) {
        return ShortFormatter.format(value, provider);
    }

    public static String toStringFromInt(final java.lang.Integer value, final IFormatProvider provider) {
        return IntFormatter.format(value, provider);
    }

    public static String toStringFromLong(final java.lang.Long value, final IFormatProvider provider) {
        return Int64Helper.toStringWithProvider(value, provider);
    }

    public static String toStringFromFloat(final java.lang.Float value, final IFormatProvider provider) {
        // The float's shortest decimal form is read back as a double and formatted by the double
        // path, so 0.1f gives 0.1.
        return toStringFromDouble(java.lang.Double.valueOf(value.toString()), provider);
    }

    public static String toStringFromDouble(final java.lang.Double value, final IFormatProvider provider) {
        return DoubleUtil.formatDefault(value, provider);
    }

    /**
     * A null format string is passed, leaving the default format choice to Decimal.
     */
    public static String toStringFromDecimal(final Decimal value, final IFormatProvider provider) {
        return value.toString(null, provider);
    }

    public static String toStringFromDateTime(final DateTime value, final IFormatProvider provider) {
        return value.toString((String) null, provider);
    }

    public static String asString(final String value, final IFormatProvider provider) {
        return value;
    }


    /**
     * A null result from Base64.decode is taken as malformed input and reported as
     * FormatException2; the decoded array is returned otherwise.
     */
    public static byte[] fromBase64String(final String inString) throws FormatException2 {
        byte[] outArray = Base64.decode(inString);

        if (outArray == null) {
            throw new FormatException2("The string contains invalid characters");
        }

        return outArray;
    }


    /**
     * Encodes the whole array by delegating with offset 0 and the full length.
     */
    public static String toBase64String(final byte[] inArray) {
        if (inArray == null) {
            throw new ArgumentNullException2("inArray");
        }
        return toBase64String(inArray, 0, inArray.length);
    }


    public static String toBase64String(final byte[] inArray, final int offset, final int length) {
        if (inArray == null) {
            throw new ArgumentNullException2("inArray");
        }
        // Both values must be non-negative before the end check below relies on them.
        if (offset < 0 || length < 0) {
            throw new ArgumentOutOfRangeException2("offset < 0 || length < 0");
        }
        // Written as offset > length of array minus length, which cannot overflow once both are
        // non-negative; offset + length could wrap past Integer.MAX_VALUE. With an array of 10,
        // offset 3 and length 8, 3 > 2 so it throws.
        if (offset > inArray.length - length) {
            throw new ArgumentOutOfRangeException2("offset + length > array.Length");
        }

        // Encodes the slice to Base64 bytes, then decodes them to a String with the project's
        // default Encoding.
        byte[] bytes = internalTransformFinalBlock(inArray, offset, length);
        return Encoding.getDefault().getString(bytes);
    }

    // Encodes three input bytes into four Base64 characters.
    static void encodeBlock(byte[] in, int inOffset, int aLength, byte[] output, int outOffset) {
        // Worked example for the input "Man" (0x4D 0x61 0x6E): i1 = 0x4D >> 2 = 19 ('T'), i2 = 6 |
        // 16 = 22 ('W'), i3 = 1 | 4 = 5 ('F'), i4 = 0x2E = 46 ('u'), giving "TWFu". The caller
        // must ensure three readable input bytes and four writable output slots.
        byte[] table = EncodeTable;

        int a;
        int b;
        int c;
        int i1;
        int i2;
        int i3;
        int i4;

        // The first byte is left signed; sign extension only touches bits above bit 7, and the
        // shift plus 0x3f mask keep bits 2 to 7, so 0xFF (-1) still gives index 63. The later byte
        // values are masked to 0..255 because their right shifts reach into higher bits.
        i1 = (((a = in[inOffset]) >> 2) & 0x3f);
        // The top four bits of b are joined with the low two bits of a, placed at bits 4 and 5 by
        // the 0x30 mask.
        i2 = (((b = (in[inOffset + 1] & 0xff)) >> 4) & 0x0f) | ((a << 4) & 0x30);
        // The top two bits of c are joined with the low four bits of b, placed at bits 2 to 5 by
        // the 0x3c mask; i4 is then the low six bits of c.
        i3 = (((c = (in[inOffset + 2] & 0xff)) >> 6) & 0x03) | ((b << 2) & 0x3c);
        i4 = c & 0x3f;

        output[outOffset] = table[i1];
        output[outOffset + 1] = table[i2];
        output[outOffset + 2] = table[i3];
        output[outOffset + 3] = table[i4];
    }


    /**
     * The output length rounds the input up to whole 3-byte groups, four characters each: 4 bytes
     * give ((4 + 2) / 3) * 4 = 8 characters, 3 give 4, and 0 gives an empty array. Callers must
     * pass a slice that lies inside the buffer.
     */
    public static byte[] internalTransformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount) {
        int full = inputCount / 3;
        int part = inputCount % 3;

        byte[] bytes = new byte[inputCount != 0 ? ((inputCount + 2) / 3) * 4 : 0];
        int inOffset = inputOffset;
        int outOffset = 0;

        // Encodes every complete 3-byte group, advancing input by 3 and output by 4 each time;
        // after the loop inOffset points at the 0, 1 or 2 leftover bytes.
        for (int i = 0; i < full; i++) {
            encodeBlock(inputBuffer, inOffset, 3, bytes, outOffset);

            inOffset = inOffset + 3;
            outOffset = outOffset + 4;
        }

        byte[] table = EncodeTable;
        // A remainder of 0 needs no padding; remainders of 1 and 2 fill the last four output slots
        // with two or one '=' respectively.
        switch (part) {
            case 1: {
                int a;
                int i1;
                int i2;

                // One leftover byte fills two characters: 0x4D gives index 19 ('T') and (0x4D <<
                // 4) & 0x30 = 16 ('Q'), so the group is "TQ==".
                i1 = (((a = inputBuffer[inOffset]) >> 2) & 0x3f);
                i2 = ((a << 4) & 0x30);

                bytes[outOffset] = table[i1];
                bytes[outOffset + 1] = table[i2];
                bytes[outOffset + 2] = (byte) '=';
                bytes[outOffset + 3] = (byte) '=';
                break;
            }

            case 2: {
                int a;
                int b;
                int i1;
                int i2;
                int i3;

                // Two leftover bytes fill three characters: 0x4D 0x61 give 'T', 'W' and (0x61 <<
                // 2) & 0x3c = 4 ('E'), so the group is "TWE=".
                i1 = (((a = inputBuffer[inOffset]) >> 2) & 0x3f);
                i2 = (((b = inputBuffer[inOffset + 1] & 0xff) >> 4) & 0x0f) | ((a << 4) & 0x30);
                i3 = (b << 2) & 0x3c;

                bytes[outOffset] = table[i1];
                bytes[outOffset + 1] = table[i2];
                bytes[outOffset + 2] = table[i3];
                bytes[outOffset + 3] = (byte) '=';
                break;
            }

        }

        return bytes;
    }


    /**
     * A null object with a null target passes through and yields null from convertObject; only a
     * non-null object demands a target type. The final true argument makes unknown target types
     * return the object unchanged.
     */
    public static Object convert(final Object aObject, final Type2 conversionType, final IFormatProvider provider) {
        if ((aObject != null) && (conversionType == null)) {
            throw new ArgumentNullException2("conversionType");
        }
        return convertObject(aObject, conversionType, provider, true);
    }

    /**
     * Maps numeric type codes to Type2 targets, pairing signed and unsigned codes onto the same
     * Java class (5 and 6 on Byte, 7 and 8 on Short, 9 and 10 on Integer, 11 and 12 on Long); 0
     * and 17 yield null and any other code throws ArgumentException2.
     */
    private static Type2 getTypeForCode(final int typeCode) {
        switch (typeCode) {
            case 3:
                return ObjectTypes.typeOf(Boolean.class);
            case 4:
                return ObjectTypes.typeOf(Char.class);
            case 5:
            case 6:
                return ObjectTypes.typeOf(Byte.class);
            case 7:
            case 8:
                return ObjectTypes.typeOf(Short.class);
            case 9:
            case 10:
                return ObjectTypes.typeOf(Integer.class);
            case 11:
            case 12:
                return ObjectTypes.typeOf(Long.class);
            case 13:
                return ObjectTypes.typeOf(Float.class);
            case 14:
                return ObjectTypes.typeOf(Double.class);
            case 15:
                return ObjectTypes.typeOf(Decimal.class);
            case 16:
                return ObjectTypes.typeOf(DateTime.class);
            case 18:
                return ObjectTypes.typeOf(String.class);
            case 2:
                return ObjectTypes.typeOf(ComponentEntry.class);
            case 1:
                return ObjectTypes.typeOf(Object.class);

            case 0:
            case 17:
                return null;
        }

        throw new ArgumentException2("typeCode");
    }

    /**
     * Null input yields null unless the target reports itself as a value type, which throws.
     * Targets are then matched by reference equality against the Type2 objects from getTypeForCode
     * in code order, and the primitive results are autoboxed, so UInt16 comes back as Integer and
     * UInt32 as Long.
     */
    private static Object convertObject(final Object aObject, final Type2 conversionType, final IFormatProvider provider, final boolean tryTargetConverters) {
        if (aObject == null) {
            if ((conversionType != null) && (conversionType.isValueType())) {
                throw new InvalidCastException2("Null object can not be converted to a value type.");
            }
            return null;
        }


        if (conversionType == null) {
            throw new InvalidCastException2("Cannot cast to destination type.");
        }

        // If the object's own Type2 is the target, the same instance is returned without any
        // conversion.
        if (ObjectTypes.typeOf(aObject.getClass()) == conversionType) {
            return aObject;
        }


        if (conversionType == null) {
            throw new ArgumentNullException2();
        }
        // An Object target accepts anything as is.
        if (conversionType == getTypeForCode(1)) {
            return aObject;
        }
        if (conversionType == getTypeForCode(2)) {
            throw new InvalidCastException2("Cannot cast to DBNull, it's not IConvertible");
        }
        if (conversionType == getTypeForCode(3)) {
            return toBoolean(aObject);
        }
        if (conversionType == getTypeForCode(4)) {
            return toChar(aObject);
        }
        if (conversionType == getTypeForCode(5)) {
            return toSByte(aObject);
        }
        // Code 6 names the same class as code 5, so whenever ObjectTypes.typeOf yields one Type2
        // per class, a Byte target is taken by the code-5 branch above; the same ordering holds
        // for codes 7 and 8, 9 and 10, and 11 and 12.
        if (conversionType == getTypeForCode(6)) {
            return toByte(aObject);
        }
        if (conversionType == getTypeForCode(7)) {
            return toInt16(aObject);
        }
        if (conversionType == getTypeForCode(8)) {
            return toUInt16(aObject);
        }
        if (conversionType == getTypeForCode(9)) {
            return toInt32(aObject);
        }
        if (conversionType == getTypeForCode(10)) {
            return toUInt32(aObject);
        }
        if (conversionType == getTypeForCode(11)) {
            return toInt64(aObject);
        }
        if (conversionType == getTypeForCode(12)) {
            return toUInt64(aObject);
        }
        if (conversionType == getTypeForCode(13)) {
            return toSingle(aObject);
        }
        if (conversionType == getTypeForCode(14)) {
            return toDouble(aObject);
        }
        if (conversionType == getTypeForCode(15)) {
            return toDecimal(aObject);
        }
        if (conversionType == getTypeForCode(16)) {
            return toDateTime(aObject);
        }
        // A String target goes through toString(Object), so it is formatted with a null provider.
        if (conversionType == getTypeForCode(18)) {
            return toString(aObject);
        }
        // With tryTargetConverters set, as convert always passes it, a target matching none of the
        // codes returns the input object unchanged; only a false flag reaches the exception below.
        if (tryTargetConverters) {
            return aObject;
        }
        throw new InvalidCastException2("Value is not a convertible object: " + ObjectTypes.typeOf(aObject.getClass()).toString() + " to " + conversionType.getFullName());
    }
}
