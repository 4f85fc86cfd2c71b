package com.aspose.email.internal.text2;

import com.aspose.email.array.DateTime;
import com.aspose.email.array.FormatProvider;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.InvalidCastException2;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.exceptions.OverflowException2;
import com.aspose.email.internal.encoding.AsciiEncoding;
import com.aspose.email.internal.text.CalendarProvider;

/**
 * Static conversions between the boxed primitive types, Decimal, DateTime and String, plus base-64
 * encoding. The Object overloads give the zero value of the target for null. Every conversion from
 * DateTime throws InvalidCastException2, as do Character to boolean, float, double and Decimal,
 * and Boolean, Float, Double and Decimal to char.
 */
public class TypeConverter
{
	/**
	 * The 64 base-64 characters in index order: 0 is 'A', 25 is 'Z', 26 is 'a', 51 is 'z', 52 is
	 * '0', 61 is '9', 62 is '+' and 63 is '/'. The encoders index this table with 6-bit values, so
	 * it must keep exactly 64 entries in this order.
	 */
	public static byte [] base64Chars ={
								(byte)'A',
								(byte)'B',
								(byte)'C',
								(byte)'D',
								(byte)'E',
								(byte)'F',
								(byte)'G',
								(byte)'H',
								(byte)'I',
								(byte)'J',
								(byte)'K',
								(byte)'L',
								(byte)'M',
								(byte)'N',
								(byte)'O',
								(byte)'P',
								(byte)'Q',
								(byte)'R',
								(byte)'S',
								(byte)'T',
								(byte)'U',
								(byte)'V',
								(byte)'W',
								(byte)'X',
								(byte)'Y',
								(byte)'Z',
								(byte)'a',
								(byte)'b',
								(byte)'c',
								(byte)'d',
								(byte)'e',
								(byte)'f',
								(byte)'g',
								(byte)'h',
								(byte)'i',
								(byte)'j',
								(byte)'k',
								(byte)'l',
								(byte)'m',
								(byte)'n',
								(byte)'o',
								(byte)'p',
								(byte)'q',
								(byte)'r',
								(byte)'s',
								(byte)'t',
								(byte)'u',
								(byte)'v',
								(byte)'w',
								(byte)'x',
								(byte)'y',
								(byte)'z',
								(byte)'0',
								(byte)'1',
								(byte)'2',
								(byte)'3',
								(byte)'4',
								(byte)'5',
								(byte)'6',
								(byte)'7',
								(byte)'8',
								(byte)'9',
								(byte)'+',
								(byte)'/'};

	/**
	 * Labels the exact classes the Object overloads dispatch on. ObjectClass is the fallback for
	 * every other class.
	 */
	private enum ClassKind
	{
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
		 * Each call yields a new array. getClassKind scans it in declaration order and returns the
		 * first match.
		 */
		public static ClassKind[] getAll()
		{
			return ClassKind.values().clone();
		}
			
		ClassKind(Class<?> type) 
		{
			this.type = type;
		}
		
		private final Class<?> type;
	}
	
	/**
	 * value must be non-null; every caller checks for null first, since getClass would otherwise
	 * throw NullPointerException.
	 */
	private static ClassKind getClassKind(Object value)
	{
		// Only an exact class match counts. A subclass of a listed type is not matched and yields
		// ObjectClass.
		for (ClassKind kind : ClassKind.getAll())
		{
			if (kind.type.equals(value.getClass()))
			{
				return kind;
			}
		}
		// Every unlisted class ends here. The dispatchers' default branch then casts to
		// ValueReader, so a value that does not implement it fails with ClassCastException.
		return ClassKind.ObjectClass;
	}

	/**
		Converts the specified Object to the specified value type.

		@param value value - The Object to convert, or null.
		@param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		information.
		@return The return type is the Boolean inteface.. value is converted to an Boolean.
	*/
	public static boolean toBoolean(Object value, FormatProvider formatProvider)
	{
		// A null value yields false instead of an exception.
		if (value == null)
		{
			return false;
		}
		switch (getClassKind(value))
		{
			case BooleanClass: return toBoolean((Boolean)value);
			case CharClass: return toBoolean((Character)value);
			case ByteClass: return toBoolean((Byte)value);
			case ShortClass: return toBoolean((Short)value);
			case IntClass: return toBoolean((Integer)value);
			case LongClass: return toBoolean((Long)value);
			case FloatClass: return toBoolean((Float)value);
			case DoubleClass: return toBoolean((Double)value);
			case DecimalClass: return toBoolean((Decimal)value);
			case DateTimeClass: return toBoolean((DateTime)value);
			case StringClass: return toBoolean((String)value, formatProvider);
			// A type without its own overload must implement ValueReader, which performs the
			// conversion itself.
			default: return ((ValueReader)value).readBoolean(formatProvider);
		}
	}

	/**
		Converts the specified Boolean value to the specified value type.

		@param value value - The Boolean class is converted to a boolean value.
		@return If the value is false, returns false, otherwise true(if it has any other value, but false).
	*/
	public static boolean toBoolean(Boolean value)
	{
		return value;
	}

	/**
		Converts the specified byte value to the specified value type.

		@param value value - The Byte class is converted to a Boolean value.
		@return The value is converted to a Boolean. If the Byte value are 0 then the result is false, otherwise true.
	*/
	public static boolean toBoolean(Byte value)
	{
		return (value != 0);
	}

	/**
		Converts the specified char value to the specified value type.

		@param value value - The Character class is converted to a Boolean value.
		@return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static boolean toBoolean(Character value)
	{
		throw new InvalidCastException2("Invalid cast from 'Character' to 'Boolean'.");
	}

	/**
		Conversion from DateTime to boolean is not supported.

		@param value - The DateTime value.
		@return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static boolean toBoolean(DateTime value)
	{
		throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Boolean'.");
	}

	/**
		Converts the specified short value to the specified value type.

		@param value value - The Short class is converted to a Boolean value.
		@return The value is converted to a Boolean. If the Short value are 0 then the result is false, otherwise true.
	*/
	public static boolean toBoolean(Short value)
	{
		return (value != 0);
	}

	/**
		Converts the specified int value to the specified value type.

		@param value value - The Int class is converted to a Boolean value.
		@return The value is converted to a Boolean. If the Int value are 0 then the result is false, otherwise true.
	*/
	public static boolean toBoolean(Integer value)
	{
		return (value != 0);
	}

	/**
		Converts the specified long value to the specified value type.

		@param value value - The Long class is converted to a Boolean value.
		@return The value is converted to a Boolean. If the Long value are 0 then the result is false, otherwise true.
	*/
	public static boolean toBoolean(Long value)
	{
		return (value != 0);
	}

	/**
		Converts the specified float value to the specified value type.

		@param value value - The Float class is converted to a Boolean value.
		@return The value is converted to a Boolean. If the Float value are 0 then the result is false, otherwise true.
	*/
	public static boolean toBoolean(Float value)
	{
		// NaN compares unequal to 0, so NaN converts to true. -0.0 equals 0 and converts to false.
		return (value != 0);
	}

	/**
		Converts the specified double value to the specified value type.

		@param value value - The Double class is converted to a Boolean value.
		@return The value is converted to a Boolean. If the Double value are 0 then the result is false, otherwise true.
	*/
	public static boolean toBoolean(Double value)
	{
		// As with Float, NaN gives true and -0.0 gives false.
		return (value != 0);
	}

	/**
		Converts the specified decimal value to the specified value type.

		@param value value - The Decimal class is converted to a Boolean value.
		@return The value is converted to a Boolean. If the decimal value is equals to the zero decimal, then the result is false,
		otherwise true.
	*/
	public static boolean toBoolean(Decimal value)
	{
		return !value.equalsValue(Decimal.Zero);
	}

	/**
		Converts the specified string value to the specified value type.

		@param value value - The String class is converted to a Boolean value.
		@param formatProvider formatProvider - A IFormatProvider object. . - An IFormatProvider interface implementation that supplies culture-specific formatting
		information.
		@return The value is converted to a Boolean.
		
		If it's a null reference, then the result is false.
	*/
	public static boolean toBoolean(String value, FormatProvider formatProvider)
	{
		// A null string yields false, whereas toChar(String) throws for null.
		if (value == null)
		{
			return false;
		}

		return ComponentEntry.parseBoolean(value);
	}

	/**
		 Converts the specified Object to the specified value type.

		 @param value value - The Object to convert, or null.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return The return type is the Char inteface. Value is converted to a Char.
	*/
	public static char toChar(Object value, FormatProvider formatProvider)
	{
		if (value == null)
		{
			// Null yields the character with code 0.
			return (char)0;
		}
		switch (getClassKind(value))
		{
			case BooleanClass: return toChar((Boolean)value);
			case CharClass: return toChar((Character)value);
			case ByteClass: return toChar((Byte)value);
			case ShortClass: return toChar((Short)value);
			case IntClass: return toChar((Integer)value);
			case LongClass: return toChar((Long)value);
			case FloatClass: return toChar((Float)value);
			case DoubleClass: return toChar((Double)value);
			case DecimalClass: return toChar((Decimal)value);
			case DateTimeClass: return toChar((DateTime)value);
			case StringClass: return toChar((String)value, formatProvider);
			default: return ((ValueReader)value).readChar(formatProvider);
		}
	}

	/**
		 Conversion from boolean to char is not supported.

		 @param value value - The Boolean value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static char toChar(Boolean value)
	{
		throw new InvalidCastException2("Invalid cast from 'Boolean' to 'Char'.");
	}

	/**
		 Converts the specified char value to the char.

		 @param value value - The Character class is converted to a char.
		 @return The result is a char, which corresponds to the character text.
	*/
	public static char toChar(Character value)
	{
		return value;
	}

	/**
		 Converts the specified byte value to the specified 'Character' value type.

		 @param value value - The 'Byte' class is converted to a 'Character' value.
		 @return The value is converted to a 'Character'.
	*/
	public static char toChar(Byte value)
	{
		// The byte is read as unsigned, so (byte)-1 becomes the character with code 255 rather
		// than a negative value.
		return (char)(value & 0xFF);
	}

	 /**
		 Converts the specified short value to the unsigned 16-bit integer value - as char type.

		 @param value value - The 'Short' class is converted to a 'Character' value -as char.
		 @return The function  returns character which corresponds to the data text.
	*/
	public static char toChar(Short value)
	{
		// Only the lower bound needs checking, because the largest short, 32767, already fits in a
		// char.
		if (value < 0)
		{
			throw new OverflowException2("Value was either too large or too small for a character.");
		}
		return (char)(value.shortValue());
	}

	/**
		 Converts the specified int value to the unsigned 16-bit integer value - as char type.

		 @param value value - The 'int' class is converted to a 'Character' value -as char.
		 @return The function  returns character which corresponds to the data text.
	*/
	public static char toChar(Integer value)
	{
		// Valid codes are 0..65535. Both 65536 and -1 throw instead of wrapping.
		if (value < 0 || value > 65535)
		{
			throw new OverflowException2("Value was either too large or too small for a character.");
		}
		return (char)((int)value);
	}

	/**
		 Converts the specified long value to the unsigned 16-bit integer value - as char type.

		 @param value value - The long class is converted to a Character value - as char.
		 @return The function  returns character which corresponds to the data text.
	*/
	public static char toChar(Long value)
	{
		if (value < 0 || value > 65535)
		{
			throw new OverflowException2("Value was either too large or too small for a character.");
		}
		return (char) value.longValue();
	}

	/**
		 Conversion from float to char is not supported.

		 @param value value - The Float value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static char toChar(Float value)
	{
		throw new InvalidCastException2("Invalid cast from 'Float' to 'Char'.");
	}

	/**
		 Conversion from double to char is not supported.

	    @param value value - The Double value.
	    @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static char toChar(Double value)
	{
		throw new InvalidCastException2("Invalid cast from 'Double' to 'Char'.");
	}

	/**
		 Conversion from decimal to char is not supported.

		 @param value value - The Decimal value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static char toChar(Decimal value)
	{
		throw new InvalidCastException2("Invalid cast from 'Decimal' to 'Char'.");
	}

	/**
		 Conversion from DateTime to char is not supported.

		 @param value value - The DateTime value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static char toChar(DateTime value)
	{
		throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Char'.");
	}

	/**
		 Converts the specified string value to the unsigned 16-bit integer value - as char type.

		 @param value value - The String class is converted to a Character value - as char.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return A char converted from a string.
	*/
	public static char toChar(String value, FormatProvider formatProvider)
	{
		// Unlike the other String overloads, null throws here rather than returning a zero value.
		if (value == null)
		{
			throw new ArgumentNullException2("value");
		}

		// The empty string fails this check too.
		if (value.length() != 1)
		{
			throw new InvalidFormatException("String must be exactly one character long.");
		}
		return value.charAt(0);
	}

	/**
		 Converts the specified 'Object' to the specified value type.

	    @param value value - The Object to convert, or null.
	    @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
	    information.
	    @return The return type is the Byte inteface. Value is converted to a Byte.
	*/
	public static byte toByte(Object value, FormatProvider formatProvider)
	{
		if (value == null)
		{
			return (byte)(0);
		}
		switch (getClassKind(value))
		{
			case BooleanClass: return toByte((Boolean)value);
			case CharClass: return toByte((Character)value);
			case ByteClass: return toByte((Byte)value);
			case ShortClass: return toByte((Short)value);
			case IntClass: return toByte((Integer)value);
			case LongClass: return toByte((Long)value);
			case FloatClass: return toByte((Float)value);
			case DoubleClass: return toByte((Double)value);
			case DecimalClass: return toByte((Decimal)value);
			case DateTimeClass: return toByte((DateTime)value);
			case StringClass: return toByte((String)value, formatProvider);
			default: return ((ValueReader)value).readByte(formatProvider);
		}
	}

	/**
		 Converts the specified boolean value to the specified unsigned 8-bit integer value.

		 @param value value - The Boolean class is converted to a Byte value.
		 @return The value is converted to a Byte. If the value is false the result is 0, otherwise 1.
	*/
	public static byte toByte(Boolean value)
	{
		return (byte)(value ? 1 : 0);
	}

	/**
		 Converts the specified byte value to the  value Byte.

		 @param value value - The Byte class is converted to a Byte value.
		 @return The result is a Byte, which corresponds to the byte text.
	*/
	public static byte toByte(Byte value)
	{
		return value;
	}

	 /**
		 Converts the specified 'Character' value to the specified unsigned 8-bit integer value.

	    @param value value - The 'Character' class is converted to a 'Byte' value.
	    @return The result is a 'Byte', which corresponds to the character text.
	*/
	public static byte toByte(Character value)
	{
		// A char is never negative, so only the upper limit 255 needs checking.
		if (value  > 0xff)
		{
			throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
		}
		// Codes 128..255 are stored as negative bytes. For example, 200 is stored as -56, and the
		// readers here mask with 0xFF to get 200 back.
		return (byte)(value & 0xFF);
	}

	/**
		 Converts the specified short value to the unsigned 8-bit integer value.

		 @param value value - The 16-bit signed integer value type is converted to an 8-bit unsigned integer value type.
		 @return The result is a Byte, which corresponds to the short value.
	*/
	public static byte toByte(Short value)
	{
		// The accepted range is 0..255, read as unsigned. Both -1 and 256 throw.
		if (value < 0 || value > 0xFF)
		{
			throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
		}
		return (byte)(value & 0xFF);
	}

	 /**
		 Converts the specified int value to the unsigned 8-bit integer value.

		 @param value value - The 32-bit signed integer value type is converted to an 8-bit unsigned integer value type.
		 @return The result is a Byte, which corresponds to the int value.
	*/
	public static byte toByte(Integer value)
	{
		if (value < 0 || value > 0xFF)
		{
			throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
		}
		return (byte)(value & 0xFF);
	}

	/**
		 Converts the specified long value to the unsigned 8-bit integer value.

		 @param value value - The 64-bit signed integer value type is converted to an 8-bit unsigned integer value type.
		 @return The result is a Byte, which corresponds to the long value.
	*/
	public static byte toByte(Long value)
	{
		if (value < 0 || value > 0xFF)
		{
			throw new OverflowException2("Value was either too large or too small for an unsigned byte.");
		}
		return (byte)(value & 0xFF);
	}

	/**
		 Converts the specified Float value to the unsigned 8-bit integer value.

		 @param value value - Float value that is converted to Byte.
		 @return The result is a Byte, which corresponds to the Float value.
	*/
	public static byte toByte(Float value)
	{
		// The float is widened to double, so the same half-to-even rounding applies: 254.5 gives
		// 254, while 255.5 rounds to 256 and throws.
		return toByte((Double)value.doubleValue());
	}

	/**
		 Converts the specified Double value to the unsigned 8-bit integer value.

		 @param value value - Double value that is converted to Byte.
		 @return The result is a byte, which corresponds to the Double value.
		 @see toInt32(Double)
	*/
	public static byte toByte(Double value)
	{
		// toInt32 rounds half to even and rejects NaN and values outside int; the byte range check
		// follows.
		return toByte((int)toInt32(value));
	}

	/**
		 Converts the specified Decimal value to the specified unsigned 8-bit integer value.

		 @param value value - Decimal value that is converted to Byte.
		 @return The result is a byte, which corresponds to the Decimal value.
		 @see toInt32(Decimal)
	*/
	public static byte toByte(Decimal value)
	{
		return toByte((int)toInt32(value));
	}

	/**
		 Converts the specified string value to the specified unsigned 8-bit integer value.

		 @param value value - 'String' value that is converted to the specified unsigned 8-bit integer value.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return The result is the specified unsigned 8-bit integer value which corresponds to the String value.
	*/
	public static byte toByte(String value, FormatProvider formatProvider)
	{
		// A null string yields 0.
		if (value == null)
		{
			return (byte)(0);
		}
		// Only the low 8 bits of the parsed value are kept.
		return (byte)(ByteStrings.parseByte(value, formatProvider) & 0xFF);
	}

	/**
		 Conversion from DateTime to byte is not supported.

		 @param value value - The DateTime value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static byte toByte(DateTime value)
	{
		throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Byte'.");
	}

	/**
		 Converts the specified object value to a signed 16-bit integer.

		 @param value value - The Object value that is converted to signed 16-bit integer.
		 @param formatProvider formatProvider - An object that supplies format information about this object.
		 @return The conversion result.
	*/
	public static short toInt16(Object value, FormatProvider formatProvider)
	{
		if (value == null)
		{
			return (short)(0);
		}
		switch (getClassKind(value))
		{
			case BooleanClass: return toInt16((Boolean)value);
			case CharClass: return toInt16((Character)value);
			case ByteClass: return toInt16((Byte)value);
			case ShortClass: return toInt16((Short)value);
			case IntClass: return toInt16((Integer)value);
			case LongClass: return toInt16((Long)value);
			case FloatClass: return toInt16((Float)value);
			case DoubleClass: return toInt16((Double)value);
			case DecimalClass: return toInt16((Decimal)value);
			case DateTimeClass: return toInt16((DateTime)value);
			case StringClass: return toInt16((String)value, formatProvider);
			default: return ((ValueReader)value).readShort(formatProvider);
		}
	}

	/**
		 Converts the specified Boolean value to the signed 16-bit integer value.

		 @param value The Boolean value that is converted to signed 16-bit integer.
		 @return Return value result of the conversion. If the Boolean type is true, result is 1, otherwise 0.
	*/
	public static short toInt16(Boolean value)
	{
		return (short)(value ? 1 : 0);
	}

	/**
		 Converts the specified Character value to the signed 16-bit integer value.

		 @param value value - The Character that is converted to signed 16-bit integer.
		 @return The result is 16-bit signed integer as a short value.
	*/
	public static short toInt16(Character value)
	{
		// char is unsigned, so only codes above 32767 need rejecting.
		if (value > Short.MAX_VALUE)
		{
			throw new OverflowException2("Value was either too large or too small for an Int16.");
		}

		return (short)(value.charValue());
	}

	/**
		 Converts the specified Int unsigned 8-bit integer value to the signed 16-bit integer value.

		 @param value value - The unsigned 8-bit integer value type that is converted to a 16-bit signed integer value type.
		 @return return type is 16-bit signed integer as a short value.
	*/
	public static short toInt16(Byte value)
	{
		// The byte is read as unsigned, so (byte)-1 yields 255.
		return (short)(value & 0xFF);
	}

	 /**
		 Converts the specified int value, which is a 32-bit signed integer value type, to the a 16-bit signed integer value type.

		 @param value value - The int that is converted to 16-bit signed integer.
		 @return The conversion result.
	*/
	public static short toInt16(Integer value)
	{
		// The range is checked before narrowing so that an out-of-range value throws instead of
		// wrapping. Without the check, 40000 would become -25536.
		if (value < Short.MIN_VALUE || value > Short.MAX_VALUE)
		{
			throw new OverflowException2("Value was either too large or too small for an Int16.");
		}
		return value.shortValue();
	}

	/**
		 Converts the specified short value - 16-bit signed integer value type - to the a 16-bit signed integer value type. That is the same value.

		 @param value value - The integer that is converted to 16-bit signed integer.
		 @return The conversion result is a 16-bit signed integer and is same as the parameter.
	*/
	public static short toInt16(Short value)
	{
		return value;
	}

	 /**
		 Converts the specified long value, which is a 64-bit signed integer value type, to the a 16-bit signed integer value type.

		 @param value value - The integer that is converted to 16-bit signed integer.
		 @return The conversion result.
	*/
	public static short toInt16(Long value)
	{
		if (value < Short.MIN_VALUE || value > Short.MAX_VALUE)
		{
			throw new OverflowException2("Value was either too large or too small for an Int16.");
		}
		// As with Integer, the check keeps shortValue from wrapping.
		return value.shortValue();
	}

	/**
		 Converts the specified Float value, which is a single-precision floating-point number, to the a 16-bit signed integer value type.

		 @param value value - The Float that is converted to 16-bit signed integer.
		 @return The result number is a 16-bit signed integer as a short value.
	*/
	public static short toInt16(Float value)
	{
		// The float is widened to double, rounded half to even and then range-checked. For
		// example, 2.5f gives 2.
		return toInt16((Double)value.doubleValue()); 
	}

	/**
		 Converts the specified Double - a 64-bit floating-point number, to the a 16-bit signed integer value type.

		 @param value value - The Double that is converted to 16-bit signed integer.
		 @return The original value is converted to 16-bit signed integer.
		 @see toInt32(Double)
	*/
	public static short toInt16(Double value)
	{
		// Double to int with rounding and the int overflow check first, then the Int16 range
		// check.
		return toInt16((int)toInt32(value));
	}

	  /**
		 Converts the specified Decimal value to the a 16-bit signed integer value type.

		 @param value value - The Decimal value that is converted to 16-bit signed integer.
		 @return  Returns the result as a 16-bit signed integer.
		 @see toInt32(Decimal)
	*/
	public static short toInt16(Decimal value)
	{
		return toInt16((int)toInt32(value));
	}

	/**
		 Converts the specified string representation of a number to a signed 16-bit integer.

		 @param value value - String numeric value that is converted to 16-bit signed integer.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return The return value is a number - 16-bit signed integer, which is equivalent to numeric number, contained in value.
	*/
	public static short toInt16(String value, FormatProvider formatProvider)
	{
		if (value == null)
		{
			return (short)(0);
		}
		return ShortConverter.parseShort(value, 7, formatProvider);
	}

	/**
		 Conversion from DateTime to a signed 16-bit integer is not supported.

		 @param value value - The DateTime value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static short toInt16(DateTime value)
	{
		throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Int16'.");
	}

	/**
		 Converts the specified value to the 32-bit signed integer value, using the current format provider.

		 @param value value - Object type is converted to the 32-bit signed integer value type.
		 @return The result is the 32-bit signed integer presentation as an int value.
		 @see toInt32(Object, FormatProvider)
	*/
	public static int toInt32(Object value)
	{
		// Uses CalendarProvider.getCurrent() as the format provider.
		return toInt32(value, CalendarProvider.getCurrent());
	}

	/**
		 Converts the specified object value to a 32-bit integer.

		 @param value value - The object to convert.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific format information.
		 @return The converted value; objects of other types are read through ValueReader.readInt.
	*/
	public static int toInt32(Object value, FormatProvider formatProvider)
	{
		if (value == null)
		{
			return 0;
		}
		switch (getClassKind(value))
		{
			case BooleanClass: return toInt32((Boolean)value);
			case CharClass: return toInt32((Character)value);
			case ByteClass: return toInt32((Byte)value);
			case ShortClass: return toInt32((Short)value);
			case IntClass: return toInt32((Integer)value);
			case LongClass: return toInt32((Long)value);
			case FloatClass: return toInt32((Float)value);
			case DoubleClass: return toInt32((Double)value);
			case DecimalClass: return toInt32((Decimal)value);
			case DateTimeClass: return toInt32((DateTime)value);
			case StringClass: return toInt32((String)value, formatProvider);
			default: return ((ValueReader)value).readInt(formatProvider);
		}
	}

	/**
		 Converts the specified boolean value to the 32-bit signed integer value.

		 @param value value - The Boolean value that is converted to signed 32-bit integer.
		 @return Return value result of the conversion. If the Boolean type is true, result is 1, otherwise 0.
	*/
	public static int toInt32(Boolean value)
	{
		return (value ? 1 : 0);
	}

	/**
		 Converts the specified Character value to the 32-bit signed integer value.

		 @param value value - The Character that is converted to signed 32-bit integer.
		 @return The result is 32-bit signed integer as a int value.
	*/
	public static int toInt32(Character value)
	{
		// Returns the character code; 'A' gives 65.
		return (int)value;
	}

	/**
		 Converts the specified Byte unsigned 8-bit integer value to the 32-bit signed integer value.

		 @param value value - The unsigned 8-bit integer that is converted to 32-bit signed integer.
		 @return The conversion result is a 32-bit signed integer and is same as the parameter.
	*/
	public static int toInt32(Byte value)
	{
		// The byte is read as unsigned, so (byte)0xC8 gives 200.
		return value & 0xFF;
	}

	/**
		 Converts the specified short 16-bit signed integer value to the 32-bit signed integer value.

		 @param value value - The 16-bit signed integer that is converted to 32-bit signed integer.
		 @return The conversion result is 32-bit signed integer.
	*/
	public static int toInt32(Short value)
	{
		return value;
	}

	/**
		 Converts the specified Int value to the 32-bit signed integer value.

		 @param value value - The Int value to convert.
		 @return Returns the same value.
	*/
	public static int toInt32(Integer value)
	{
		return value;
	}

	 /**
		 Converts the specified Long value to the 32-bit signed integer value.

		 @param value value - The Long to convert.
		 @return Returns result of the operation - int. If the result doesn't belong to a 32-bit signed integer (is too large or too small),
		 and exception is thrown.
	*/
	public static int toInt32(Long value)
	{
		// The range is checked so that intValue cannot silently drop the high 32 bits.
		if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)
		{
			throw new OverflowException2("Value was either too large or too small for an Int32.");
		}
		return value.intValue();
	}

	/**
		 Converts the specified Float value to the 32-bit signed integer value.

		 @param value value - Float the number to convert.
		 @return returns integer number as a result of the conversion (32-bit signed integer value type).
	*/
	public static int toInt32(Float value)
	{
		// Widening to double is exact, so a Float rounds by the same half-to-even rule.
		return toInt32(value.doubleValue());
	}

	/**
		 Converts the specified Double value to the 32-bit signed integer value.
		 The value is rounded to the nearest integer; halfway values are rounded to the even one.

		 @param value value - The double number to convert.
		 @return The conversion result is integer as a 32-bit signed integer value type.
	*/
	public static int toInt32(Double value)
	{
		// Rounds half to even and checks the range. For example, 2.5 gives 2, 3.5 gives 4, 2.7
		// gives 3, -2.5 gives -2 and -3.5 gives -4. NaN fails both comparisons and reaches the
		// overflow throw, and so does each infinity.
		double num;
		if (value >= 0.0)
		{
			// The upper bound is exclusive. 2147483647.4 rounds down to Integer.MAX_VALUE.
			// 2147483647.5 would round to the even neighbour 2147483648, which does not fit, so it
			// must be rejected here; after the increment the int would already have wrapped.
			if ((value < 2147483647.5))
			{
				// intValue truncates toward zero, so on this branch num is the fractional part, in
				// [0, 1).
				int i = value.intValue();
				num = value - i;
				// Above one half, round up. At exactly one half, round up only when i is odd, so
				// the result is even.
				if (num > 0.5 || (num == 0.5 && ((i & 1) != 0)))
				{
					i++;
				}
				return i;
			}
		}
		else if (value >= -2147483648.5)
		{
			// Here num lies in (-1, 0]. The mirrored rule moves i away from zero below minus one
			// half, or at exactly minus one half when i is odd.
			int i = value.intValue();
			num = value - i;
			if (num < -0.5 || (num == -0.5 && ((i & 1) != 0)))
			{
				i--;
			}
			return i;
		}
		throw new OverflowException2("Value was either too large or too small for an Int32.");
	}

	/**
		 Converts the specified Decimal value to the 32-bit signed integer value.

		 @param value value - The Decimal value to convert.
		 @return The result is a 32-bit signed integer value type.
	*/
	public static int toInt32(Decimal value)
	{
		// The Decimal is converted through double, so the half-to-even rule applies to the double
		// value.
		return toInt32(Decimal.toDouble(value));
	}

	/**
		 Converts the string representation of a string to a 32-bit signed integer.

		 @param value value - The string value to convert.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return If the string is null, method returns 0, otherwise the parsed value.
	*/
	public static int toInt32(String value, FormatProvider formatProvider)
	{
		// A null string yields 0.
		if (value == null)
		{
			return 0;
		}
		return IntHelper.parseIntRadix(value, 7, formatProvider);
	}

	/**
		 Conversion from DateTime to a 32-bit signed integer is not supported.

		 @param value value - The DateTime value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static int toInt32(DateTime value)
	{
		throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Int32'.");
	}

	/**
		 Converts the specified value to the 64-bit signed integer value, using the current format provider.

		 @param value value - The Object to convert.
		 @return The result is the 64-bit signed integer presentation as an long value.
	*/
	public static long toInt64(Object value)
	{
		// Uses CalendarProvider.getCurrent() as the format provider.
		return toInt64(value, CalendarProvider.getCurrent());
	}

	 /**
		 Converts the specified value to the 64-bit signed integer value.

		 @param value value - The Object to convert.
		 @param format format - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return The result is the 64-bit signed integer presentation as an long value.
	*/
	public static long toInt64(Object value, FormatProvider format)
	{
		if (value == null)
		{
			return 0;
		}
		switch (getClassKind(value))
		{
			case BooleanClass: return toInt64((Boolean) value);
			case CharClass: return toInt64((Character) value);
			case ByteClass: return toInt64((Byte) value);
			case ShortClass: return toInt64((Short) value);
			case IntClass: return toInt64((Integer) value);
			case LongClass: return toInt64((Long) value);
			case FloatClass: return toInt64((Float) value);
			case DoubleClass: return toInt64((Double) value);
			case DecimalClass: return toInt64((Decimal) value);
			case DateTimeClass: return toInt64((DateTime) value);
			case StringClass: return toInt64((String) value, format);
			default: return ((ValueReader) value).readLong(format);
		}
	}

	/**
		 Converts the specified boolean value to the 64-bit signed integer value.

		 @param value value - The Boolean value that is converted to signed 64-bit integer.
		 @return Return value result of the conversion. If the Boolean type is true, result is 1, otherwise 0.
	*/
	public static long toInt64(Boolean value)
	{
		return (value ? 1 : 0);
	}

	/**
		 Converts the specified Character value to the 64-bit signed integer value.

		 @param value The Character value that is converted to signed 64-bit integer.
		 @return The result is 64-bit signed integer as a long value.
	*/
	public static long toInt64(Character value)
	{
		return (Long)(long)value;
	}

	/**
		 Converts the specified Byte unsigned 8-bit integer value to the 64-bit signed integer value.

		 @param value value - The unsigned 8-bit integer that is converted to 64-bit signed integer.
		 @return The conversion result is a 64-bit signed integer and is same as the parameter.
	*/
	public static long toInt64(Byte value)
	{
		// The cast to long happens before the mask, so the byte is read as unsigned and (byte)-1
		// gives 255.
		return (Long) (long) value & 0xFF;
	}

	/**
		 Converts the specified Short 16-bit signed integer value to the 64-bit signed integer value.

		 @param value value - The 16-bit signed integer that is converted to 64-bit signed integer.
		 @return The conversion result is 64-bit signed integer.
	*/
	public static long toInt64(Short value)
	{
		return (Long)(long)value;
	}

	/**
		 Converts the specified Integer 32-bit signed integer value to the 64-bit signed integer value.

		 @param value value - The integer that is converted to 64-bit signed integer.
		 @return The conversion result is 64-bit signed integer.
	*/
	public static long toInt64(Integer value)
	{
		return (Long)(long)value;
	}

	/**
		 Converts the specified Long 64-bit signed integer value to the 64-bit signed integer value.

		 @param value value - The integer that is converted to 64-bit signed integer.
		 @return The conversion result is 64-bit signed integer.
	*/
	public static long toInt64(Long value)
	{
		return value;
	}

	/**
		 Converts the specified Float value to the 64-bit signed integer value.

		 @param value value - The float that is converted to 64-bit signed integer.
		 @return The conversion result is 64-bit signed integer.
	*/
	public static long toInt64(Float value)
	{
		return toInt64(value.doubleValue());
	}

	/**
		 Converts the specified Double 64-bit floating point number to the 64-bit signed integer value.

		 @param value value - The double value that is converted to 64-bit signed integer.
		 @return The conversion result is 64-bit signed integer.
	*/
	public static long toInt64(Double value)
	{
		// The long limits are promoted to double for this comparison, and the check runs before
		// any rounding.
		if ((value > Long.MAX_VALUE) || (value < Long.MIN_VALUE))
		{
			throw new OverflowException2();
		}
		// Rounding is delegated to Copyable.round; longValue then drops any fraction left over.
		double d = Copyable.round(value);
		return ((Double)(d)).longValue();
	}

	/**
		 Converts the specified Decimal number to the 64-bit signed integer value.

		 @param value value - The Decimal value that is converted to 64-bit signed integer.
		 @return The conversion result is 64-bit signed integer, or 0 if the value is null.
	*/
	public static long toInt64(Decimal value)
	{
		// Unlike the other typed overloads, a null Decimal returns 0 here.
		if (value == null) return 0;
		// The range check is done in Decimal, before the conversion to double.
		if ((Decimal.compare(value, Decimal.fromLong(Long.MAX_VALUE)) > 0) || (Decimal.compare(value, Decimal.fromLong(Long.MIN_VALUE)) < 0))
		{
			throw new OverflowException2();
		}
		return toInt64(Decimal.toDouble(value));
	}

	/**
		 Converts the specified string representation of a number to a 64-bit signed integer.

		 @param value value - The string representation to convert.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return The parsed 64-bit signed integer, or 0 if the string is null.
	*/
	public static long toInt64(String value, FormatProvider formatProvider)
	{
		if (value == null)
		{
			return 0;
		}
		// The string is parsed twice. Decimal.parse, without the format provider, serves only the
		// range check; the provider-aware parse below gives the result. A string that
		// Decimal.parse rejects fails before the second parse runs.
		Decimal d = Decimal.parse(value);

		if ((Decimal.compare(d, Decimal.fromLong(Long.MAX_VALUE)) > 0) || (Decimal.compare(d, Decimal.fromLong(Long.MIN_VALUE)) < 0))
		{
			throw new OverflowException2();
		}
		return LongHelper.parseLongRadix(value, 7, formatProvider);
	}

	/**
		 Conversion from DateTime to a 64-bit signed integer is not supported.

		 @param value value - The DateTime value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static long toInt64(DateTime value)
	{
		throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Int64'.");
	}

	/**
		 Converts the specified value to a single-float number, using the current format provider.

		 @param value value - Object type that is converted.
		 @return The function returns the value as float.
		 @see toSingle(Object, FormatProvider)
	*/
	public static float toSingle(Object value)
	{
		// Uses CalendarProvider.getCurrent() as the format provider.
		return toSingle(value, CalendarProvider.getCurrent());
	}

	 /**
		 Converts the specified value to a single-float.

		 @param value value - The Object to convert.
		 @param format format - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return The value as float, or 0 if the value is null.
	*/
	public static float toSingle(Object value, FormatProvider format)
	{
		if (value == null)
		{
			return 0;
		}
		switch (getClassKind(value))
		{
			case BooleanClass: return toSingle((Boolean) value);
			case CharClass: return toSingle((Character) value);
			case ByteClass: return toSingle((Byte) value);
			case ShortClass: return toSingle((Short) value);
			case IntClass: return toSingle((Integer) value);
			case LongClass: return toSingle((Long) value);
			case FloatClass: return toSingle((Float) value);
			case DoubleClass: return toSingle((Double) value);
			case DecimalClass: return toSingle((Decimal) value);
			case DateTimeClass: return toSingle((DateTime) value);
			case StringClass: return toSingle((String) value, format);
			default: return ((ValueReader) value).readFloat(format);
		}
	}

	/**
		 Converts the specified Byte unsigned 8-bit integer value to the single float precision value.

		 @param value value - The unsigned 8-bit integer that is converted to single float precision.
		 @return result of the conversion
	*/
	public static float toSingle(Byte value)
	{
		// The byte is read as unsigned, so (byte)-1 gives 255.0f.
		return (float)(value & 0xFF);
	}

	/**
		 Converts the specified Character value to the single float precision value.
		 The conversion between Char and all the float types is invalid and throws an invalid cast exception.

		 @param value value - The Character that is converted to float precision.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static float toSingle(Character value)
	{
		throw new InvalidCastException2("Invalid cast from 'Character' to 'Single'.");
	}

	/**
		 Converts the specified Short 16-bit integer value to the single float precision value.

		 @param value value - The short that is converted to float.
		 @return result of the conversion
	*/
	public static float toSingle(Short value)
	{
		return (float)value;
	}

	/**
		 Converts the specified Integer to the single float precision value.

		 @param value value - The int that is converted to float.
		 @return result of the conversion
	*/
	public static float toSingle(Integer value)
	{
		// int to float keeps only 24 significant bits, so 16777217 becomes 16777216.
		return (float)value;
	}

	/**
		 Converts the specified Long to the single float precision value.

		 @param value value - The long that is converted to float.
		 @return result of the conversion
	*/
	public static float toSingle(Long value)
	{
		// long to float keeps only 24 significant bits, so large values lose their low digits;
		// 16777217 becomes 16777216.
		return (float)value;
	}

	/**
		 Converts the specified float the single float precision value.

		 @param value value - The float that is converted to float.
		 @return result of the conversion
	*/
	public static float toSingle(Float value)
	{
		return value; 
	}

	/**
		 Converts the specified Double value the single float precision value.
		  
	    This cast produces narrowing conversion, because the double type is 64 bits and float - 32 bits, so the parameter's
		 value would lose precision.

		 @param value value - The double that is converted to float.
		 @return result of the conversion
	*/
	public static float toSingle(Double value)
	{
		// Values beyond the float range become infinity (1e39 gives Infinity), and very small ones
		// may become zero.
		return value.floatValue();
	}

	/**
		 Converts the specified Decimal value the single float precision value.

		 @param value value - The decimal that is converted to float.
		 @return result of the conversion
	*/
	public static float toSingle(Decimal value)
	{
		return Decimal.toFloat(value);
	}

	/**
		 Converts the specified string value to a single-float number.

		 @param value value - The string value to convert.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return If the string value is null, returns float 0, otherwise it parse its value.
	*/
	public static float toSingle(String value, FormatProvider formatProvider)
	{
		if (value == null)
		{
			return 0;
		}
		return FloatHelper.parseFloat(value, 231, formatProvider);
	}

	/**
		 Converts the specified Boolean value the single float precision value.

		 @param value value -  The Boolean value that is converted to float.
		 @return result of the conversion
	*/
	public static float toSingle(Boolean value)
	{
		return (value ? (float)1 : (float)0);
	}

	 /**
		 Conversion from DateTime to a single float is not supported.

		 @param value value - The DateTime value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static float toSingle(DateTime value)
	{
		throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Single'.");
	}

	/**
		 Converts the specified Object value to the double number, using the current format provider.

		 @param value value - Object value that is converted to double.
		 @return The function returns the double value from the object, or 0 if the object is completely empty (null).
		 @see toDouble(Object, FormatProvider)
	*/
	public static double toDouble(Object value)
	{
		// Uses CalendarProvider.getCurrent() as the format provider.
		return toDouble(value, CalendarProvider.getCurrent());
	}

	/**
		 Converts the specified value to a double-precision floating-point number.

		 @param value value - The Object to convert.
		 @param format format - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return Returns double - the result of the conversion. Objects of other types are read through ValueReader.readDouble.
	*/
	public static double toDouble(Object value, FormatProvider format)
	{
		if (value == null)
		{
			return 0;
		}
		switch (getClassKind(value))
		{
			case BooleanClass: return toDouble((Boolean)value);
			case CharClass: return toDouble((Character)value);
			case ByteClass: return toDouble((Byte)value);
			case ShortClass: return toDouble((Short)value);
			case IntClass: return toDouble((Integer)value);
			case LongClass: return toDouble((Long)value);
			case FloatClass: return toDouble((Float)value);
			case DoubleClass: return toDouble((Double)value);
			case DecimalClass: return toDouble((Decimal)value);
			case DateTimeClass: return toDouble((DateTime)value);
			case StringClass: return toDouble((String)value, format);
			default: return ((ValueReader)value).readDouble(format);
		}
	}

	/**
		 Converts the specified Byte unsigned 8-bit integer value to the double precision value.

		 @param value value - The unsigned 8-bit integer that is converted to double precision.
		 @return result of the conversion
	*/
	public static double toDouble(Byte value)
	{
		// The byte is read as unsigned, so (byte)-1 gives 255.0.
		return (double)(value & 0xFF);
	}

	/**
		 Converts the specified Short 16-bit integer value to the double precision value.

		 @param value value - The short that is converted to double precision.
		 @return result of the conversion
	*/
	public static double toDouble(Short value)
	{
		return (double)value;
	}

	/**
		 Converts the specified Character value to the double precision value.
		 The conversion between Char and all the float types is invalid and throws an invalid cast exception.

		 @param value value - The Character that is converted to a double-precision floating-point number.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static double toDouble(Character value)
	{
		throw new InvalidCastException2("Invalid cast from 'Character' to 'Double'.");
	}

	/**
		 Converts the specified Integer to the double precision value.

		 @param value value - The int that is converted to double precision.
		 @return result of the conversion
	*/
	public static double toDouble(Integer value)
	{
		return (double)value;
	}

	/**
		 Converts the specified Long to the double precision value.

		 @param value value - The long that is converted to  double precision.
		 @return result of the conversion
	*/
	public static double toDouble(Long value)
	{
		// Above 2^53 a double cannot hold every long, so 9007199254740993 becomes
		// 9007199254740992.
		return (double)value;
	}

	/**
		 Converts the specified Float the double precision value.

		 @param value value - The float that is converted to  double precision.
		 @return result of the conversion
	*/
	public static double toDouble(Float value)
	{
		// The float is widened exactly, so 0.1f gives 0.10000000149011612, not 0.1.
		return value.floatValue();
	}

	/**
		 Converts the specified Double value.

		 @param value value - The double that is converted.
		 @return result of the conversion
	*/
	public static double toDouble(Double value)
	{
		return value;
	}

	/**
		 Converts the specified Decimal value  the double precision value.

		 @param value value - The decimal that is converted to  double precision.
		 @return result of the conversion
	*/
	public static double toDouble(Decimal value)
	{
		return Decimal.toDouble(value);
	}

	 /**
		 Converts the specified String number representation to a double-precision floating-point number.

		 @param value value - The string representation of a number.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return The parsed number, or 0 if the string is null.
	*/
	public static double toDouble(String value, FormatProvider formatProvider)
	{
		if (value == null)
		{
			return 0;
		}
		return DoubleUtil.parseDoubleWithStyle(value, 231, formatProvider);
	}

	/**
		 Converts the specified Boolean value to the double precision value.

		 @param value value - The boolean number to convert.
		 @return The conversion results.
	*/
	public static double toDouble(Boolean value)
	{
		return (value ? 1 : 0);
	}

	/**
		 Conversion from DateTime to a double is not supported.

		 @param value value - The DateTime value.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static double toDouble(DateTime value)
	{
		throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Double'.");
	}

	/**
		 Converts the specified Object value to  Decimal number.

		 @param value value - the object to be converted to Decimal.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return The function returns the Decimal object or Decimal.Zero if the object is null.
		 @see toDecimal(Object)
	*/
	public static Decimal toDecimal(Object value, FormatProvider formatProvider)
	{
		if (value == null)
		{
			// A null value yields Decimal.Zero.
			return Decimal.Zero;
		}
		switch (getClassKind(value))
		{
			case BooleanClass: return toDecimal((Boolean) value);
			case CharClass: return toDecimal((Character) value);
			case ByteClass: return toDecimal((Byte) value);
			case ShortClass: return toDecimal((Short) value);
			case IntClass: return toDecimal((Integer) value);
			case LongClass: return toDecimal((Long) value);
			case FloatClass: return toDecimal((Float) value);
			case DoubleClass: return toDecimal((Double) value);
			case DecimalClass: return toDecimal((Decimal) value);
			case DateTimeClass: return toDecimal((DateTime) value);
			case StringClass: return toDecimal((String) value, formatProvider);
			// Other types are read through ValueReader.readObject with the same provider.
			default: return ((ValueReader) value).readObject(formatProvider);
		}
	}

	/**
		 Converts the specified Boolean value to the decimal value.

		 @param value value - The Boolean value to convert.
		 @return result of the conversion
	*/
	public static Decimal toDecimal(Boolean value)
	{
		return Decimal.fromInt32(value ? 1 : 0);
	}

	 /**
		 Converts the specified 8-bit unsigned integer value to the decimal value.

		 @param value value - The unsigned 8-bit integer value to convert.
		 @return result of the conversion
	*/
	public static Decimal toDecimal(Byte value)
	{
		return Decimal.fromByte(value);
	}

	/**
		 Converts the specified 16-bit integer value to the decimal value.

		 @param value value - The 16-bit integer value to convert.
		 @return result of the conversion
	*/
	public static Decimal toDecimal(Short value)
	{
		return Decimal.fromShort(value);
	}

	/**
		 Converts the specified Character value.
		 It throws an exception in any case.

		 @param value value - The value to convert.
		 @return Invalid cast
	*/
	public static Decimal toDecimal(Character value)
	{
		throw new InvalidCastException2("Invalid cast from 'Character' to 'Decimal'.");
	}

	/**
		 Conversion from DateTime to decimal is not supported.

		 @param value value - The date to convert.
		 @return Never returns; the conversion always throws an invalid cast exception.
	*/
	public static Decimal toDecimal(DateTime value)
	{
		throw new InvalidCastException2("Invalid cast from 'DateTime' to 'Decimal'.");
	}

	/**
		 Converts the specified 32-bit signed integer value to the decimal value.

		 @param value value - The int value to convert.
		 @return result of the conversion
	*/
	public static Decimal toDecimal(Integer value)
	{
		return Decimal.fromInt32(value);
	}

	/**
		 Converts the specified 64-bit signed integer value to the decimal value.

		 @param value value - The long value to convert.
		 @return result of the conversion
	*/
	public static Decimal toDecimal(Long value)
	{
		return Decimal.fromInt64(value);
	}

	/**
		 Converts the specified Float value to the decimal value.

		 @param value value - The Float value to convert.
		 @return result of the conversion
	*/
	public static Decimal toDecimal(Float value)
	{
		return Decimal.fromSingle(value);
	}

	/**
		 Converts the specified Double value to the decimal value.

		 @param value value - The Double value to convert.
		 @return result of the conversion
	*/
	public static Decimal toDecimal(Double value)
	{
		return Decimal.fromDoubleChecked(value);
	}

	/**
		 Converts the specified Decimal value to the decimal value.

		 @param value value - The Decimal value to convert.
		 @return result of the conversion
	*/
	public static Decimal toDecimal(Decimal value)
	{
		return value;
	}

	/**
		 Converts the specified value to the decimal value. Overload of method.

		 @param value value - The value to convert.
		 @return Decimal value of based on data provided as a parameter.
	*/
	public static Decimal toDecimal(Object value)
	{
		// Null gives Decimal.Zero here and in the two-argument overload alike; other values use
		// CalendarProvider.getCurrent().
		if (value != null)
		{
			return toDecimal(value, CalendarProvider.getCurrent());
		}
		return Decimal.Zero;
	}

	/**
		 Converts the specified string value that represents a decimal number to a decimal value.

		 @param value value - The String value that represents a decimal number.
		 @param formatProvider formatProvider - An IFormatProvider interface implementation that supplies culture-specific formatting
		 information.
		 @return result of the conversion
	*/
	public static Decimal toDecimal(String value, FormatProvider formatProvider)
	{
		// A null string yields Decimal.Zero rather than an exception.
		if (value == null)
		{
			return Decimal.Zero;
		}
		return Decimal.parseWithStyle(value, 111, formatProvider);
	}

	/**
		 Converts the specified String, which encodes binary data, as base-64 digits to an Byte inteface array.

		 @param value value - A String that represents the binary data to be decoded..
		 @return The decoded Base64 binary data.
	*/
	public static byte[] decodeBase64(String  value) throws InvalidFormatException
	{
		byte[] b = com.aspose.email.internal.base64.Base64Decoder.decode(value);
		// A null result from the decoder is reported as InvalidFormatException, so callers never
		// receive null.
		if (b == null)
		{
			throw new InvalidFormatException("The string contains invalid characters");    
		}
		return b;
	}

	/**
		 This is an auxiliary function for encodeBase64 Encodes each 3-byte block of the inArray array as a 4-byte block in the outArray array.

		 @param inArray inArray - An 8-bit unsigned integer array. Each element is the data to be encoded.
		 @param offsetIn offsetIn - The index of an element in the inArray parameter. The encoding operation begins at this element.
		 @param lengthIn lengthIn - The number of elements of the inArray parameter to consider (always 3).
		 @param outArray outArray - An 8-bit unsigned integer array. Each element is a binary value formatted as base-64 digits.
		 @param offsetOut offsetOut - The index of an element in the outArray array. The encoding operation begins at this element.
		 @see encodeBase64(byte[], int, int)
	*/      
	static void encodeBlock(byte[] inArray, int offsetIn, int lengthIn,byte[] outArray, int offsetOut)
	{
		// Reads exactly three bytes from offsetIn and writes exactly four characters at offsetOut.
		// Both ranges must lie inside their arrays.
		byte[] charArray = base64Chars;
		// The mask turns the signed byte into 0..255. Without it, a byte such as (byte)0xF0 would
		// shift to a negative table index and throw.
		int b0 = (int)inArray[offsetIn++] & 0xff;
		int b1 = (int)inArray[offsetIn++] & 0xff;
		int b2 = (int)inArray[offsetIn++] & 0xff;
		// The 24 input bits are split into four 6-bit indexes. For the bytes 77, 97, 110 the
		// indexes are 19, 22, 5 and 46, which gives "TWFu".
		outArray[offsetOut] = charArray[(b0 >> 2)];
		// The low two bits of b0 become the top of this index, joined with the high four bits of
		// b1. For 77 and 97 this is 16 | 6 = 22.
		outArray[offsetOut + 1] = charArray[((b0 << 4) & 0x30) | (b1 >> 4)];
		// The low four bits of b1 are joined with the high two bits of b2. For 97 and 110 this is
		// 4 | 1 = 5.
		outArray[offsetOut + 2] = charArray[((b1 << 2) & 0x3c) | (b2 >> 6)];
		outArray[offsetOut + 3] = charArray[b2 & 0x3f];
	}

	  /**
		 Converts a specified subset of an 8-bit unsigned integer array into an equivalent subset of an Byte inteface array.

		 @param inArray inArray - An 8-bit unsigned integer array.
		 @param offset offset - An offset in inArray.
		 @param length length - The number of elements of inArray to convert.
		 @return An Base64 binary array.
	*/
	public static byte[] encodeBase64(byte[] inArray, int offset, int length)
	{
		// No arguments are checked here. offset and length must already describe a range inside
		// inArray, as toBase64String and encodeLines ensure.
		int blockLen = 3;
		int outBlockLen = 4;
		int blockCount = (length / blockLen);
		int leftOver = (length % blockLen);
		// The output holds ceil(length / 3) groups of four characters. For example, 4 bytes give
		// (4 + 2) / 3 = 2 groups, which is 8 characters, and 0 bytes give an empty array.
		byte[] outArray = new byte[(int) ((length != 0) ? (((length + (blockLen - 1)) / blockLen) * outBlockLen) : 0)];
		byte[] charArray = base64Chars;

		// Full three-byte blocks are encoded first. Any trailing one or two bytes fill the last
		// group below, which starts at outArray.length - 4 because rounding up added exactly one
		// group for them.
		for (int i = 0, inChar = offset, outChar = 0; i < blockCount; i++,inChar += blockLen, outChar += outBlockLen)
		{
			encodeBlock(inArray, inChar, blockLen, outArray, outChar);
		}

		switch (leftOver)
		{
			// One trailing byte yields two characters and two '=' pad bytes (61 is '=' in ASCII).
			// The byte 77 encodes as "TQ==".
			case 1:
				int b = (int)inArray[offset + (length - 1)] & 0xff;
				outArray[outArray.length - 4] = charArray[(b >> 2)];
				outArray[outArray.length - 3] = charArray[((b << 4) & 0x30)];
				outArray[outArray.length - 2] = (byte)61;
				outArray[outArray.length - 1] = (byte)61;
				break;

			// Two trailing bytes yield three characters and one '=' pad. The bytes 77, 97 encode
			// as "TWE=".
			case 2:
				int b1 = (int)inArray[offset + (length - 2)] & 0xff;
				int b2 = (int)inArray[offset + (length - 1)] & 0xff;
				outArray[outArray.length - 4] = charArray[(b1 >> 2)];
				outArray[outArray.length - 3] = charArray[((b1 << 4) & 0x30) | (b2 >> 4)];
				outArray[outArray.length - 2] = charArray[((b2 << 2) & 0x3c)];
				outArray[outArray.length - 1] = (byte)61;
				break;
		}
		return outArray;
	}

	/**
		 Converts the value of an array of 8-bit unsigned integers to its equivalent String representation that is encoded with base-64 digits.

		 @param inArray inArray - An 8-bit unsigned integer array.
		 @param offset offset - An offset in inArray.
		 @param length length - The number of elements of inArray to convert.
		 @return A String representation of the elements in inArray (base64), if inArray empty, Empty characters,
		 if the option is to add new line (\r \n) - every 76 characters or at the end, otherwise as the inArray (encoded in 4 bytes per block)
	*/
	public static String toBase64String(byte[] inArray, int offset, int length, int options)
	{
		// Arguments are validated here, before any encoding, because encodeBase64 and encodeLines
		// check nothing themselves.
		if (inArray == null)
		{
			throw new ArgumentNullException2("inArray");
		}

		// Negative values are rejected first, so the subtraction in the next check cannot
		// overflow.
		if (offset < 0 || length < 0)
		{
			throw new ArgumentOutOfRangeException2("offset < 0 || length < 0");
		}

		// This is written as offset > inArray.length - length rather than offset + length >
		// inArray.length. The sum can overflow int for large arguments, while the difference of
		// two non-negative ints cannot.
		if (offset > (inArray.length - length))
		{
			throw new ArgumentOutOfRangeException2("offset + length > array.Length");
		}

		// An empty range returns the empty string even when line breaks are requested.
		if (length == 0)
		{
			return StringUtil.Empty;
		}
		
		// Any options value other than 1 produces a single unbroken string.
		if (options == 1 /*Base64FormattingOptions.InsertLineBreaks*/)
		{
			return encodeLines(inArray, offset, length).toString();
		}
		return AsciiEncoding.getInstance().getString(encodeBase64(inArray, offset, length));
	}
    
	// Encodes the data as base-64 lines of 57 input bytes (76 characters) separated by "\r\n",
	// with no line break after the last line.
	static StringBuilder encodeLines(byte[] inArray, int offset, int length)
	{
		StringBuilder strBuilder = new StringBuilder();
		// 57 input bytes encode to exactly 76 characters (57 / 3 * 4). Because 57 is a multiple of
		// three, full lines never carry '=' padding.
		int lineLen = 57; 
		int lineCount = (length / lineLen);
		int leftOver = (length % lineLen);
		int strLen = 0;

		for (int i = 0, inChar = offset; i < lineCount; i++,inChar += lineLen)
		{
			// Each full line is encoded on its own and followed by "\r\n", so padding can only
			// appear on the final partial line.
			byte[] base64Bytes = encodeBase64(inArray, inChar, lineLen);			
			strBuilder.append(AsciiEncoding.getInstance().getString(base64Bytes));
			strBuilder.append("\r\n");
		}
		if (leftOver == 0)
		{
			strLen = (int) DecimalSettings.defaultFormat.length();
			strBuilder.delete(strBuilder.length() - strLen, strBuilder.length());
		}
		else
		{
			// For example, 60 bytes give one 76-character line, then "\r\n", then a last line of 4
			// characters for the remaining 3 bytes.
			byte[] base64Bytes = encodeBase64(inArray, offset + lineCount * lineLen, leftOver);
			strBuilder.append(AsciiEncoding.getInstance().getString(base64Bytes));
		}
		return strBuilder;
	}  
}
