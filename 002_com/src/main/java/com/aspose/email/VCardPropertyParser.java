/*
 * Reads a byte buffer into an ordered list of VCardProperty2 name/value pairs at construction and
 * gives subclasses lookups on that list. MetadataParser does the reading: readMetadataHeader
 * reports whether a header is present and where reading starts, then readKeyValue is called
 * repeatedly until it returns null. Without the header the list stays empty. Date values are
 * pulled out with a regex, read as milliseconds since 1970-01-01 and turned into a local DateTime.
 */
package com.aspose.email;

import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.Base642;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.List;

/*package*/class VCardPropertyParser
{
	public VCardPropertyParser(final byte[] data)
	{
		this.properties = parseProperties(data);
	}

	private static List<VCardProperty2> parseProperties(final byte[] data)
	{
		final List<VCardProperty2> list = new List<VCardProperty2>();
		int startPosition = 0;
		int dataLength = 0;
		// One-element arrays act as out parameters, so each MetadataParser call can move the read
		// position and remaining length forward for the next call.
		final int[] headerStartRef = { startPosition };
		final int[] headerLengthRef = { dataLength };
		final boolean isMetadataProperties = MetadataParser.readMetadataHeader(data, headerStartRef, headerLengthRef);
		startPosition = headerStartRef[0];
		dataLength = headerLengthRef[0];
		if (isMetadataProperties)
		{
			final int[] firstStartRef = { startPosition };
			final int[] firstLengthRef = { dataLength };
			VCardProperty2 property = MetadataParser.readKeyValue(data, firstStartRef, firstLengthRef);
			startPosition = firstStartRef[0];
			dataLength = firstLengthRef[0];
			while (property != null)
			{
				list.addItem(property);

				final int[] nextStartRef = { startPosition };
				final int[] nextLengthRef = { dataLength };
				property = MetadataParser.readKeyValue(data, nextStartRef, nextLengthRef);
				startPosition = nextStartRef[0];
				dataLength = nextLengthRef[0];
			}
		}
		return list;
	}

	/**
	 * Returns the value of the first property whose name matches exactly and case-sensitively; a
	 * null name or no match gives null.
	 */
	protected final String getPropertyValue(final String pName)
	{
		if (pName == null)
		{
			return null;
		}

		for (final VCardProperty2 property : this.properties)
		{
			if (pName.equals(property.getName()))
			{
				return property.getValue();
			}
		}

		return null;
	}

	/**
	 * Uses the first property with this name; a missing property, an empty value or a value with
	 * no regex match all give DateTime.MinValue.
	 */
	protected final DateTime getDateProperty(final String pName)
	{
		VCardProperty2 property = this.properties.find(new Predicate<VCardProperty2>()
		{
			public boolean invoke(final VCardProperty2 p)
			{
				return StringHelper.areEqual(p.getName(), pName);
			}
		});

		if (property != null && !StringHelper.isNullOrEmpty(property.getValue()))
		{
			return toDateTime(parseDateMillis(property.getValue()));
		}
		return DateTime.MinValue;
	}

	/**
	 * Returns -1 when the regex does not match; toDateTime treats any negative value as no date.
	 */
	protected static long parseDateMillis(final String value)
	{
		final RegexMatch match = Base64Encoder.match(value, StringDecoder.decode(new byte[] {}));
		if (match.getSuccess())
		{
			return Base642.parseLong(StringHelper.trim(match.getValue(), new char[] { }));
		}
		return -1;
	}

	/**
	 * For example 1000 ms adds 10,000,000 ticks to 1970-01-01, one second later, before conversion
	 * to local time.
	 */
	protected static DateTime toDateTime(final long millis)
	{
		if (millis < 0)
		{
			return DateTime.MinValue;
		}

		final DateTime date = new DateTime(1970, 1, 1);
		// 10000 ticks per millisecond
		final long ticks = date.getTicks() + millis * 10000L;
		return new DateTime(ticks).toLocalTime();
	}

	protected final List<VCardProperty2> properties;
}
