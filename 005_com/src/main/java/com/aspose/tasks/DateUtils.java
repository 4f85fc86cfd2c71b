/*
 * Date helpers that build a new SimpleDateFormat on every call: parseDate reads text in a given
 * pattern, and formatRange formats both dates with one fixed pattern into a single message.
 */
package com.aspose.tasks;

final class DateUtils
{

	static java.util.Date parseDate(String format, String text) throws java.text.ParseException
	{
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);
		return sdf.parse(text);
	}

	static String formatRange(java.util.Date from, java.util.Date to)
	{
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(StringTable.textConstant11);
		return com.aspose.tasks.private_.decimal.StringHelper.format(StringTable.textConstant30, new Object[] { sdf.format(from), sdf.format(to) });
	}

}
