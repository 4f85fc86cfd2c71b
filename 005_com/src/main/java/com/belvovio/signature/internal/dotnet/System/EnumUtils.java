package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.common.platform.runtime.helpers.reflection.TypeHelper;

/**
 * Helper utility methods for enum members.
 */
public final class EnumUtils {

	/**
	 * Formats enum member as string.
	 *
	 * @param enumType Enumeration type.
	 * @param longValue Value as long.
	 * @return String representation of the specified enum member.
	 */
	public static String formatEnum(Class<?> enumType, long longValue) {
		return Enum.toString(enumType, longValue);
	}

	/**
	 * Formats enum member as string using one of the format specifications:
	 * - "G" or "F" - same result as {@link #formatEnum} ("G" is the default).
	 * - "X" - result is long number in hexadecimal format.
	 * - "D" - result is long number in decimal format.
	 *
	 * @param enumType Enumeration type.
	 * @param longValue Value as long.
	 * @param formatSpec Format specification.
	 * @return String representation of the specified enum member.
	 */
	public static String formatEnumWithFormat(Class<?> enumType, long longValue, String formatSpec) {
		// A null or empty spec falls back to "G", the member-name form.
		if (formatSpec == null || formatSpec.length() == 0) {
			formatSpec = "G";
		}

		// Every spec letter is compared with the same option value, so all four letters are
		// matched the same way.
		if (StringUtils.compareWithOption(formatSpec, "G", (short) 5) == 0) {
			return formatEnum(enumType, longValue);
		} else if (StringUtils.compareWithOption(formatSpec, "D", (short) 5) == 0) {
			return Int64Convert.toString(longValue);
		} else if (StringUtils.compareWithOption(formatSpec, "X", (short) 5) == 0) {
			// The spec itself is passed on, so the formatter receives the same letter the caller
			// gave.
			return Int64Convert.toStringWithFormat(longValue, formatSpec);
		} else if (StringUtils.compareWithOption(formatSpec, "F", (short) 5) == 0) {
			return formatEnum(enumType, longValue);
		}

		// Any spec other than the four letters throws instead of falling back to the default.
		throw new FormatException2("Invalid Enum Format Specification");
	}

	/**
	 * Convert from byte to unsigned int
	 */
	public static int toUnsignedInt(byte x) {
		return Glyph.toUnsignedInt(x);
	}

	public static int toUnsignedIntValue(byte x) {
		// Masks to 0..255, for example (byte)-128 gives 128.
		return ByteHelper.toUnsignedInt(x);
	}

	public static int toInt(int x) {
		return Int32Helper.asInt(x);
	}

	/**
	 * Checks whether enum values are equal.
	 *
	 * @param firstEnumType First enum type.
	 * @param firstValue    First enum member value.
	 * @param secondEnumType Second enum type.
	 * @param secondValue   Second enum member value.
	 * @return True if types and values are equal, otherwise false.
	 */
	public static boolean isEqualEnum(Class<?> firstEnumType, long firstValue,
	                                  Class<?> secondEnumType, long secondValue) {
		// A null type never compares equal, even when the values match. Both the type and the
		// value must match, and the type must also report isStatic.
		return (firstEnumType != null && secondEnumType != null
				&& firstEnumType.equals(secondEnumType)
				&& TypeHelper.getTypeInfo(firstEnumType).isStatic()
				&& firstValue == secondValue);
	}
}
