/*
 * Stores a number format code both as given and in a reduced form with its display-only parts
 * removed, and tests codes for the general format.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.RegexHelper;
import com.belvovio.signature.internal.util.StringHelper;

final class NumberFormat implements Cloneable
{
	private String rawFormatCode;
	private String formatCode;
	private boolean autoFormat = true;

	static String normalizeFormatCode(String s)
	{
		if (!StringHelper.hasChars(s))
		{
			return s;
		}
		// Spellings of the general format that are all treated as "general"
		if (StringHelper.equalsIgnoreCase(s, "general")
			|| StringHelper.equalsIgnoreCase(s, "standard")
			|| StringHelper.equalsIgnoreCase(s, "estandar")
			|| StringHelper.equalsIgnoreCase(s, "standaard"))
		{
			return "general";
		}
		// Removes color tags and keeps only the symbol of [$X-n] currency tags; it also turns ?
		// into # and drops * and _ along with the character after each. For example,
		// [Red][$€-407]#,##0.00_) becomes €#,##0.00.
		String s1 = s;
		s1 = RegexHelper.replace(s1, "\\[([Bb]lack|[Ww]hite|[Rr]ed|[Gg]reen|[Bb]lue|[Yy]ellow|[Mm]agenta|[Cc]yan)\\]", "");
		s1 = RegexHelper.replace(s1, "\\[([Cc]olor \\d+)\\]", "");
		s1 = RegexHelper.replace(s1, "\\[(\\#\\d+)\\]", "");
		s1 = RegexHelper.replace(s1, "\\[\\$(\\S{1})-\\d+\\]", "$1");
		s1 = s1.replace("?", "#");
		s1 = RegexHelper.replace(s1, "\\*.", "");
		// A code that was only the text placeholder @ reduces to an empty string.
		if ("@".equals(s1))
		{
			s1 = "";
		}
		s1 = RegexHelper.replace(s1, "_.", "");
		return s1;
	}

	static boolean isGeneralOrEmpty(String s)
	{
		// True when the code has no characters or is general in any letter case.
		if (StringHelper.hasChars(s)
			&& !StringHelper.equalsIgnoreCase(s, "general"))
		{
			return false;
		}
		return true;
	}

	final NumberFormat MemberwiseClone()
	{
		return (NumberFormat)memberwiseClone();
	}

	final String getFormatCode()
	{
		return formatCode;
	}

	final void setFormatCode(String value)
	{
		// Both fields are set here together, so the normalized code always matches the raw code
		// last given.
		rawFormatCode = value;
		formatCode = normalizeFormatCode(value);
	}

	final boolean isAutoFormat()
	{
		return autoFormat;
	}

	final void setAutoFormat(boolean value)
	{
		autoFormat = value;
	}

	final String getRawFormatCode()
	{
		return rawFormatCode;
	}

	private Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
