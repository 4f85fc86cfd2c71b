/*
 * Holds a text with an optional numeric count and maps the text to ordering keys through the KEYS
 * lookup table. The string constructor splits a tag into count and text, toString joins them back,
 * and equals and hashCode both use text and count. getSortKey and getAltSortKey look up the
 * normalized text in KEYS and translate its index into a key, throwing FormatException when the
 * text is not found.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.exceptions.FormatException;

/**
 * A value with an optional numeric prefix, such as "2XY" (count 2, text "XY").
 */
class LanguageTag
{
	private static final LookupTable KEYS =
		new LookupTable("", "", "", "", "", "", "",
			TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));

	public int getCount()
	{
		return count;
	}

	private final int count;

	private final String text;

	public static final LanguageTag NONE = new LanguageTag("", 0);

	public static final LanguageTag ZERO = new LanguageTag("", 0);

	public static final LanguageTag DEFAULT = new LanguageTag("", 0);

	public static final LanguageTag BLANK = new LanguageTag("", 0);

	public static final LanguageTag VOID = new LanguageTag("", 0);

	public static final LanguageTag UNSET = new LanguageTag("", 0);

	public static final LanguageTag NULL_VALUE = new LanguageTag("", 0);

	/**
	 * The last two characters become the text and any longer prefix is parsed as the count. For
	 * example, "12AB" gives count 12 and text "AB", and "AB" gives count 0. A tag shorter than two
	 * characters gives substringFrom a negative index, and a non-numeric prefix fails in
	 * IntFormatter.parse.
	 */
	public LanguageTag(String tag)
	{
		ArgumentValidator.requireNonNull(tag, TextDecoder.decode(new byte[] {}));

		// everything before the last two characters is the count
		count = (tag.length() > 2)?IntFormatter.parse(StringHelper.substring(tag, 0, tag.length() - 2 - 0)):0;
		text = StringHelper.substringFrom(tag, tag.length() - 2);
	}

	public LanguageTag(String text, int count)
	{
		this.text = text;
		this.count = count;
	}

	public final String getText()
	{
		return text;
	}

	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		// A zero count is omitted, so "AB" round-trips unchanged, while "0AB" parses to count 0
		// and prints as "AB".
		if (getCount() != 0)
		{
			sb.appendInt(getCount());
		}

		sb.append(getText());
		return sb.toString();
	}

	@Override
	public boolean equals(Object value)
	{
		if (value == null)
			return false;

		if (!(value instanceof LanguageTag))
			return false;

		LanguageTag tag = (LanguageTag)(value);

		return
			(StringHelper.areEqual(tag.getText(), getText()) && (tag.getCount() == getCount()))?true:false;
	}

	@Override
	public int hashCode()
	{
		// Null text hashes the empty string whatever the count. Otherwise text and formatted count
		// are concatenated, so "AB" with count 3 hashes "AB3".
		return (text == null ? "" : StringHelper.concat(new String[] { text, IntFormatter.format(count) })).hashCode();
	}

	final int getSortKey()
	{
		if (text == null)
		{
			throw new AsposeInvalidOperationException(TextDecoder.decode(new byte[] {}));
		}

		// Index 0 gives key 1, and indices up to 6 each add one. Indices 7 and 8 share key 8, and
		// indices 10 and 11 share key 10, so two table entries can map to one key.
		switch (KEYS.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				return 1;

			case 1:
				return 2;

			case 2:
				return 3;

			case 3:
				return 4;

			case 4:
				return 5;

			case 5:
				return 6;

			case 6:
				return 7;

			case 7:
			case 8:
				return 8;

			case 9:
				return 9;

			case 10:
			case 11:
				return 10;
			default:
				break;


		}

		throw new FormatException(StringHelper.concat(new String[] {}));
	}

	final int getAltSortKey()
	{
		if (text == null)
		{
			throw new AsposeInvalidOperationException(TextDecoder.decode(new byte[] {}));
		}

		// Only the first seven table entries are accepted here. Index 6 maps to 0 rather than 7,
		// and later entries fall through to the FormatException.
		switch (KEYS.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				return 1;

			case 1:
				return 2;

			case 2:
				return 3;

			case 3:
				return 4;

			case 4:
				return 5;

			case 5:
				return 6;

			case 6:
				return 0;
			default:
				break;


		}

		throw new FormatException(StringHelper.concat(new String[] {}));
	}
}
