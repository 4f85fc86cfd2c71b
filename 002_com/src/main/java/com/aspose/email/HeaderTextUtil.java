/*
 * Static helpers for header text: normalizing a header string, replacing its line breaks, finding
 * a named value among name=value strings, and parsing an internal date string into a DateTime.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.FormatException;

//--------------------------------------------------------------------------------------------------------------------------------------------
//
// Helper methods for header text.
//
//--------------------------------------------------------------------------------------------------------------------------------------------
class HeaderTextUtil
{
	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Normalizes header and returns normalized header.
	// headerText: A header text.
	// Returns normalized header.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	static String normalizeHeader(String headerText)
	{
		// A null header is passed through as null.
		if (headerText == null)
		{
			return null;
		}

		// Four replacements run in sequence, each on the previous one's output: two patterns are
		// removed, then spaces, then a fourth pattern becomes a newline.
		return StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(headerText, zbnx.a(new byte[]{}), ""), zbnx.a(new byte[]{}), ""), " ",
				""), zbnx.a(new byte[]{}), "\n");
	}

	static String removeLineBreaks(String headerText)
	{
		// Each newline is replaced; null stays null.
		return headerText == null ? null : StringHelper.replace(headerText, "\n", zbnx.a(new byte[]{}));
	}

	static String findHeaderValue(String[] propertyStrings, String headerProperty)
	{
		// The first entry whose name matches, ignoring case, wins; null means no entry matched.
		for (int i = 0; i < propertyStrings.length; i++)
		{
			String[] propertyStringParts = StringHelper.split(propertyStrings[i], '=');
			if (StringHelper.compare(propertyStringParts[0], headerProperty, true) == 0)
			{
				return propertyStringParts[1];
			}
		}
		return null;
	}

	static DateTime parseInternalDate(String str)
	{
		ArgumentGuard.checkNotNull(str, zbnx.a(new byte[]{}));

		// kind is 1 when the string ends with the marker and 0 otherwise; it is applied to the
		// parsed date at the end.
		long kind = StringHelper.endsWith(str, "") ? 1L : 0L;
		str = StringHelper.replace(str, "", "");
		int spaceIndex = StringHelper.indexOf(str, "", (short) 4);
		// Without the separator the string is rebuilt through a format string before the fixed
		// positions below are read.
		if (spaceIndex == -1)
		{
			str = StringHelper.format(zbnx.a(new byte[]{}), new Object[]{});
		}

		String dateStr = StringHelper.replace(str, "", "");
		try
		{
			// Fixed positions feed the format: for "ABCDEFGHIJKLMN" the arguments are "EF-GH",
			// "-", "ABCD", " " and "IJ:KL:MN", parsed with the invariant culture.
			DateTime date = DateTime.parse(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{StringHelper.insert(StringHelper.substring(dateStr, 4, 4), 2, "-"), "-", StringHelper.substring(dateStr, 0, 4), " ", StringHelper.insert(StringHelper.insert(StringHelper.substring(dateStr, 8, 6), 4, ":"), 2, ":")}),
				InvariantCulture.get());

			return DateTime.specifyKind(date, kind);
		}
		catch (FormatException e)
		{
			// A parse failure is rethrown as an AsposeException whose message includes the input
			// string.
			throw new AsposeException(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{str}));
		}
	}
}
