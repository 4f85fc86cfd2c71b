package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.FormatException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidCastException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.OverflowException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.globalization.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.reflection.MathUtil;

public class ValueConverter {
    public static byte[] base64Alphabet = new byte[]{
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'};

    private enum ClassKind {
        BooleanClass(Boolean.class),
        CharClass(Character.class),
        ByteClass(Byte.class),
        ShortClass(Short.class),
        IntClass(Integer.class),
        LongClass(Long.class),
        FloatClass(Float.class),
        DoubleClass(Double.class),
        DecimalClass(Handle.class),
        StringClass(String.class),
        DateTimeClass(BoxedValue.class),
        ObjectClass(Object.class);

        private final Class<?> javaType;

        public static ClassKind[] getAll() {
            return (ClassKind[]) values().clone();
        }

        ClassKind(Class<?> javaType) {
            this.javaType = javaType;
        }
    }

    private static ClassKind getTypeKind(Object value) {
        for (ClassKind kind : ClassKind.getAll()) {
            if (kind.javaType.equals(value.getClass())) {
                return kind;
            }
        }

        return ClassKind.ObjectClass;
    }

    //region ToBoolean
    public static boolean toBoolean(Object value, ValueResolver provider) {
        if (value == null) {
            return false;
        }

        switch (getTypeKind(value)) {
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
                return toBoolean((Handle) value);
            case DateTimeClass:
                return toBoolean((BoxedValue) value);
            case StringClass:
                return toBoolean((String) value, provider);
            default:
                return ((ArrayHelper) value).toBoolean(provider);
        }
    }

    public static boolean toBoolean(Boolean value) {
        return value.booleanValue();
    }

    public static boolean toBoolean(Byte value) {
        return value.byteValue() != 0;
    }

    public static boolean toBoolean(Character value) {
        throw new InvalidCastException2("Invalid cast from 'Character' to 'Boolean'.");
    }

    public static boolean toBoolean(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Boolean'.");
    }

    public static boolean toBoolean(Short value) {
        return value.shortValue() != 0;
    }

    public static boolean toBoolean(Integer value) {
        return value.intValue() != 0;
    }

    public static boolean toBoolean(Long value) {
        return value.longValue() != 0L;
    }

    public static boolean toBoolean(Float value) {
        return value.floatValue() != 0.0F;
    }

    public static boolean toBoolean(Double value) {
        return value.doubleValue() != 0.0;
    }

    public static boolean toBoolean(Handle value) {
        return !value.isEqualTo(Handle.ZERO);
    }

    public static boolean toBoolean(Object value) {
        return toBoolean(value, DefaultEncoding.getInstance());
    }

    public static boolean toBoolean(String value, ValueResolver provider) {
        if (value == null) {
            return false;
        }

        return BooleanConverter.parseBoolean(value);
    }
    //endregion

    //region ToChar
    public static char toChar(Object value, ValueResolver provider) {
        if (value == null) {
            return '\u0000';
        }

        switch (getTypeKind(value)) {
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
                return toChar((Handle) value);
            case DateTimeClass:
                return toChar((BoxedValue) value);
            case StringClass:
                return toChar((String) value, provider);
            default:
                return ((ArrayHelper) value).toChar(provider);
        }
    }

    public static char toChar(Boolean value) {
        throw new InvalidCastException2("Invalid cast from 'Boolean' to 'Char'.");
    }

    public static char toChar(Character value) {
        return value.charValue();
    }

    public static char toChar(Byte value) {
        return (char) (value.byteValue() & 0xff);
    }

    public static char toChar(Short value) {
        if (value < 0) {
            throw new OverflowException2("Value was either too large or too small for a character.");
        }
        return (char) value.shortValue();
    }

    public static char toChar(Integer value) {
        if (value < 0 || value > 65535) {
            throw new OverflowException2("Value was either too large or too small for a character.");
        }
        return (char) value.intValue();
    }

    public static char toChar(Long value) {
        if (value < 0 || value > 65535) {
            throw new OverflowException2("Value was either too large or too small for a character.");
        }
        return (char) value.longValue();
    }

    public static char toChar(Float value) {
        throw new InvalidCastException2("Invalid cast from 'Float' to 'Char'.");
    }

    public static char toChar(Double value) {
        throw new InvalidCastException2("Invalid cast from 'Double' to 'Char'.");
    }

    public static char toChar(Handle value) {
        throw new InvalidCastException2("Invalid cast from 'Decimal' to 'Char'.");
    }

    public static char toChar(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Char'.");
    }

    public static char toChar(Object value) {
        if (value == null) {
            return '\u0000';
        }

        return toChar(value, DefaultEncoding.getInstance());
    }

    public static char toChar(String value, ValueResolver provider) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        if (value.length() != 1) {
            throw new FormatException2("String must be exactly one character long.");
        }

        return value.charAt(0);
    }
    //endregion

    //region ToSByte
    public static byte toByte(Object value) {
        return toByte(value, DefaultEncoding.getInstance());
    }

    public static byte toSByte(Object value) {
        return toSByte(value, DefaultEncoding.getInstance());
    }

    public static byte toSByte(Object value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        switch (getTypeKind(value)) {
            case BooleanClass:
                return toSByte((Boolean) value);
            case CharClass:
                return toSByte((Character) value);
            case ByteClass:
                return toSByte((Byte) value);
            case ShortClass:
                return toSByte((Short) value);
            case IntClass:
                return toSByte((Integer) value);
            case LongClass:
                return toSByte((Long) value);
            case FloatClass:
                return toSByte((Float) value);
            case DoubleClass:
                return toSByte((Double) value);
            case DecimalClass:
                return toSByte((Handle) value);
            case DateTimeClass:
                return toSByte((BoxedValue) value);
            case StringClass:
                return toSByte((String) value, provider);
            default:
                return ((ArrayHelper) value).toSByte(provider);
        }
    }

    public static byte toSByte(Boolean value) {
        return (byte) (value ? 1 : 0);
    }

    public static byte toSByte(Byte value) {
        return value.byteValue();
    }

    public static byte toSByte(Character value) {
        if (value.charValue() > (char) 127) {
            throw new OverflowException2("Value was either too large or too small for a signed byte.");
        }
        return (byte) value.charValue();
    }

    public static byte toSByte(Short value) {
        if (value < -128 || value > 127) {
            throw new OverflowException2("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    public static byte toSByte(Integer value) {
        if (value < -128 || value > 127) {
            throw new OverflowException2("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    public static byte toSByte(Long value) {
        if (value < -128 || value > 127) {
            throw new OverflowException2("Value was either too large or too small for a signed byte.");
        }
        return value.byteValue();
    }

    public static byte toSByte(Float value) {
        return toSByte((double) ((float) value));
    }

    public static byte toSByte(Double value) {
        return toSByte(toInt32((double) value));
    }

    public static byte toSByte(Handle value) {
        return toSByte(toInt32(value));
    }

    public static byte toSByte(String value, ValueResolver provider) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        return GraphicsCanvas.TextLine(value, 7, provider);
    }

    public static byte toSByte(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'SByte'.");
    }

    public static byte toByte(Object value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        switch (getTypeKind(value)) {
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
                return toByte((Handle) value);
            case DateTimeClass:
                return toByte((BoxedValue) value);
            case StringClass:
                return toByte((String) value, provider);
            default:
                return ((ArrayHelper) value).toByte(provider);
        }
    }

    public static byte toByte(Boolean value) {
        return (byte) (value ? 1 : 0);
    }

    public static byte toByte(Byte value) {
        return value.byteValue();
    }

    public static byte toByte(Character value) {
        if (value > 255) {
            throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (value.charValue() & 0xff);
    }

    public static byte toByte(Short value) {
        if (value < 0 || value > 255) {
            throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (value.shortValue() & 0xff);
    }

    public static byte toByte(Integer value) {
        if (value < 0 || value > 255) {
            throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (value.intValue() & 0xff);
    }

    public static byte toByte(Long value) {
        if (value < 0 || value > 255) {
            throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (int) (value & 0xffL);
    }

    public static byte toByte(Float value) {
        return toByte((double) ((float) value));
    }

    public static byte toByte(Double value) {
        return toByte(toInt32((double) value));
    }

    public static byte toByte(Handle value) {
        return toByte(toInt32(value));
    }

    public static byte toByte(String value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        return (byte) (ByteTextConverter.parseByte(value, provider) & 0xff);
    }

    public static byte toByte(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Byte'.");
    }
    //endregion

    //region ToInt16
    public static short toInt16(Object value) {
        return toInt16(value, DefaultEncoding.getInstance());
    }

    public static short toInt16(Object value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        switch (getTypeKind(value)) {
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
                return toInt16((Handle) value);
            case DateTimeClass:
                return toInt16((BoxedValue) value);
            case StringClass:
                return toInt16((String) value, provider);
            default:
                return ((ArrayHelper) value).toInt16(provider);
        }
    }

    public static short toInt16(Boolean value) {
        return (short) (value.booleanValue() ? 1 : 0);
    }

    public static short toInt16(Character value) {
        if (value.charValue() > '\u7fff') {
            throw new OverflowException2("Value was either too large or too small for an Int16.");
        }
        return (short) value.charValue();
    }

    public static short toInt16(Byte value) {
        return (short) (value.byteValue() & 0xff);
    }

    public static short toInt16(Integer value) {
        if (value < (short) 0x8000 || value > 0x7fff) {
            throw new OverflowException2("Value was either too large or too small for an Int16.");
        }
        return (short) value.intValue();
    }

    public static short toInt16(Short value) {
        return value.shortValue();
    }

    public static short toInt16(Long value) {
        if (value < (short) 0x8000 || value > 0x7fff) {
            throw new OverflowException2("Value was either too large or too small for an Int16.");
        }
        return (short) value.longValue();
    }

    public static short toInt16(Float value) {
        return toInt16((double) ((float) value));
    }

    public static short toInt16(Double value) {
        return toInt16(toInt32((double) value));
    }

    public static short toInt16(Handle value) {
        return toInt16(toInt32(value));
    }

    public static short toInt16(String value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        return ShortConverter.parseShort(value, 7, provider);
    }

    public static short toInt16(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Int16'.");
    }
    //endregion

    //region ToUInt16
    public static int toUInt16(Object value) {
        return toUInt16(value, DefaultEncoding.getInstance());
    }

    public static int toUInt16(Object value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        switch (getTypeKind(value)) {
            case BooleanClass:
                return toUInt16((Boolean) value);
            case CharClass:
                return toUInt16((Character) value);
            case ByteClass:
                return toUInt16((Byte) value);
            case ShortClass:
                return toUInt16((Short) value);
            case IntClass:
                return toUInt16((Integer) value);
            case LongClass:
                return toUInt16((Long) value);
            case FloatClass:
                return toUInt16((Float) value);
            case DoubleClass:
                return toUInt16((Double) value);
            case DecimalClass:
                return toUInt16((Handle) value);
            case DateTimeClass:
                return toUInt16((BoxedValue) value);
            case StringClass:
                return toUInt16((String) value, provider);
            default:
                return ((ArrayHelper) value).toUInt16(provider);
        }
    }

    public static int toUInt16(Boolean value) {
        return (int) (value ? 1 : 0);
    }

    public static int toUInt16(Character value) {
        return (int) value.charValue();
    }

    public static int toUInt16(Byte value) {
        return value.byteValue() & 0xff;
    }

    public static int toUInt16(Short value) {
        if (value < 0) {
            throw new OverflowException2("Value was either too large or too small for a UInt16.");
        }
        return (int) value.shortValue();
    }

    public static int toUInt16(Integer value) {
        if (value < 0 || value > 65535) {
            throw new OverflowException2("Value was either too large or too small for a UInt16.");
        }
        return (char) value.intValue();
    }

    public static int toUInt16(Long value) {
        if (value < 0 || value > 65535) {
            throw new OverflowException2("Value was either too large or too small for a UInt16.");
        }
        return (char) value.longValue();
    }

    public static int toUInt16(Float value) {
        return toUInt16((double) ((float) value));
    }

    public static int toUInt16(Double value) {
        return toUInt16(toInt32((double) value));
    }

    public static int toUInt16(Handle value) {
        return toUInt16(toInt32(value));
    }

    public static int toUInt16(String value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }
        return CharHelper.parseChar(value, 7, provider);
    }

    public static int toUInt16(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'UInt16'.");
    }
    //endregion

    //region ToInt32

    public static int toInt32(Object value) {
        return toInt32(value, DefaultEncoding.getInstance());
    }

    public static int toInt32(Object value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        switch (getTypeKind(value)) {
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
                return toInt32((Handle) value);
            case DateTimeClass:
                return toInt32((BoxedValue) value);
            case StringClass:
                return toInt32((String) value, provider);
            default:
                return ((ArrayHelper) value).toInt32(provider);
        }
    }

    public static int toInt32(Boolean value) {
        return value.booleanValue() ? 1 : 0;
    }

    public static int toInt32(Character value) {
        return (int) value.charValue();
    }

    public static int toInt32(Byte value) {
        return value.byteValue() & 0xff;
    }

    public static int toInt32(Short value) {
        return (int) value.shortValue();
    }

    public static int toInt32(Integer value) {
        return value.intValue();
    }

    public static int toInt32(Long value) {
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new OverflowException2("Value was either too large or too small for an Int32.");
        }
        return (int) value.longValue();
    }

    public static int toInt32(Float value) {
        return toInt32((double) ((float) value));
    }

    public static int toInt32(Double value) {
        if (value >= 0) {
            if (value < 2147483647.5) {
                int temp = (value).intValue();
                double diff = value - temp;
                if (diff > 0.5 || (diff == 0.5 && (temp & 1) != 0)) {
                    temp++;
                }
                return (int) temp;
            }
        } else {
            if (value >= -2147483648.5) {
                int temp = (value).intValue();
                double diff = value - temp;
                if (diff < -0.5 || (diff == -0.5 && (temp & 1) != 0)) {
                    temp--;
                }
                return (int) temp;
            }
        }
        throw new OverflowException2("Value was either too large or too small for an Int32.");
    }

    public static int toInt32(Handle value) {
        return toInt32(Handle.toDouble(value));
    }

    public static int toInt32(String value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        return IntConverter.parseInt(value, 7, provider);
    }

    public static int toInt32(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Int32'.");
    }
    //endregion

    //region ToUInt32
    public static long toUInt32(Object value) {
        return toUInt32(value, DefaultEncoding.getInstance());
    }

    public static long toUInt32(Object value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        switch (getTypeKind(value)) {
            case BooleanClass:
                return toUInt32((Boolean) value);
            case CharClass:
                return toUInt32((Character) value);
            case ByteClass:
                return toUInt32((Byte) value);
            case ShortClass:
                return toUInt32((Short) value);
            case IntClass:
                return toUInt32((Integer) value);
            case LongClass:
                return toUInt32((Long) value);
            case FloatClass:
                return toUInt32((Float) value);
            case DoubleClass:
                return toUInt32((Double) value);
            case DecimalClass:
                return toUInt32((Handle) value);
            case DateTimeClass:
                return toUInt32((BoxedValue) value);
            case StringClass:
                return toUInt32((String) value, provider);
            default:
                return ((ArrayHelper) value).toUInt32(provider);
        }
    }

    public static long toUInt32(Boolean value) {
        return value.booleanValue() ? 1 : 0;
    }

    public static long toUInt32(Character value) {
        return (long) (int) value.charValue();
    }

    public static long toUInt32(Byte value) {
        return value.byteValue() & 0xff;
    }

    public static long toUInt32(Short value) {
        if (value < 0) {
            throw new OverflowException2("Value was either too large or too small for a UInt32.");
        }
        return (long) (int) value.shortValue();
    }

    public static long toUInt32(Integer value) {
        if (value < 0) {
            throw new OverflowException2("Value was either too large or too small for a UInt32.");
        }
        return (long) value.intValue();
    }

    public static long toUInt32(Long value) {
        if (value < 0 || value > 4294967295L) {
            throw new OverflowException2("Value was either too large or too small for a UInt32.");
        }
        return value.longValue();
    }

    public static long toUInt32(Float value) {
        return toUInt32((double) ((float) value));
    }

    public static long toUInt32(Double value) {
        if (value >= -0.5 && value < 4294967295.5) {
            long temp = value.longValue();
            double diff = value - (((long) temp) & 0xffffffffL);
            if (diff > 0.5 || (diff == 0.5 && ((((long) temp) & 0xffffffffL) & 1) != 0)) {
                temp++;
            }
            return temp;
        }

        throw new OverflowException2("Value was either too large or too small for a UInt32.");
    }

    public static long toUInt32(Handle value) {
        return toUInt32(Handle.toDouble(value));
    }

    public static long toUInt32(String value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }
        return SignedLongHelper.parseSignedLong(value, 7, provider);
    }

    public static long toUInt32(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'UInt32'.");
    }
    //endregion

    //region ToLong
    public static long toInt64(Object value) {
        return toInt64(value, DefaultEncoding.getInstance());
    }

    public static long toInt64(Object value, ValueResolver provider) {
        if (value == null) {
            return 0l;
        }

        switch (getTypeKind(value)) {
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
                return toInt64((Handle) value);
            case DateTimeClass:
                return toInt64((BoxedValue) value);
            case StringClass:
                return toInt64((String) value, provider);
            default:
                return ((ArrayHelper) value).toInt64(provider);
        }
    }

    public static long toInt64(Boolean value) {
        return value.booleanValue() ? 1 : 0;
    }

    public static long toInt64(Character value) {
        return (long) (int) value.charValue();
    }

    public static long toInt64(Byte value) {
        return value.byteValue() & 0xff;
    }

    public static long toInt64(Short value) {
        return (long) (int) value.shortValue();
    }

    public static long toInt64(Integer value) {
        return (long) value.intValue();
    }

    public static long toInt64(Long value) {
        return value.longValue();
    }

    public static long toInt64(Float value) {
        return toInt64((double) ((float) value));
    }

    public static long toInt64(Double value) {
        if ((value > 9.223372036854775807E+18) || (value < -9.223372036854775807E+18)) {
            throw new OverflowException2();
        }
        long result = Double.valueOf(MathUtils.round((double) value)).longValue();
        return result;
    }

    public static long toInt64(Handle value) {
        if (value == null) {
            return 0;
        }

        if ((Handle.compare(value, Handle.fromInt64(Long.MAX_VALUE)) > 0) || (Handle.compare(value, Handle.fromInt64(Long.MIN_VALUE)) < 0)) {
            throw new OverflowException2();
        }

        return toInt64(Handle.toDouble(value));
    }

    public static long toInt64(String value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        Handle parsed = Handle.fromString(value);
        if ((Handle.compare(parsed, Handle.fromInt64(Long.MAX_VALUE)) > 0) || (Handle.compare(parsed, Handle.fromInt64(Long.MIN_VALUE)) < 0)) {
            throw new OverflowException2();
        }

        return LongConverter.parseLong(value, 7, provider);
    }

    public static long toInt64(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Int64'.");
    }
    //endregion

    //region ToULong
    public static long toUInt64(Object value) {
        return toUInt64(value, DefaultEncoding.getInstance());
    }

    public static long toUInt64(Object value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        switch (getTypeKind(value)) {
            case BooleanClass:
                return toUInt64((Boolean) value);
            case CharClass:
                return toUInt64((Character) value);
            case ByteClass:
                return toUInt64((Byte) value);
            case ShortClass:
                return toUInt64((Short) value);
            case IntClass:
                return toUInt64((Integer) value);
            case LongClass:
                return toUInt64((Long) value);
            case FloatClass:
                return toUInt64((Float) value);
            case DoubleClass:
                return toUInt64((Double) value);
            case DecimalClass:
                return toUInt64((Handle) value);
            case DateTimeClass:
                return toUInt64((BoxedValue) value);
            case StringClass:
                return toUInt64((String) value, provider);
            default:
                return ((ArrayHelper) value).toUInt64(provider);
        }
    }

    public static long toUInt64(Boolean value) {
        return toInt64(value);
    }

    public static long toUInt64(Character value) {
        return toInt64(value);
    }

    public static long toUInt64(Byte value) {
        return toInt64(Integer.valueOf(value.byteValue() & 0xff));
    }

    public static long toUInt64(Short value) {
        if (value < 0) {
            throw new OverflowException2();
        }
        return toInt64(value);
    }

    public static long toUInt64(Integer value) {
        if (value < 0) {
            throw new OverflowException2();
        }
        return toInt64(value);
    }

    public static long toUInt64(Long value) {
        if (value < 0) {
            throw new OverflowException2();
        }
        return toInt64(value) & ~0;
    }

    public static long toUInt64(Float value) {
        return toUInt64((double) ((float) value));
    }

    public static long toUInt64(Double value) {
        if (value < 0) {
            throw new OverflowException2();
        }
        return toInt64(value);
    }

    public static long toUInt64(Handle value) {
        if (Handle.compare(value, Handle.ZERO) < 0) {
            throw new OverflowException2();
        }

        return toInt64(value) & ~0;
    }

    public static long toUInt64(String value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        return UnsignedLongHelper.parseUnsignedLong(value, 7, provider);
    }

    public static long toUInt64(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'UInt64'.");
    }
    //endregion

    //region ToFloat

    public static float toSingle(Object value) {
        return toSingle(value, DefaultEncoding.getInstance());
    }

    public static float toSingle(Object value, ValueResolver provider) {
        if (value == null) {
            return 0f;
        }

        switch (getTypeKind(value)) {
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
                return toSingle((Handle) value);
            case DateTimeClass:
                return toSingle((BoxedValue) value);
            case StringClass:
                return toSingle((String) value, provider);
            default:
                return ((ArrayHelper) value).toSingle(provider);
        }
    }

    public static float toSingle(Byte value) {
        return value.byteValue() & 0xff;
    }

    public static float toSingle(Character value) {
        throw new InvalidCastException2("Invalid cast from 'Character' to 'Single'.");
    }

    public static float toSingle(Short value) {
        return (float) (int) value.shortValue();
    }

    public static float toSingle(Integer value) {
        return (float) value.intValue();
    }

    public static float toSingle(Long value) {
        return (float) value.longValue();
    }

    public static float toSingle(Float value) {
        return (float) value;
    }

    public static float toSingle(Double value) {
        return (float) (double) value;
    }

    public static float toSingle(Handle value) {
        return Handle.toSingle(value);
    }

    public static float toSingle(String value, ValueResolver provider) {
        if (value == null) {
            return 0f;
        }

        return FloatConverter.parseFloat(value, 231, provider);
    }

    public static float toSingle(Boolean value) {
        return (float) (value ? 1 : 0);
    }

    public static float toSingle(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Single'.");
    }
    //endregion

    //region ToDouble
    public static double toDouble(Object value) {
        return toDouble(value, DefaultEncoding.getInstance());
    }

    public static double toDouble(Object value, ValueResolver provider) {
        if (value == null) {
            return 0d;
        }

        switch (getTypeKind(value)) {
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
                return toDouble((Handle) value);
            case DateTimeClass:
                return toDouble((BoxedValue) value);
            case StringClass:
                return toDouble((String) value, provider);
            default:
                return ((ArrayHelper) value).toDouble(provider);
        }
    }

    public static double toDouble(Byte value) {
        return value.byteValue() & 0xff;
    }

    public static double toDouble(Short value) {
        return (double) ((short) value);
    }

    public static double toDouble(Character value) {
        throw new InvalidCastException2("Invalid cast from 'Character' to 'Double'.");
    }

    public static double toDouble(Integer value) {
        return (double) value.intValue();
    }

    public static double toDouble(Long value) {
        return (double) value.longValue();
    }

    public static double toDouble(Float value) {
        return (double) (float) value;
    }

    public static double toDouble(Double value) {
        return (double) value;
    }

    public static double toDouble(Handle value) {
        return Handle.toDouble(value);
    }

    public static double toDouble(String value) {
        if (value == null) {
            return 0;
        }
        return ComponentEntry.parseDouble(value, DefaultEncoding.getInstance());
    }

    public static double toDouble(String value, ValueResolver provider) {
        if (value == null) {
            return 0;
        }

        return ComponentEntry.parseDouble(value, 231, provider);
    }

    public static double toDouble(Boolean value) {
        return value.booleanValue() ? 1 : 0;
    }

    public static double toDouble(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Double'.");
    }
    //endregion

    //region ToDecimal
    public static Handle toDecimal(Object value, ValueResolver provider) {
        if (value == null) {
            return Handle.ZERO;
        }

        switch (getTypeKind(value)) {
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
                return toDecimal((Handle) value);
            case DateTimeClass:
                return toDecimal((BoxedValue) value);
            case StringClass:
                return toDecimal((String) value, provider);
            default:
                return ((ArrayHelper) value).toDecimal(provider);
        }
    }

    public static Handle toDecimal(Boolean value) {
        return Handle.fromInt(value.booleanValue() ? 1 : 0);
    }

    public static Handle toDecimal(Byte value) {
        return Handle.fromByte(value);
    }

    public static Handle toDecimal(Short value) {
        return Handle.fromShort(value);
    }

    public static Handle toDecimal(Character value) {
        throw new InvalidCastException2("Invalid cast from 'Character' to 'Decimal'.");
    }

    public static Handle toDecimal(BoxedValue value) {
        throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Decimal'.");
    }

    public static Handle toDecimal(Integer value) {
        return Handle.fromInt(value);
    }

    public static Handle toDecimal(Long value) {
        return Handle.fromLong(value);
    }

    public static Handle toDecimal(Float value) {
        return Handle.fromFloat(value);
    }

    public static Handle toDecimal(Double value) {
        return Handle.fromDouble(value);
    }

    public static Handle toDecimal(Handle value) {
        return value;
    }

    public static Handle toDecimal(Object value) {
        return value != null
                ? toDecimal(value, DefaultEncoding.getInstance())
                : Handle.ZERO;
    }

    public static Handle toDecimal(String value, ValueResolver provider) {
        if (value == null) {
            return Handle.ZERO;
        }

        return Handle.parse(value, 111, provider);
    }
    //endregion

    //region ToDateTime
    public static BoxedValue toDateTime(BoxedValue value) {
        return value;
    }

    public static BoxedValue toDateTime(Object value) {
        return toDateTime(value, DefaultEncoding.getInstance());
    }

    public static BoxedValue toDateTime(Object value, ValueResolver provider) {
        if (value == null) {
            return BoxedValue.MIN_VALUE.copy();
        }

        switch (getTypeKind(value)) {
            case BooleanClass:
                return toDateTime((Boolean) value);
            case CharClass:
                return toDateTime((Character) value);
            case ByteClass:
                return toDateTime((Byte) value);
            case ShortClass:
                return toDateTime((Short) value);
            case IntClass:
                return toDateTime((Integer) value);
            case LongClass:
                return toDateTime((Long) value);
            case FloatClass:
                return toDateTime((Float) value);
            case DoubleClass:
                return toDateTime((Double) value);
            case DecimalClass:
                return toDateTime((Handle) value);
            case DateTimeClass:
                return toDateTime((BoxedValue) value);
            case StringClass:
                return toDateTime((String) value);
            default:
                return ((ArrayHelper) value).toDateTime(provider);
        }
    }

    public static BoxedValue toDateTime(Byte value) {
        throw new InvalidCastException2("Invalid cast from 'Byte' to 'DateTime'.");
    }

    public static BoxedValue toDateTime(Short value) {
        throw new InvalidCastException2("Invalid cast from 'Short' to 'DateTime'.");
    }

    public static BoxedValue toDateTime(Integer value) {
        throw new InvalidCastException2("Invalid cast from 'Integer' to 'DateTime'.");
    }

    public static BoxedValue toDateTime(Long value) {
        throw new InvalidCastException2("Invalid cast from 'Long' to 'DateTime'.");
    }

    public static BoxedValue toDateTime(Boolean value) {
        throw new InvalidCastException2("Invalid cast from 'Boolean' to 'DateTime'.");
    }

    public static BoxedValue toDateTime(Character value) {
        throw new InvalidCastException2("Invalid cast from 'Character' to 'DateTime'.");
    }

    public static BoxedValue toDateTime(Float value) {
        throw new InvalidCastException2("Invalid cast from 'Float' to 'DateTime'.");
    }

    public static BoxedValue toDateTime(Double value) {
        throw new InvalidCastException2("Invalid cast from 'Double' to 'DateTime'.");
    }

    public static BoxedValue toDateTime(Handle value) {
        throw new InvalidCastException2("Invalid cast from 'Decimal' to 'DateTime'.");
    }

    public static BoxedValue toDateTime(String value) {
        if (value == null) {
            return new BoxedValue(0L);
        }

        return BoxedValue.parse(value, DefaultEncoding.getInstance());
    }
    //endregion

    //region ToString
    public static String toStr(Object value) {
        return toStr(value, null);
    }

    public static String toStr(Object value, ValueResolver provider) {
        if (value == null) {
            return StringUtil.empty;
        }

        switch (getTypeKind(value)) {
            case BooleanClass:
                return toStr((Boolean) value, provider);
            case CharClass:
                return toStr((Character) value, provider);
            case ByteClass:
                return toStr((Byte) value, provider);
            case ShortClass:
                return toStr((Short) value, provider);
            case IntClass:
                return toStr((Integer) value, provider);
            case LongClass:
                return toStr((Long) value, provider);
            case FloatClass:
                return toStr((Float) value, provider);
            case DoubleClass:
                return toStr((Double) value, provider);
            case DecimalClass:
                return toStr((Handle) value, provider);
            case DateTimeClass:
                return toStr((BoxedValue) value, provider);
            case StringClass:
                return toStr((String) value, provider);
            default:
                ArrayHelper arrayHelper = MathUtil.asType(value, ArrayHelper.class);
                if (arrayHelper != null) {
                    return arrayHelper.toStr(provider);
                }

                StringResolver stringResolver = MathUtil.asType(value, StringResolver.class);
                if (stringResolver != null) {
                    return stringResolver.toStr(null, provider);
                }

                return value != null ? value.toString() : StringUtil.empty;
        }
    }

    public static String toStr(Boolean value, ValueResolver provider) {
        return BooleanConverter.formatBoolean(value);
    }

    public static String toStr(Character value, ValueResolver provider) {
        return Character.toString(value);
    }

    public static String toStr(Byte value, ValueResolver provider) {
        return ByteTextConverter.formatByte(value.byteValue(), provider);
    }

    public static String toStr(Short value, ValueResolver provider) {
        return ShortConverter.formatShort((short) value, provider);
    }

    public static String toStr(Integer value, ValueResolver provider) {
        return IntConverter.formatInt(value, provider);
    }

    public static String toStr(Long value, ValueResolver provider) {
        return LongConverter.formatLong(value, provider);
    }

    public static String toStr(Float value, ValueResolver provider) {
        return toStr((double) ((float) value), provider);
    }

    public static String toStr(Double value, ValueResolver provider) {
        return ComponentEntry.toStr((double) value, provider);
    }

    public static String toStr(Handle value, ValueResolver provider) {
        return value.toStr(null, provider);
    }

    public static String toStr(BoxedValue value, ValueResolver provider) {
        return value.toStr((String) null, provider);
    }

    public static String toStr(String value, ValueResolver provider) {
        return value;
    }
    //endregion

    public static Object convert(Object value, SystemType conversionType) {
        if (value != null && conversionType == null) {
            throw new ArgumentNullException2("conversionType");
        }

        DefaultEncoding encoding = DefaultEncoding.getInstance();

        ValueResolver provider;
        if (conversionType == MathUtil.typeOf(BoxedValue.class)) {
            provider = encoding.getDateTimeResolver();
        } else {
            provider = encoding.getDefaultResolver();
        }
        return convertTo(value, conversionType, provider, true);
    }

    private static SystemType getType(int typeCode) {
        switch (typeCode) {
            case 0:
            case 17:
                return null;
            case 1: // Object
                return MathUtil.typeOf(Object.class);
            case 2: // DBNull
                return MathUtil.typeOf(Singleton.class);
            case 3: // Boolean
                return MathUtil.typeOf(Boolean.class);
            case 4: // Char
                return MathUtil.typeOf(Character.class);
            case 5: // SByte
            case 6: // Byte
                return MathUtil.typeOf(Byte.class);
            case 7: // Int16
            case 8: // UInt16
                return MathUtil.typeOf(Short.class);
            case 9: // Int32
            case 10: // UInt32
                return MathUtil.typeOf(Integer.class);
            case 11: // Int64
            case 12: // UInt64
                return MathUtil.typeOf(Long.class);
            case 13: // Single
                return MathUtil.typeOf(Float.class);
            case 14: // Double
                return MathUtil.typeOf(Double.class);
            case 15: // Decimal
                return MathUtil.typeOf(Handle.class);
            case 16: // DateTime
                return MathUtil.typeOf(BoxedValue.class);
            case 18: // String
                return MathUtil.typeOf(String.class);
            default:
                throw new ArgumentException2("typeCode");
        }
    }

    private static Object convertTo(Object value, SystemType conversionType, ValueResolver provider, boolean passThrough) {
        if (value == null) {
            if (conversionType != null && conversionType.isInstanceType()) {
                throw new InvalidCastException2("Null object can not be converted to a value type.");
            }
            return null;
        }
        if (conversionType == null) {
            throw new InvalidCastException2("Cannot cast to destination type.");
        }

        if (MathUtil.typeOf(value.getClass()) == conversionType) {
            return value;
        }

        if (conversionType == null) {
            throw new ArgumentNullException2();
        }
        if (conversionType == getType(1)) {
            return value;
        }
        if (conversionType == getType(2)) {
            throw new InvalidCastException2("Cannot cast to DBNull, it's not IConvertible");
        }
        if (conversionType == getType(3)) {
            return toBoolean(value);
        }
        if (conversionType == getType(4)) {
            return toChar(value);
        }
        if (conversionType == getType(5)) {
            return toSByte(value);
        }
        if (conversionType == getType(6)) {
            return toByte(value);
        }
        if (conversionType == getType(7)) {
            return toInt16(value);
        }
        if (conversionType == getType(8)) {
            return toUInt16(value);
        }
        if (conversionType == getType(9)) {
            return toInt32(value);
        }
        if (conversionType == getType(10)) {
            return toUInt32(value);
        }
        if (conversionType == getType(11)) {
            return toInt64(value);
        }
        if (conversionType == getType(12)) {
            return toUInt64(value);
        }
        if (conversionType == getType(13)) {
            return toSingle(value);
        }
        if (conversionType == getType(14)) {
            return toDouble(value);
        }
        if (conversionType == getType(15)) {
            return toDecimal(value);
        }
        if (conversionType == getType(16)) {
            return toDateTime(value);
        }
        if (conversionType == getType(18)) {
            return toStr(value);
        }

        if (passThrough) {
            return value;
        }

        throw new InvalidCastException2("Value is not a convertible object: " + MathUtil.typeOf(value.getClass()).toString() + " to " + conversionType.getFullName());
    }
}
