/*
 * Converts a boxed value to boolean, char, byte, short, int, long, float, double or Decimal, and
 * decodes Base64 text to bytes. Each toX(Object, ctx) entry point returns that type's default for
 * null. Otherwise it classifies the value with kindOf and calls the matching typed overload.
 * String input is parsed by a helper that receives ctx, and any unlisted class is cast to
 * Convertible so it can convert itself. The one-argument Object overloads supply the current
 * culture as ctx. Narrowing integer overloads throw OverflowException when out of range, and every
 * DateTime overload throws InvalidCastException.
 */
package com.aspose.note.internal.convert;

import com.aspose.note.internal.codec.Base64Decoder;
import com.aspose.note.internal.globalization.CultureInfo2;
import com.aspose.note.system.exceptions.ArgumentNullException;
import com.aspose.note.system.exceptions.FormatException;
import com.aspose.note.system.exceptions.InvalidCastException;
import com.aspose.note.system.exceptions.OverflowException;

public class ComponentEntry {
    /**
     * Base64 symbols in order: index i holds the ASCII character for the 6-bit value i. For
     * example, 0 maps to 'A', 26 to 'a', 52 to '0', 62 to '+' and 63 to '/'.
     */
    public static byte[] base64Alphabet = new byte[]{
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H',
            (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P',
            (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X',
            (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f',
            (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
            (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v',
            (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+', (byte) '/'
    };

    /**
     * Each constant is tied to the exact runtime class it stands for, so kindOf can turn a value's
     * class into a constant that the converters can switch on. ObjectClass is also the result for
     * any class not listed.
     */
    private enum TypeKind {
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
         * Compared with equals against value.getClass(), so it only matches that exact class and
         * never a subclass.
         */
        private final Class<?> type;

        /**
         * Returns a fresh array of all constants in declaration order, which kindOf scans one by
         * one.
         */
        public static TypeKind[] copyValues() {
            return TypeKind.values().clone();
        }

        TypeKind(Class<?> type) {
            this.type = type;
        }
    }

    /**
     * Needs a non-null value, because getClass() is called on it. Every caller checks for null
     * first and returns its default value.
     */
    private static TypeKind kindOf(Object value) {
        for (TypeKind kind : TypeKind.copyValues()) {
            // Exact class match: a Boolean gives BooleanClass, and an instance of any class
            // outside the list falls through to ObjectClass.
            if (kind.type.equals(value.getClass())) {
                return kind;
            }
        }

        // Reached for every unlisted class. The dispatchers then cast the value to Convertible,
        // which throws ClassCastException if the class does not implement it.
        return TypeKind.ObjectClass;
    }

    /**
     * Dispatches on the runtime class. Numeric values are true when non-zero, strings are parsed,
     * and Character and DateTime throw InvalidCastException.
     */
    public static boolean toBoolean(Object value, ConvertContext ctx) {
        // A null reference converts to false rather than throwing.
        if (value == null) {
            return false;
        }

        // Each case casts to the class that kindOf matched, so the cast cannot fail. Overload
        // resolution then picks the typed method for that static type.
        switch (kindOf(value)) {
            case BooleanClass:
                return toBoolean((Boolean) value);
            case CharClass:
                return toBoolean((Character) value);
            case ByteClass:
                return toBoolean((Byte) value);
            case ShortClass:
                return toBoolean((Short) value);
            case IntClass:
                return toBoolean((Integer) value);
            case LongClass:
                return toBoolean((Long) value);
            case FloatClass:
                return toBoolean((Float) value);
            case DoubleClass:
                return toBoolean((Double) value);
            case DecimalClass:
                return toBoolean((Decimal) value);
            case DateTimeClass:
                return toBoolean((DateTime) value);
            case StringClass:
                return toBoolean((String) value, ctx);
            default:
                // The default branch covers any class without its own TypeKind and delegates to
                // the value's own Convertible implementation.
                return ((Convertible) value).toBoolean(ctx);
        }
    }

    public static boolean toBoolean(Boolean value) {
        return value;
    }

    /**
     * Any non-zero byte, including negative ones such as (byte) -1, gives true.
     */
    public static boolean toBoolean(Byte value) {
        return value != 0;
    }

    /**
     * Always throws, whatever the character; a char has no boolean conversion here.
     */
    public static boolean toBoolean(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Boolean'.");
    }

    public static boolean toBoolean(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Boolean'.");
    }

    public static boolean toBoolean(Short value) {
        return value != 0;
    }

    public static boolean toBoolean(Integer value) {
        return value != 0;
    }

    public static boolean toBoolean(Long value) {
        return value != 0;
    }

    public static boolean toBoolean(Float value) {
        // Uses a plain numeric comparison. -0.0f compares equal to 0 and gives false, while NaN is
        // not equal to 0 and gives true.
        return value != 0;
    }

    public static boolean toBoolean(Double value) {
        return value != 0;
    }

    /**
     * Uses Decimal's own equality against zero instead of ==, so any Decimal with a value of zero
     * gives false.
     */
    public static boolean toBoolean(Decimal value) {
        return !value.isEqual(Decimal.ZERO);
    }

    public static boolean toBoolean(String value, ConvertContext ctx) {
        if (value == null) {
            return false;
        }
        // The text is handed to IFormattable.parse. ctx is not used by this overload.
        return IFormattable.parse(value);
    }

    //============================toChar===========================//

    public static char toChar(Object value, ConvertContext ctx) {
        // A null reference converts to the character with code 0.
        if (value == null) {
            return 0;
        }

        switch (kindOf(value)) {
            case BooleanClass:
                return toChar((Boolean) value);
            case CharClass:
                return toChar((Character) value);
            case ByteClass:
                return toChar((Byte) value);
            case ShortClass:
                return toChar((Short) value);
            case IntClass:
                return toChar((Integer) value);
            case LongClass:
                return toChar((Long) value);
            case FloatClass:
                return toChar((Float) value);
            case DoubleClass:
                return toChar((Double) value);
            case DecimalClass:
                return toChar((Decimal) value);
            case DateTimeClass:
                return toChar((DateTime) value);
            case StringClass:
                return toChar((String) value, ctx);
            default:
                return ((Convertible) value).toChar(ctx);
        }
    }

    public static char toChar(Boolean value) {
        throw new InvalidCastException("Invalid cast from 'Boolean' to 'Char'.");
    }

    public static char toChar(Character value) {
        return value;
    }

    public static char toChar(Byte value) {
        // Treats the byte as unsigned: (byte) -56 & 255 is 200, so the result is the char with
        // code 200 rather than an error.
        return (char) (value & 255);
    }

    public static char toChar(Short value) {
        // Only negative values need rejecting, because the largest short (32767) already fits in a
        // char.
        if (value < 0) {
            throw new OverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.shortValue();
    }

    public static char toChar(Integer value) {
        // A char holds 0 to 0xffff (65535). So 65535 converts, while 65536 or -1 throws
        // OverflowException.
        if (value < 0 || value > 0xffff) {
            throw new OverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.intValue();
    }

    public static char toChar(Long value) {
        if (value < 0 || value > 0xffff) {
            throw new OverflowException("Value was either too large or too small for a character.");
        }
        return (char) value.longValue();
    }

    public static char toChar(Float value) {
        throw new InvalidCastException("Invalid cast from 'Float' to 'Char'.");
    }

    public static char toChar(Double value) {
        throw new InvalidCastException("Invalid cast from 'Double' to 'Char'.");
    }

    public static char toChar(Decimal value) {
        throw new InvalidCastException("Invalid cast from 'Decimal' to 'Char'.");
    }

    public static char toChar(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Char'.");
    }

    /**
     * Unlike most string overloads here, null throws ArgumentNullException instead of returning a
     * default. ctx is not used.
     */
    public static char toChar(String value, ConvertContext ctx) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Rejects both the empty string and strings of two or more characters, so "ab" throws
        // FormatException.
        if (value.length() != 1) {
            throw new FormatException("String must be exactly one character long.");
        }
        return value.charAt(0);
    }

    /**
     * Converts to an unsigned 0 to 255 range held in a Java byte. Results above 127 come back as
     * negative Java bytes, for example 200 is returned as -56.
     */
    public static byte toByte(Object value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }

        switch (kindOf(value)) {
            case BooleanClass:
                return toByte((Boolean) value);
            case CharClass:
                return toByte((Character) value);
            case ByteClass:
                return toByte((Byte) value);
            case ShortClass:
                return toByte((Short) value);
            case IntClass:
                return toByte((Integer) value);
            case LongClass:
                return toByte((Long) value);
            case FloatClass:
                return toByte((Float) value);
            case DoubleClass:
                return toByte((Double) value);
            case DecimalClass:
                return toByte((Decimal) value);
            case DateTimeClass:
                return toByte((DateTime) value);
            case StringClass:
                return toByte((String) value, ctx);
            default:
                return ((Convertible) value).toByte(ctx);
        }
    }

    public static byte toByte(Boolean value) {
        // true becomes 1 and false becomes 0.
        return value ? (byte) 1 : (byte) 0;
    }

    public static byte toByte(Byte value) {
        return value;
    }

    public static byte toByte(Character value) {
        // A char is never negative, so only the upper bound is checked. For example, code 255
        // gives (byte) -1, while 256 throws.
        if ((int) value > 255) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) ((int) value & 255);
    }

    public static byte toByte(Short value) {
        // Accepts 0 to 255. For example, 200 passes and is stored as (byte) -56, while -1 or 256
        // throws OverflowException.
        if (value < 0 || (int) value > 255) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (value & 255);
    }

    public static byte toByte(Integer value) {
        if (value < 0 || value > 255) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (value & 255);
    }

    public static byte toByte(Long value) {
        if (value < 0 || value > 255) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (value & 255);
    }

    public static byte toByte(Float value) {
        // Widens to double and boxes it, so the value follows the Double path: rounding through
        // toInt32, then the 0 to 255 range check.
        return toByte((double) value);
    }

    public static byte toByte(Double value) {
        // Rounds first through toInt32(Double), with ties going to even, then range-checks the
        // int. For example, 254.5 gives 254, while 255.5 rounds to 256 and throws
        // OverflowException.
        return toByte(toInt32(value));
    }

    public static byte toByte(Decimal value) {
        return toByte(toInt32(value));
    }

    public static byte toByte(String value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }
        // The parsed result is masked to its low 8 bits, so values 128 to 255 are stored as
        // negative Java bytes. ctx is passed through to the parser.
        return (byte) (ByteHelper.parse(value, ctx) & 255);
    }

    public static byte toByte(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Byte'.");
    }

    //=============================toInt16==========================//

    public static short toInt16(Object value, ConvertContext ctx) {
        // Same dispatch as toByte, but into the signed 16-bit range -32768 to 32767. Null gives 0.
        if (value == null) {
            return 0;
        }

        switch (kindOf(value)) {
            case BooleanClass:
                return toInt16((Boolean) value);
            case CharClass:
                return toInt16((Character) value);
            case ByteClass:
                return toInt16((Byte) value);
            case ShortClass:
                return toInt16((Short) value);
            case IntClass:
                return toInt16((Integer) value);
            case LongClass:
                return toInt16((Long) value);
            case FloatClass:
                return toInt16((Float) value);
            case DoubleClass:
                return toInt16((Double) value);
            case DecimalClass:
                return toInt16((Decimal) value);
            case DateTimeClass:
                return toInt16((DateTime) value);
            case StringClass:
                return toInt16((String) value, ctx);
            default:
                return ((Convertible) value).toInt16(ctx);
        }
    }

    public static short toInt16(Boolean value) {
        return value ? (short) 1 : (short) 0;
    }

    public static short toInt16(Character value) {
        // A char is unsigned, so only the upper bound matters. For example, code 32767 converts,
        // while 32768 throws OverflowException.
        if ((int) value > 32767) {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
        return (short) value.charValue();
    }

    public static short toInt16(Byte value) {
        // Treats the byte as unsigned, so (byte) -1 becomes 255 rather than -1.
        return (short) (value & 0xff);
    }

    public static short toInt16(Integer value) {
        // Explicit signed 16-bit bounds. For example, 40000 throws here instead of wrapping to a
        // negative short.
        if (value < -32768 || value > 32767) {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
        return (short) value.intValue();
    }

    public static short toInt16(Short value) {
        return value;
    }

    public static short toInt16(Long value) {
        if (value < -32768 || value > 32767) {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
        return value.shortValue();
    }

    public static short toInt16(Float value) {
        // Boxes to Double so floats share the Double path: rounding to int, then the Int16 range
        // check.
        return toInt16((double) value);
    }

    public static short toInt16(Double value) {
        // Rounds to the nearest int with ties going to even, then applies the Int16 bounds. For
        // example, 32767.4 gives 32767, while 32767.5 rounds to 32768 and throws.
        return toInt16(toInt32(value));
    }

    public static short toInt16(Decimal value) {
        return toInt16(toInt32(value));
    }

    public static short toInt16(String value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }
        // Null returns 0 above. Otherwise parsing is delegated with the style value 7 and the
        // caller's ctx, the same style value that the Int32 and Int64 string overloads use.
        return CharHelper.parse(value, 7, ctx);
    }

    public static short toInt16(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int16'.");
    }

    //=============================toInt32==========================//

    public static int toInt32(Object value) {
        // Supplies the current culture as the conversion context and then follows the same
        // dispatch as the two-argument overload.
        return toInt32(value, CultureInfo2.getCurrentCulture());
    }

    /**
     * Central integer converter: toByte and toInt16 route Float, Double and Decimal input through
     * the rounding overload below.
     */
    public static int toInt32(Object value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }

        switch (kindOf(value)) {
            case BooleanClass:
                return toInt32((Boolean) value);
            case CharClass:
                return toInt32((Character) value);
            case ByteClass:
                return toInt32((Byte) value);
            case ShortClass:
                return toInt32((Short) value);
            case IntClass:
                return toInt32((Integer) value);
            case LongClass:
                return toInt32((Long) value);
            case FloatClass:
                return toInt32((Float) value);
            case DoubleClass:
                return toInt32((Double) value);
            case DecimalClass:
                return toInt32((Decimal) value);
            case DateTimeClass:
                return toInt32((DateTime) value);
            case StringClass:
                return toInt32((String) value, ctx);
            default:
                return ((Convertible) value).toInt32(ctx);
        }
    }

    public static int toInt32(Boolean value) {
        return value ? 1 : 0;
    }

    public static int toInt32(Character value) {
        // The unboxed char is widened to int, so the result is its code, always in the range 0 to
        // 65535.
        return value & 0xffff;
    }

    public static int toInt32(Byte value) {
        // Treats the byte as unsigned: (byte) -1 gives 255.
        return value & 0xff;
    }

    public static int toInt32(Short value) {
        return value;
    }

    public static int toInt32(Integer value) {
        return value;
    }

    public static int toInt32(Long value) {
        // Rejects longs outside the int range, so 2147483648L throws instead of wrapping.
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
        return value.intValue();
    }

    public static int toInt32(Float value) {
        return toInt32((double) value);
    }

    // Rounds to the nearest integer; ties go to the even one.
    public static int toInt32(Double value) {
        // Splits on sign so truncation toward zero can be corrected in the right direction. NaN
        // fails both sign tests and falls through to the OverflowException.
        if (value >= 0) {
            // The upper limit excludes 2147483647.5 itself, because that tie would round to the
            // odd-to-even neighbour 2147483648, which does not fit in an int.
            if (value < 2147483647.5) {
                int temp = value.intValue(); //WARNING: result is truncated.
                // The fractional part is in [0, 1). For example, with 2.5 temp is 2 and temp2 is
                // 0.5; 2 is even, so the result stays 2. With 3.5 temp is 3, which is odd, so the
                // result becomes 4.
                double temp2 = value - temp;
                if (temp2 > 0.5 || temp2 == 0.5 && (temp & 1) != 0) {
                    temp++;
                }
                return temp;
            }
        } else {
            // The lower limit includes -2147483648.5. Truncation gives -2147483648, the remainder
            // is -0.5 and the even test keeps it, so the result is Integer.MIN_VALUE.
            if (value >= -2147483648.5) {
                int temp = value.intValue(); //WARNING: result is truncated.
                double temp2 = value - temp;
                // Mirror of the positive case, with the fractional part in (-1, 0]. For example,
                // -2.5 stays -2, while -3.5 truncates to -3, which is odd, and moves down to -4.
                if (temp2 < -0.5 || temp2 == -0.5 && (temp & 1) != 0) {
                    temp--;
                }
                return temp;
            }
        }

        // Reached for values at or beyond the limits and for NaN. Positive infinity fails the
        // first limit, and negative infinity fails the second.
        throw new OverflowException("Value was either too large or too small for an Int32.");
    }

    public static int toInt32(Decimal value) {
        // Decimal goes through double, so it shares the same rounding and the same overflow limits
        // as the Double overload.
        return toInt32(Decimal.toDouble(value));
    }

    public static int toInt32(String value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }
        // Null returns 0 above. Otherwise the text is parsed with style value 7 and the caller's
        // ctx.
        return Int32Helper.parse(value, 7, ctx);
    }

    public static int toInt32(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int32'.");
    }

    //============================toInt64===========================//

    public static long toInt64(Object value) {
        // Same as the two-argument overload, using the current culture as the context.
        return toInt64(value, CultureInfo2.getCurrentCulture());
    }

    public static long toInt64(Object value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }

        switch (kindOf(value)) {
            case BooleanClass:
                return toInt64((Boolean) value);
            case CharClass:
                return toInt64((Character) value);
            case ByteClass:
                return toInt64((Byte) value);
            case ShortClass:
                return toInt64((Short) value);
            case IntClass:
                return toInt64((Integer) value);
            case LongClass:
                return toInt64((Long) value);
            case FloatClass:
                return toInt64((Float) value);
            case DoubleClass:
                return toInt64((Double) value);
            case DecimalClass:
                return toInt64((Decimal) value);
            case DateTimeClass:
                return toInt64((DateTime) value);
            case StringClass:
                return toInt64((String) value, ctx);
            default:
                return ((Convertible) value).toInt64(ctx);
        }
    }

    public static long toInt64(Boolean value) {
        return value ? 1 : 0;
    }

    public static long toInt64(Character value) {
        return value & 0xffff;
    }

    public static long toInt64(Byte value) {
        return value & 0xff;
    }

    public static long toInt64(Short value) {
        return value;
    }

    public static long toInt64(Integer value) {
        return value;
    }

    public static long toInt64(Long value) {
        return value;
    }

    public static long toInt64(Float value) {
        return toInt64((double) value);
    }

    public static long toInt64(Double value) {
        // Compares against the long limits converted to double, which rejects values such as 1e19
        // or -1e19 before rounding.
        if (value > Long.MAX_VALUE || value < Long.MIN_VALUE) {
            throw new OverflowException();
        }
        // Rounding is done by MathHelper.round, then the boxed double is narrowed to long with
        // longValue().
        return Double.valueOf(MathHelper.round(value)).longValue();
    }

    public static long toInt64(Decimal value) {
        // Unlike the other typed overloads, this one guards against a null Decimal and returns 0.
        if (value == null) {
            return 0;
        }
        // The range check is done in Decimal, before any conversion to double, so values just past
        // the long limits throw OverflowException.
        if (Decimal.compare(value, Decimal.valueOf(Long.MAX_VALUE)) > 0
                || Decimal.compare(value, Decimal.valueOf(Long.MIN_VALUE)) < 0) {
            throw new OverflowException();
        }
        return toInt64(Decimal.toDouble(value));
    }

    public static long toInt64(String value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }
        // The string is parsed as a Decimal first only to check its range. Out-of-range text
        // throws OverflowException before the long parser runs.
        Decimal temp = Decimal.parse(value);
        if (Decimal.compare(temp, Decimal.valueOf(Long.MAX_VALUE)) > 0
                || Decimal.compare(temp, Decimal.valueOf(Long.MIN_VALUE)) < 0) {
            throw new OverflowException();
        }
        // After the range check, the original string is parsed again with style value 7 and ctx to
        // produce the long.
        return Int64Helper.parse(value, 7, ctx);
    }

    public static long toInt64(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Int64'.");
    }

    //============================toSingle===========================//

    public static float toSingle(Object value) {
        // Supplies the current culture as the context and dispatches like the two-argument
        // overload.
        return toSingle(value, CultureInfo2.getCurrentCulture());
    }

    public static float toSingle(Object value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }

        switch (kindOf(value)) {
            case BooleanClass:
                return toSingle((Boolean) value);
            case CharClass:
                return toSingle((Character) value);
            case ByteClass:
                return toSingle((Byte) value);
            case ShortClass:
                return toSingle((Short) value);
            case IntClass:
                return toSingle((Integer) value);
            case LongClass:
                return toSingle((Long) value);
            case FloatClass:
                return toSingle((Float) value);
            case DoubleClass:
                return toSingle((Double) value);
            case DecimalClass:
                return toSingle((Decimal) value);
            case DateTimeClass:
                return toSingle((DateTime) value);
            case StringClass:
                return toSingle((String) value, ctx);
            default:
                return ((Convertible) value).toSingle(ctx);
        }
    }

    public static float toSingle(Byte value) {
        // Treats the byte as unsigned: (byte) -1 gives 255.0f.
        return value & 0xff;
    }

    public static float toSingle(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Single'.");
    }

    public static float toSingle(Short value) {
        return value;
    }

    public static float toSingle(Integer value) {
        return value;
    }

    public static float toSingle(Long value) {
        // Widening from long to float can round large values, because float keeps 24 significant
        // bits. For example, 16777217L becomes 16777216.0f.
        return value;
    }

    public static float toSingle(Float value) {
        return value;
    }

    public static float toSingle(Double value) {
        // A plain narrowing cast with no overflow check: doubles beyond the float range become
        // infinity, and very small magnitudes become zero.
        return (float) value.doubleValue();
    }

    public static float toSingle(Decimal value) {
        // Decimal conversion is delegated to Decimal's own float conversion.
        return Decimal.toSingle(value);
    }

    public static float toSingle(String value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }
        return SingleHelper.parse(value, 231, ctx);
    }

    public static float toSingle(Boolean value) {
        return value ? 1 : 0;
    }

    public static float toSingle(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Single'.");
    }

    //============================toDouble===========================//

    public static double toDouble(Object value) {
        return toDouble(value, CultureInfo2.getCurrentCulture());
    }

    public static double toDouble(Object value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }

        switch (kindOf(value)) {
            case BooleanClass:
                return toDouble((Boolean) value);
            case CharClass:
                return toDouble((Character) value);
            case ByteClass:
                return toDouble((Byte) value);
            case ShortClass:
                return toDouble((Short) value);
            case IntClass:
                return toDouble((Integer) value);
            case LongClass:
                return toDouble((Long) value);
            case FloatClass:
                return toDouble((Float) value);
            case DoubleClass:
                return toDouble((Double) value);
            case DecimalClass:
                return toDouble((Decimal) value);
            case DateTimeClass:
                return toDouble((DateTime) value);
            case StringClass:
                return toDouble((String) value, ctx);
            default:
                return ((Convertible) value).toDouble(ctx);
        }
    }

    public static double toDouble(Byte value) {
        return value & 0xff;
    }

    public static double toDouble(Short value) {
        return value;
    }

    public static double toDouble(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Double'.");
    }

    public static double toDouble(Integer value) {
        return value;
    }

    public static double toDouble(Long value) {
        return value;
    }

    public static double toDouble(Float value) {
        return value;
    }

    public static double toDouble(Double value) {
        return value;
    }

    public static double toDouble(Decimal value) {
        return Decimal.toDouble(value);
    }

    public static double toDouble(String value, ConvertContext ctx) {
        if (value == null) {
            return 0;
        }
        // Null returns 0 above. Otherwise the text is parsed with style value 231 and the caller's
        // ctx.
        return DoubleHelper.parse(value, 231, ctx);
    }

    public static double toDouble(Boolean value) {
        return value ? 1 : 0;
    }

    public static double toDouble(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Double'.");
    }

    //===========================toDecimal===========================//

    public static Decimal toDecimal(Object value, ConvertContext ctx) {
        // A null reference gives Decimal.ZERO rather than null, so callers always get a usable
        // Decimal.
        if (value == null) {
            return Decimal.ZERO;
        }

        switch (kindOf(value)) {
            case BooleanClass:
                return toDecimal((Boolean) value);
            case CharClass:
                return toDecimal((Character) value);
            case ByteClass:
                return toDecimal((Byte) value);
            case ShortClass:
                return toDecimal((Short) value);
            case IntClass:
                return toDecimal((Integer) value);
            case LongClass:
                return toDecimal((Long) value);
            case FloatClass:
                return toDecimal((Float) value);
            case DoubleClass:
                return toDecimal((Double) value);
            case DecimalClass:
                return toDecimal((Decimal) value);
            case DateTimeClass:
                return toDecimal((DateTime) value);
            case StringClass:
                return toDecimal((String) value, ctx);
            default:
                return ((Convertible) value).toDecimal(ctx);
        }
    }

    public static Decimal toDecimal(Boolean value) {
        // Booleans map to the Decimal values 1 and 0, built through the int factory.
        return Decimal.fromInt32(value ? 1 : 0);
    }

    public static Decimal toDecimal(Byte value) {
        return Decimal.fromByte(value);
    }

    public static Decimal toDecimal(Short value) {
        return Decimal.fromInt16(value);
    }

    public static Decimal toDecimal(Character value) {
        throw new InvalidCastException("Invalid cast from 'Character' to 'Decimal'.");
    }

    public static Decimal toDecimal(DateTime value) {
        throw new InvalidCastException("Invalid cast from 'DateTime' to 'Decimal'.");
    }

    public static Decimal toDecimal(Integer value) {
        return Decimal.fromInt32(value);
    }

    public static Decimal toDecimal(Long value) {
        return Decimal.fromInt64(value);
    }

    public static Decimal toDecimal(Float value) {
        return Decimal.fromSingle(value);
    }

    public static Decimal toDecimal(Double value) {
        return Decimal.fromDouble(value);
    }

    public static Decimal toDecimal(Decimal value) {
        return value;
    }


    public static Decimal toDecimal(Object value) {
        // The null check comes before the current culture is looked up, so null returns ZERO
        // without needing a culture.
        if (value != null) {
            return toDecimal(value, CultureInfo2.getCurrentCulture());
        }
        return Decimal.ZERO;
    }

    public static Decimal toDecimal(String value, ConvertContext ctx) {
        if (value == null) {
            return Decimal.ZERO;
        }
        // Null returns ZERO above. Otherwise the text is parsed by Decimal with style value 111
        // and ctx.
        return Decimal.parseNumber(value, 111, ctx);
    }

    //===========================fromBase64===========================//

    public static byte[] fromBase64(String s) throws FormatException {
        // The decoder reports bad input by returning null, which is turned into a FormatException
        // here, so callers never receive a null array.
        byte[] result = Base64Decoder.decode(s);
        if (result == null) {
            throw new FormatException("The string contains invalid characters");
        }
        return result;
    }
}
