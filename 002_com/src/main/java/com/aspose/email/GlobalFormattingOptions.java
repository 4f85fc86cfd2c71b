/*
 * Holds process-wide format strings in static fields: a page header, a header, and text placed
 * before and after headers. Each setter replaces the value for all code in the JVM that reads it,
 * and no validation is done, so null is stored as given.
 */
package com.aspose.email;

public class GlobalFormattingOptions
{
	private static String pageHeaderFormat = TextDecoder.decode(new byte[] {
	});

	public static String getPageHeaderFormat()
	{
		return pageHeaderFormat;
	}

	public static void setPageHeaderFormat(String value)
	{
		pageHeaderFormat = value;
	}

	private static String headerFormat = TextDecoder.decode(new byte[] {
	});

	public static String getHeaderFormat()
	{
		return headerFormat;
	}

	public static void setHeaderFormat(String value)
	{
		headerFormat = value;
	}

	private static String beforeHeadersFormat = "";

	public static String getBeforeHeadersFormat()
	{
		return beforeHeadersFormat;
	}

	public static void setBeforeHeadersFormat(String value)
	{
		beforeHeadersFormat = value;
	}

	private static String afterHeadersFormat = "";

	public static String getAfterHeadersFormat()
	{
		return afterHeadersFormat;
	}

	public static void setAfterHeadersFormat(String value)
	{
		afterHeadersFormat = value;
	}
}
