/*
 * Pairs a value with trailing extra text and converts between that pair and a length-prefixed
 * string. format passes the value's length, the value and the extra into a pattern, returning null
 * for a null object or an empty value. parseValue reads a decimal length before the first colon,
 * takes that many characters as the value and keeps the rest as the extra.
 */
package com.aspose.email;

import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.StringHelper;

class PrefixedString {
	public final String getValue() {
		return value;
	}

	final void setValue(String value) {
		this.value = value;
	}

	public String value;

	public final String getExtra() {
		return extra;
	}

	final void setExtra(String extra) {
		this.extra = extra;
	}

	public String extra;

	private final String description;

	public PrefixedString(String value, String suffix) {
		setValue(value);
		setExtra(suffix);
		// The description is computed once, so later setValue, setExtra or direct field writes do
		// not change toString; it is null when the value is empty.
		description = PrefixedString.format(this);
	}

	@Override
	public String toString() {
		return description;
	}

	public static PrefixedString parse(String text) {
		return parseValue(text);
	}

	public static String toText(PrefixedString value) {
		return format(value);
	}

	public static String format(PrefixedString value) {
		return (((value != null) && (!(StringHelper.isNullOrEmpty(value.getValue()))))
				? StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { value.getValue().length(),
						value.getValue(), value.getExtra() })
				: null);
	}

	public static PrefixedString parseValue(String str) {
		// Null, empty and whitespace-only input all yield null.
		if ((StringHelper.isNullOrEmpty(str)) || StringHelper.trim(str).equals("")) {
			return null;
		}

		int index = StringHelper.indexOf(str, ':');
		int[] lengthHolder = new int[] { 0 };

		boolean parseResult = IntFormatter.tryParse(StringHelper.substring(str, 0, index), lengthHolder);
		int lenght = lengthHolder[0];
		// An unparsable prefix, a negative length, or a length not below the whole string's length
		// makes the entire input the value, with a null extra.
		if ((!(parseResult)) || (lenght < 0) || (lenght >= str.length())) {
			return new PrefixedString(str, null);
		}

		// For "3:abcxyz", the length 3 selects "abc" after the colon, and the text from position 5
		// on, "xyz", becomes the extra.
		return new PrefixedString(StringHelper.substring(str, index + 1, lenght),
				StringHelper.substringFrom(str, index + 1 + lenght));
	}
}
